/*
 * Backs the profile screen: it exposes the saved profile and a display name for data binding,
 * reports network changes as error keys, and runs logout. logout posts a LogoutRequest built from
 * the device id to logoutRequest. logoutResult, a switchMap over it, calls AppRepository.logout
 * with a bearer header, and the forever-observer set up in the constructor through
 * observeLogoutResult handles the reply. On success it clears preferences, stores a device id from
 * userId and posts a toast; failures post to errorMessage, so setUserId should run before a logout
 * succeeds.
 */
package com.dorvito.apollo.views.home.profile;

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

import com.dorvito.apollo.data.models.CommonApiResponse;
import com.dorvito.apollo.data.models.requests.auth.LogoutRequest;
import com.dorvito.apollo.data.models.responses.ProfileResponse;
import com.dorvito.apollo.utils.ConnectionState;
import com.dorvito.apollo.utils.NetworkLiveData;
import com.dorvito.apollo.utils.PreferenceHelper;
import com.dorvito.apollo.views.IntHolder;
import com.dorvito.apollosip.R;

import kotlin.Pair;
import androidx.arch.core.util.Function;

public final class ProfileViewModel extends ViewModel {
    public final void setUserId(String str) {
        this.userId = str;
    }

    public final ObservableField<String> getDisplayName() {
        return this.displayName;
    }

    public final SingleLiveEvent<String> getToastEvent() {
        return this.toastEvent;
    }

    public final MutableLiveData<String> getErrorMessage() {
        return this.errorMessage;
    }

    public final MutableLiveData<Pair<Boolean, String>> getLoadingState() {
        return this.loadingState;
    }

    private final ObservableField<String> displayName;
    private String userId;
    /**
     * Carries the logout success message, kept apart from errorMessage.
     */
    private final SingleLiveEvent<String> toastEvent;
    private final MutableLiveData<String> errorMessage;
    private final MutableLiveData<Pair<Boolean, String>> loadingState;
    private final AppRepository appRepository;
    private final StringResourceProvider resourceProvider;
    private final PreferenceHelper sharedPrefsHelper;
    private final NetworkLiveData networkLiveData;
    /**
     * Held so onCleared can remove the exact observer registered in the constructor.
     */
    private Observer<ConnectionState> networkObserver;
    /**
     * Each posted request, including null when no device id is available, starts a new logout call
     * through logoutResult.
     */
    private final MutableLiveData<LogoutRequest> logoutRequest;
    private final LiveData<ValueHolder<CommonApiResponse>> logoutResult;

    public ProfileViewModel(AppRepository appRepository, StringResourceProvider stringResourceProvider, PreferenceHelper preferenceHelper, NetworkLiveData networkLiveData) {
        this.appRepository = appRepository;
        this.resourceProvider = stringResourceProvider;
        this.sharedPrefsHelper = preferenceHelper;
        this.networkLiveData = networkLiveData;
        this.displayName = new ObservableField<>("");
        SingleLiveEvent singleLiveEvent = new SingleLiveEvent();
        this.toastEvent = singleLiveEvent;
        this.errorMessage = new MutableLiveData<>();
        this.loadingState = new MutableLiveData<>();
        this.logoutRequest = new MutableLiveData<>();
        // Must exist before the saved-profile read below, which sets it.
        this.profile = new ObservableField<>();
        LiveData switchMap = Transformations.switchMap(this.logoutRequest, new Function<LogoutRequest, LiveData<ValueHolder<CommonApiResponse>>>() {
            @Override
            public final LiveData<ValueHolder<CommonApiResponse>> apply(LogoutRequest request) {
                AppRepository repository = ProfileViewModel.this.appRepository;
                // The token is read when each request is applied, not at construction, so a token
                // saved after the ViewModel was built is still used.
                String authorization = "Bearer " + ProfileViewModel.this.appRepository.getAuthToken();
                return repository.logout(authorization, request);
            }
        });
        this.logoutResult = switchMap;
        // Only a non-null saved profile is set; otherwise profile keeps holding null.
        ProfileResponse savedProfile = this.appRepository.getProfile();
        if (savedProfile != null) {
            this.profile.set(savedProfile);
        }
        this.networkLiveData.observeForever(networkObserver = new Observer<ConnectionState>() {
            @Override
            public final void onChanged(ConnectionState connectionState) {
                if (connectionState == null) {
                    return;
                }
                switch (connectionState) {
                    case CONNECTED:
                        // Connecting only posts the status key here; no logout is retried.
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
        // Called once here so the result observer exists before any logout call; a second call
        // would add another observer and handle each result twice.
        observeLogoutResult();
    }

    public final ObservableField<ProfileResponse> getProfile() {
        return this.profile;
    }

    private final ObservableField<ProfileResponse> profile;

    public final String getUserId() {
        return this.userId;
    }

    public final void observeLogoutResult() {
        this.logoutResult.observeForever(new Observer<ValueHolder<CommonApiResponse>>() {
            @Override
            public final void onChanged(ValueHolder<CommonApiResponse> valueHolder) {
                CharSequence charSequence;
                // Clears the loading state set by logout first, whatever the outcome.
                getLoadingState().postValue(new Pair<>(false, ""));
                if (valueHolder != null) {
                    CommonApiResponse commonApiResponse = valueHolder.getData();
                    CommonApiResponse messageResponse = valueHolder.getData();
                    // charSequence becomes the response message, or an empty string when the data
                    // or its message is null.
                    if (messageResponse == null || (charSequence = messageResponse.getMessage()) == null) {
                        charSequence = "";
                    }
                    if (commonApiResponse != null) {
                        boolean status = commonApiResponse.getStatus();
                        if (status) {
                            // Success order: clear stored preferences, then save a device id from
                            // userId, then post the server message as a toast. If setUserId was
                            // never called, String.valueOf turns the null into the text "null".
                            sharedPrefsHelper.clearAll();
                            appRepository.saveDeviceId(String.valueOf(getUserId()));
                            getToastEvent().postValue(commonApiResponse.getMessage());
                        } else if (!status) {
                            getErrorMessage().postValue(commonApiResponse.getMessage());
                        }
                    }
                    // without a message from the response, a generic error key is posted
                    IntHolder app = valueHolder.getApp();
                    // Codes map as: 500 to SERVER_CONNECTION_ERROR, 1000 to unexpected_error, 1001
                    // to network_unavailable, and other codes post nothing; a non-empty response
                    // message always replaces the key. Example: code 500 with an empty message
                    // posts SERVER_CONNECTION_ERROR.
                    if (app != null) {
                        int value = app.getValue();
                        if (value != 500) {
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

    public final void logout() {
        // Shows loading with the localized text before posting the request; the result observer's
        // first step clears it.
        this.loadingState.postValue(new Pair<>(true, this.resourceProvider.getString(R.string.loading)));
        MutableLiveData<LogoutRequest> requestLiveData = this.logoutRequest;
        String deviceId = this.appRepository.getOrCreateDeviceId();
        // postValue hands the request to the main thread, and because logoutResult is observed
        // forever, the switchMap runs the call then. A null device id posts null, which still
        // reaches the switchMap function.
        requestLiveData.postValue(deviceId != null ? new LogoutRequest(deviceId) : null);
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Detaches the network observer so NetworkLiveData no longer calls into this cleared
        // instance.
        networkLiveData.removeObserver(networkObserver);
    }
}
