/*
 * The application class, which builds the Dagger component and starts a request for the Firebase
 * instance token at startup. The token is stored in a plain field once the request finishes. Every
 * activity lifecycle event except destroy, stop and save-state is passed to setCurrentActivity.
 */
package com.dorvito.apollo.views;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.MutableLiveData;
import androidx.multidex.MultiDex;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;

import app.di.AppComponent;
import app.di.AppComponentImpl;
import app.di.SingleLiveEvent;

import dagger.android.AndroidInjector;
import dagger.android.DaggerApplication;

public final class App extends DaggerApplication {
   private String fcmToken;
   /**
    * Exposed as LiveData for observers. Nothing in this class posts the token to it.
    */
   private MutableLiveData<String> fcmTokenLiveData = new SingleLiveEvent<>();

   public final String getFcmToken() {
      return this.fcmToken;
   }

   public final void setFcmToken(String fcmToken) {
      this.fcmToken = fcmToken;
   }

   public final MutableLiveData<String> getFcmTokenLiveData() {
      return this.fcmTokenLiveData;
   }

   @Override
   protected AndroidInjector<? extends DaggerApplication> applicationInjector() {
      // Builds the app-wide dependency component with this application bound into it.
      // DaggerApplication uses that component to inject itself and its Android parts.
      AppComponent.Builder builder = AppComponentImpl.builder();
      builder.app(this);
      return builder.build();
   }

   @Override
   protected void attachBaseContext(Context base) {
      super.attachBaseContext(base);
      // Must run after the base context is attached and early in startup, so that on older Android
      // versions classes from secondary dex files can load.
      MultiDex.install(this);
   }

   @Override
   public void onCreate() {
      super.onCreate();
      FirebaseInstanceId instanceId = FirebaseInstanceId.getInstance();
      // The request runs asynchronously, so fcmToken stays null until it finishes, and callers of
      // getFcmToken right after startup may see null.
      instanceId.getInstanceId().addOnCompleteListener(new OnCompleteListener<InstanceIdResult>() {
         @Override
         public final void onComplete(Task<InstanceIdResult> task) {
            // A failed request leaves any earlier token in place.
            if (!task.isSuccessful()) {
               return;
            }
            InstanceIdResult result = task.getResult();
            // A null result stores a null token.
            App.this.setFcmToken(result != null ? result.getToken() : null);
         }
      });
      this.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
         @Override
         public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            App.this.setCurrentActivity(activity);
         }

         @Override
         public void onActivityDestroyed(Activity activity) {
         }

         @Override
         public void onActivityPaused(Activity activity) {
            App.this.setCurrentActivity(activity);
         }

         @Override
         public void onActivityResumed(Activity activity) {
            App.this.setCurrentActivity(activity);
         }

         @Override
         public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
         }

         @Override
         public void onActivityStarted(Activity activity) {
            App.this.setCurrentActivity(activity);
         }

         @Override
         public void onActivityStopped(Activity activity) {
         }
      });
   }

   // The activity is not kept anywhere.
   public final void setCurrentActivity(Activity activity) {
   }
}
