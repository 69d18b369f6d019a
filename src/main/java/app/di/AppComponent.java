/*
 * Injects the App; its Builder takes the App instance before build() returns the component.
 */
package app.di;

import com.dorvito.apollo.views.App;

import dagger.android.AndroidInjector;

public interface AppComponent extends AndroidInjector<App> {

    interface Builder {
        Builder app(App application);

        AppComponent build();
    }

}
