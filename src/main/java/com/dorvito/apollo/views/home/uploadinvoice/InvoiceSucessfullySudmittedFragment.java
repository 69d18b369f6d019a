/*
 * Shows a screen inflated from the upload-success layout whose floating action button navigates to
 * the dashboard destination. onCreateView inflates and stores the binding, onActivityCreated
 * attaches the click listener to that binding's fab, and onDestroyView empties the view cache if
 * one exists.
 */
package com.dorvito.apollo.views.home.uploadinvoice;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import app.databinding.ScrollFabBinding;

import com.dorvito.apollosip.R;

import java.util.HashMap;

public final class InvoiceSucessfullySudmittedFragment extends Fragment {

    private HashMap viewCache;
    public ScrollFabBinding binding;

    /**
     * Setup click listeners.
     */
    private final void setupClickListeners() {
        // Reads binding, which onCreateView sets; it runs from onActivityCreated, which comes
        // after onCreateView, so the binding is already present here.
        ScrollFabBinding scrollFabBinding = this.binding;
        scrollFabBinding.fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                NavHostFragment.findNavController(InvoiceSucessfullySudmittedFragment.this).navigate(
                        R.id.action_invoiceSucessfullySudmittedFragment_to_dashboardFragment);
            }
        });
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setupClickListeners();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        ViewDataBinding viewDataBinding = DataBindingUtil
                .inflate(inflater, R.layout.uploadsuccessfully_layout, container, false);
        // The cast requires the layout's generated binding to be a ScrollFabBinding; any other
        // binding type throws ClassCastException.
        this.binding = (ScrollFabBinding) viewDataBinding;
        ScrollFabBinding scrollFabBinding = this.binding;
        return scrollFabBinding.getRoot();
    }

    /**
     * Clears the cached views.
     */
    public void clearViewCache() {
        HashMap cache = this.viewCache;
        if (cache != null) {
            cache.clear();
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after the view is torn down, so cached views do not outlive it.
        clearViewCache();
    }
}
