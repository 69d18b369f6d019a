/*
 * Loads the public settings for the contact screen whenever the network comes up and exposes the
 * outcome through LiveData. The constructor observes NetworkLiveData forever. On CONNECTED it
 * posts to settingsTrigger, calls loadSettings and posts a status string; on DISCONNECTED it only
 * posts a status string. settingsResult is a switchMap over settingsTrigger that calls
 * fetchPublicSettings for each new trigger value. loadSettings attaches the single observer that
 * ends the loading state and routes the data or error code into settingsResponse,
 * settingsResponseData and the message LiveData. onCleared detaches the network observer.
 */
package com.dorvito.apollo.views.home.contact;

import androidx.databinding.ObservableField;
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
import androidx.arch.core.util.Function;

public final class ContactViewModel extends ViewModel {
    private final NetworkLiveData networkLiveData;
    private final AppRepository appRepository;
    private final StringResourceProvider resourceProvider;
    /**
     * Status and error strings for the view; both network callbacks and the settings observer post
     * to it.
     */
    private final MutableLiveData<String> messageLiveData;
    /**
     * The first element says whether loading is in progress and the second is the text to show.
     */
    private final MutableLiveData<Pair<Boolean, String>> loadingState;
    private final MutableLiveData<Boolean> settingsTrigger;
    private final MutableLiveData<SettingsResponse> settingsResponse;
    /**
     * Holds the same successful response as settingsResponse, for data binding.
     */
    private final ObservableField<SettingsResponse> settingsResponseData;
    private final LiveData<ValueHolder<SettingsResponse>> settingsResult;
    /**
     * Kept in a field so that onCleared can remove exactly this observer.
     */
    private Observer<ConnectionState> networkObserver;
    public ContactViewModel(final NetworkLiveData networkLiveData, AppRepository appRepository,
                            final StringResourceProvider resourceProvider) {
        super();
        this.networkLiveData=networkLiveData;
        this.appRepository=appRepository;
        this.resourceProvider=resourceProvider;
        new SingleLiveEvent<>();
        this.messageLiveData=new MutableLiveData<>();
        this.loadingState=new MutableLiveData<>();
        this.settingsTrigger=new MutableLiveData<>();
        this.settingsResponse=new MutableLiveData<>();
        this.settingsResponseData=new ObservableField<>();
        // The Boolean value is ignored: each new trigger value asks the repository for a fresh
        // fetch, and switchMap stops forwarding the previous one. Nothing is fetched until
        // settingsResult has an observer, which loadSettings adds.
        LiveData result = Transformations.switchMap(this.settingsTrigger, new Function<Boolean, LiveData<ValueHolder<SettingsResponse>>>() {
            @Override
            public final LiveData<ValueHolder<SettingsResponse>> apply(Boolean trigger) {
                return getAppRepository(ContactViewModel.this).fetchPublicSettings();
            }
        });
        this.settingsResult = result;
        networkLiveData.observeForever(networkObserver = new Observer<ConnectionState>() {
            @Override
            public final void onChanged(ConnectionState state) {
                if (state != null) {
                    switch(state) {
                        case CONNECTED:
                            // postValue delivers later on the main thread, so loadSettings below
                            // attaches the observer before switchMap sees the trigger.
                            getSettingsTrigger(ContactViewModel.this).postValue(true);
                            ContactViewModel.this.loadSettings();
                            getMessage().postValue("network_available");
                            return;
                        case DISCONNECTED:
                            getMessage().postValue("network_unavailable");
                    }
                }
            }
        });
    }

    /**
     * Static accessors that let the anonymous switchMap function and observers reach private
     * fields.
     */
    public static final AppRepository getAppRepository(ContactViewModel viewModel) {
        return viewModel.appRepository;
    }

    public static final MutableLiveData getSettingsTrigger(ContactViewModel viewModel) {
        return viewModel.settingsTrigger;
    }

    public final MutableLiveData<Pair<Boolean, String>> getLoadingState() {
        return this.loadingState;
    }

    public final MutableLiveData<SettingsResponse> getSettingsResponse() {
        return this.settingsResponse;
    }

    public final void loadSettings() {
        // This is posted on every call, even when the observer already exists; the observer's
        // first callback posts (false, "") to end it.
        this.loadingState.postValue(new Pair<>(true, resourceProvider.getString(R.string.loading)));
        // The observer is added once; later connects reuse it.
        if (this.settingsResult.hasObservers()) return;

        this.settingsResult.observeForever(new Observer<ValueHolder<SettingsResponse>>() {
            @Override
            public final void onChanged(ValueHolder<SettingsResponse> result) {
                // Any emission ends the loading state first, including a null result, which does
                // nothing else.
                ContactViewModel.this.getLoadingState().postValue(new Pair<>(false, ""));

                if (result != null) {
                    SettingsResponse response = (SettingsResponse) result.getData();
                    Object message = response != null ? response.getMessage() : null;
                    if (message == null) {
                        message = "";
                    }

                    boolean status;
                    // A null response skips this block, so only the error code below can post a
                    // message.
                    if (response != null) {
                        status = response.getStatus();
                        if (status) {
                            ContactViewModel.this.getSettingsResponseData().set(response);
                            ContactViewModel.this.getSettingsResponse().postValue(response);
                        } else if (!status) {
                            ContactViewModel.this.getMessage().postValue(response.getMessage());
                        }
                    }

                    // The error code is checked even after the response branch, so one result can
                    // post twice. Example: status false with message "X" and code 1000 posts "X"
                    // twice. A null response with code 500 leaves message empty and posts
                    // "SERVER_CONNECTION_ERROR".
                    IntHolder errorCode = result.getApp();
                    if (errorCode != null) {
                        // Codes other than 500, 1000 and 1001 post nothing here.
                        switch(errorCode.getValue()) {
                            case 500:
                                MutableLiveData serverErrorTarget = (MutableLiveData) ContactViewModel.this.getMessage();
                                boolean serverMessageEmpty = false;
                                if (((CharSequence) message).length() == 0) {
                                    serverMessageEmpty = true;
                                }
                                Object serverErrorValue;
                                if (serverMessageEmpty) {
                                    serverErrorValue = "SERVER_CONNECTION_ERROR";
                                } else {
                                    serverErrorValue = message;
                                }

                                serverErrorTarget.postValue(serverErrorValue);
                                return;
                            case 1000:
                                MutableLiveData unexpectedErrorTarget = (MutableLiveData) ContactViewModel.this.getMessage();

                                boolean unexpectedMessageEmpty = false;
                                if (((CharSequence) message).length() == 0) {
                                    unexpectedMessageEmpty = true;
                                }

                                Object unexpectedErrorValue = message;
                                if (unexpectedMessageEmpty) {
                                    unexpectedErrorValue = "unexpected_error";
                                }

                                unexpectedErrorTarget.postValue(unexpectedErrorValue);
                                return;
                            case 1001:
                                MutableLiveData networkErrorTarget = (MutableLiveData) ContactViewModel.this.getMessage();
                                boolean networkMessageEmpty = false;
                                if (((CharSequence) message).length() == 0) {
                                    networkMessageEmpty = true;
                                }

                                Object networkErrorValue;
                                if (networkMessageEmpty) {
                                    networkErrorValue = "network_unavailable";
                                } else {
                                    networkErrorValue = message;
                                }

                                networkErrorTarget.postValue(networkErrorValue);
                        }
                    }
                }

            }
        });
    }

    public final ObservableField<SettingsResponse> getSettingsResponseData() {
        return this.settingsResponseData;
    }

    public final MutableLiveData<String> getMessage() {
        return this.messageLiveData;
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Without this, NetworkLiveData would keep the cleared view model reachable through its
        // observer.
        networkLiveData.removeObserver(networkObserver);
    }
}
