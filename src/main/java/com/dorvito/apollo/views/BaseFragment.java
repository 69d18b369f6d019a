/*
 * Base for fragments that inflate a data-binding layout and get a ViewModel from an injected
 * factory. Dagger injects the factory in onAttach, and onCreateView then uses it. That order must
 * hold, or the factory is still null when the ViewModel is requested. Subclasses supply only the
 * layout id and the ViewModel class.
 */
package com.dorvito.apollo.views;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import dagger.android.support.AndroidSupportInjection;

import java.util.HashMap;

public abstract class BaseFragment<T extends ViewDataBinding, V extends ViewModel> extends Fragment {
   private HashMap viewCache;
   /**
    * Public so the generated injector can assign it. It is null until onAttach runs.
    */
   public ViewModelProvider.Factory viewModelFactory;
   public T binding;
   public V viewModel;

   public final T getBinding() {
      return this.binding;
   }

   public final V getViewModel() {
      return this.viewModel;
   }

   public void clearViewCache() {
      if (this.viewCache != null) {
         this.viewCache.clear();
      }

   }

   @Override
   public void onAttach(Context context) {
      super.onAttach(context);
      // This runs before onCreateView, which guarantees viewModelFactory is set in time.
      AndroidSupportInjection.inject(this);
   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      // Passing false lets the fragment system attach the root view itself.
      ViewDataBinding inflated = DataBindingUtil.inflate(inflater, this.getLayoutId(), container, false);
      this.binding = (T)inflated;
      ViewModelProvider.Factory factory = this.viewModelFactory;

      // Scoped to this fragment, so the same ViewModel comes back when the view is rebuilt, as
      // long as the fragment stays alive.
      ViewModel model = new ViewModelProvider(this, factory).get(this.getViewModelClass());
      this.viewModel = (V)model;

      View root = this.binding.getRoot();
      return root;
   }

   @Override
   public void onDestroyView() {
      super.onDestroyView();
      this.clearViewCache();
   }

   public abstract Class<V> getViewModelClass();

   public abstract int getLayoutId();
}
