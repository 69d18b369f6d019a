/*
 * Sets the ViewModel factory directly into a BaseFragment's public field. BaseFragment's onAttach
 * triggers this before the view is created.
 */
package com.dorvito.apollo.views;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

public final class BaseFragmentInjector {
  public static <T extends ViewDataBinding, V extends ViewModel>
      void injectViewModelFactory(BaseFragment<T, V> instance, ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
