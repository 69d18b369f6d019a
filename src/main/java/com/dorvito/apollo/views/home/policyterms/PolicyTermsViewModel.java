/*
 * Loads the app settings for the policy and terms screen and republishes them through LiveData for
 * the view to observe. Network changes drive the load: each CONNECTED state from NetworkLiveData
 * posts to refreshTrigger and calls fetchSettings. settingsResult is a switchMap over
 * refreshTrigger that asks AppRepository for settings while an observer keeps it active. The
 * single forever-observer attached by fetchSettings turns each result into loadingState, settings
 * or errorMessage updates, with errors posted as message text or fixed keys such as
 * network_unavailable.
 */
package com.dorvito.apollo.views.home.policyterms;

import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import app.network.api.ValueHolder;
import app.data.repo.AppRepository;
import app.di.SingleLiveEvent;
import app.di.StringResourceProvider;

import com.dorvito.apollo.data.models.responses.SettingsResponse;
import com.dorvito.apollo.utils.ConnectionState;
import com.dorvito.apollo.utils.NetworkLiveData;
import com.dorvito.apollo.views.IntHolder;
import com.dorvito.apollosip.R;

import kotlin.Pair;

public final class PolicyTermsViewModel extends ViewModel {
    public final MutableLiveData<SettingsResponse> getSettings() {
        return this.settings;
    }

    public final MutableLiveData<String> getErrorMessage() {
        return this.errorMessage;
    }

    public final MutableLiveData<Pair<Boolean, String>> getLoadingState() {
        return this.loadingState;
    }

    /**
     * Shows a loading state with the localized loading text, then attaches the result observer on
     * the first call only. Because it uses observeForever, that observer stays attached
     * independent of any screen lifecycle.
     */
    public final void fetchSettings() {
        this.loadingState.postValue(new Pair<>(true, this.resourceProvider.getString(R.string.loading)));
        // The observer is added once; later connects reuse it.
        if (this.settingsResult.hasObservers()) return;
        this.settingsResult.observeForever(new Observer<ValueHolder<SettingsResponse>>() {
            @Override
            public final void onChanged(ValueHolder<SettingsResponse> valueHolder) {
                CharSequence charSequence;
                // Every result, success or failure, clears the loading state before anything else.
                getLoadingState().postValue(new Pair<>(false, ""));
                if (valueHolder != null) {
                    // Both reads take the same holder's data; the second only feeds charSequence,
                    // which becomes an empty string when the data or its message is null.
                    SettingsResponse settingsResponse = valueHolder.getData();
                    SettingsResponse messageResponse = valueHolder.getData();
                    if (messageResponse == null || (charSequence = messageResponse.getMessage()) == null) {
                        charSequence = "";
                    }
                    // A null body skips this block; status true publishes the settings, false
                    // publishes the server's message as the error.
                    if (settingsResponse != null) {
                        boolean status = settingsResponse.getStatus();
                        if (status) {
                            getSettings().postValue(settingsResponse);
                        } else if (!status) {
                            getErrorMessage().postValue(settingsResponse.getMessage());
                        }
                    }
                    // without a message from the response, a generic error key is posted
                    IntHolder app = valueHolder.getApp();
                    // This code check runs after the status branch, so a result with data can post
                    // here as well. Codes map as: 500 to SERVER_CONNECTION_ERROR, 1000 to
                    // unexpected_error, 1001 to network_unavailable, and any other code posts
                    // nothing; a non-empty response message replaces the key. Example: code 1000
                    // with message "Try later" posts "Try later", and with a null message posts
                    // unexpected_error.
                    if (app != null) {
                        int value = app.getValue();
                        if (value != 500) {
                            // i stays 1 while the message is empty and drops to 0 once it has
                            // text; it picks between the fixed key and the message.
                            int i = 1;
                            if (value != 1000) {
                                if (value == 1001) {
                                    MutableLiveData errorLiveData = getErrorMessage();
                                    if (charSequence.length() != 0) {
                                        i = 0;
                                    }
                                    errorLiveData.postValue(i != 0 ? "network_unavailable" : charSequence);
                                    return;
                                }
                                return;
                            }
                            MutableLiveData errorLiveData = getErrorMessage();
                            if (charSequence.length() != 0) {
                                i = 0;
                            }
                            errorLiveData.postValue(i != 0 ? "unexpected_error" : charSequence);
                            return;
                        }
                        MutableLiveData errorLiveData = getErrorMessage();
                        int i = 1;
                        if (charSequence.length() != 0) {
                            i = 0;
                        }
                        errorLiveData.postValue(i != 0 ? "SERVER_CONNECTION_ERROR" : charSequence);
                    }
                }
            }
        });
    }

    private final NetworkLiveData networkLiveData;
    private final AppRepository appRepository;
    private final StringResourceProvider resourceProvider;
    private final MutableLiveData<String> errorMessage;
    private final MutableLiveData<Pair<Boolean, String>> loadingState;
    /**
     * Each value posted here makes settingsResult request settings again; the switchMap function
     * ignores the Boolean itself.
     */
    private final MutableLiveData<Boolean> refreshTrigger;
    private final MutableLiveData<SettingsResponse> settings;
    /**
     * Derived from refreshTrigger; calls AppRepository.setting() only while it has an active
     * observer.
     */
    private final LiveData<ValueHolder<SettingsResponse>> settingsResult;
    /**
     * Kept so onCleared can remove the same instance that was registered.
     */
    private Observer<ConnectionState> networkObserver;

    public PolicyTermsViewModel(NetworkLiveData networkLiveData, AppRepository appRepository, StringResourceProvider stringResourceProvider) {
        this.networkLiveData = networkLiveData;
        this.appRepository = appRepository;
        this.resourceProvider = stringResourceProvider;
        // instance is created but not kept
        new SingleLiveEvent<>();
        this.errorMessage = new MutableLiveData<>();
        this.loadingState = new MutableLiveData<>();
        this.refreshTrigger = new MutableLiveData<>();
        this.settings = new MutableLiveData<>();
        // switchMap drops the previous repository LiveData when refreshTrigger changes, so only
        // the newest request's result reaches observers.
        LiveData<ValueHolder<SettingsResponse>> liveData = Transformations.switchMap(this.refreshTrigger, new Function<Boolean, LiveData<ValueHolder<SettingsResponse>>>() {
            @Override
            public final LiveData<ValueHolder<SettingsResponse>> apply(Boolean refresh) {
                return PolicyTermsViewModel.this.appRepository.setting();
            }
        });
        this.settingsResult = liveData;
        // Registered with observeForever, so it receives states for the whole ViewModel life
        // regardless of any screen lifecycle.
        this.networkLiveData.observeForever(networkObserver = new Observer<ConnectionState>() {
            @Override
            public final void onChanged(ConnectionState connectionState) {
                if (connectionState == null) {
                    return;
                }
                switch (connectionState) {
                    case CONNECTED:
                        // On the first connect, fetchSettings attaches the observer in this same
                        // main-thread pass, before the posted trigger value lands, so the
                        // switchMap is already active when it asks the repository; later connects
                        // only re-trigger.
                        refreshTrigger.postValue(true);
                        fetchSettings();
                        getErrorMessage().postValue("network_available");
                        return;
                    case DISCONNECTED:
                        getErrorMessage().postValue("network_unavailable");
                        return;
                    default:
                        return;
                }
            }
        });
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Detaches the forever observer so NetworkLiveData no longer calls back into this cleared
        // ViewModel.
        networkLiveData.removeObserver(networkObserver);
    }
}
