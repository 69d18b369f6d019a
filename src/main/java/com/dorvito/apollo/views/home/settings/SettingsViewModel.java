/*
 * Loads settings and relays push notification updates, exposing the results, errors, loading text
 * and success messages as LiveData. A forever observer on the network state drives the flow: each
 * CONNECTED event sets networkConnected, which through a switchMap calls fetchSettings, and that
 * event also makes sure the observers reading the settings and push results are attached. A push
 * update starts by putting a request on pushRequest, and its switchMap calls
 * updatePushNotifications once observePushResult has run. Both result handlers map a status flag
 * and an app code onto settingsData, successMessage or errorMessage in the same way.
 */
package com.dorvito.apollo.views.home.settings;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import com.dorvito.apollo.data.models.CommonApiResponse;
import com.dorvito.apollo.data.models.requests.auth.PushNotificationEnableDisableRequest;
import com.dorvito.apollo.data.models.responses.SettingsResponse;
import com.dorvito.apollo.utils.ConnectionState;
import com.dorvito.apollo.utils.NetworkLiveData;
import com.dorvito.apollo.views.IntHolder;
import com.dorvito.apollosip.R;

import app.network.api.ValueHolder;
import app.data.repo.AppRepository;
import app.di.SingleLiveEvent;
import app.di.StringResourceProvider;

import kotlin.Pair;

public final class SettingsViewModel extends ViewModel {

    private final NetworkLiveData networkLiveData;
    private final AppRepository appRepository;
    private final StringResourceProvider resourceProvider;

    /**
     * Receives the server message of a successful push notification update.
     */
    private final SingleLiveEvent<String> successMessage;
    /**
     * Carries server failure messages and fallback keys such as "unexpected_error", and also the
     * "network_available" and "network_unavailable" keys, so observers see connectivity changes
     * here too.
     */
    private final MutableLiveData<String> errorMessage;
    /**
     * First is whether the loading text shows and second is that text: (true, loading string)
     * before the first settings fetch, and (false, "") on every settings result.
     */
    private final MutableLiveData<Pair<Boolean, String>> loadingState;

    /**
     * Only ever set to true here; the value itself is ignored, and each set just re-runs the
     * settings fetch through settingsResult.
     */
    private final MutableLiveData<Boolean> networkConnected;
    /**
     * Holds the last settings payload whose status was true.
     */
    private final MutableLiveData<SettingsResponse> settingsData;

    /**
     * Does no work until loadSettings observes it; after that, each value on networkConnected
     * starts a new fetchSettings call and drops the previous source.
     */
    private final LiveData<ValueHolder<SettingsResponse>> settingsResult;

    private final MutableLiveData<PushNotificationEnableDisableRequest> pushRequest;
    /**
     * Each request put on pushRequest calls updatePushNotifications with it; until
     * observePushResult attaches an observer nothing is sent, and then only the latest request
     * already held is sent.
     */
    private final LiveData<ValueHolder<CommonApiResponse>> pushResult;

    /**
     * Kept so onCleared can remove this exact observer instance.
     */
    private Observer<ConnectionState> networkObserver;

    public SettingsViewModel(
            NetworkLiveData networkLiveData,
            AppRepository appRepository,
            StringResourceProvider resourceProvider
    ) {
        this.networkLiveData = networkLiveData;
        this.appRepository = appRepository;
        this.resourceProvider = resourceProvider;
        successMessage = new SingleLiveEvent<>();
        errorMessage = new MutableLiveData<>();
        loadingState = new MutableLiveData<>();
        networkConnected = new MutableLiveData<>();
        settingsData = new MutableLiveData<>();
        // The auth token is read anew on every emission, so a token changed later applies to the
        // next fetch.
        settingsResult = Transformations.switchMap(networkConnected, connected ->
                appRepository.fetchSettings("Bearer " + appRepository.getAuthToken()));
        pushRequest = new MutableLiveData<>();
        pushResult = Transformations.switchMap(pushRequest, request ->
                appRepository.updatePushNotifications("Bearer " + appRepository.getAuthToken(), request));
        // This observer has no lifecycle owner, so onCleared removes it.
        networkLiveData.observeForever(networkObserver = state -> {
            if (state != null) {
                switch (state) {
                    case CONNECTED:
                        // The flag is set before loadSettings attaches its observer, so that first
                        // attachment finds a value and fires the fetch; on later reconnects the
                        // observer already exists and this set alone refetches.
                        networkConnected.setValue(true);
                        loadSettings();
                        observePushResult();
                        errorMessage.setValue("network_available");
                        break;
                    case DISCONNECTED:
                        errorMessage.setValue("network_unavailable");
                        break;
                    default:
                        break;
                }
            }
        });
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        networkLiveData.removeObserver(networkObserver);
    }

    public MutableLiveData<String> getErrorMessage() {
        return errorMessage;
    }

    public MutableLiveData<Pair<Boolean, String>> getLoadingState() {
        return loadingState;
    }

    public MutableLiveData<PushNotificationEnableDisableRequest> getPushRequest() {
        return pushRequest;
    }

    public MutableLiveData<Boolean> getNetworkConnected() {
        return networkConnected;
    }

    public MutableLiveData<SettingsResponse> getSettingsData() {
        return settingsData;
    }

    public SingleLiveEvent<String> getSuccessMessage() {
        return successMessage;
    }

    /**
     * Shows the loading text, which the first result then clears, whether that result succeeds or
     * fails.
     * A later call, once the result is observed, does nothing.
     */
    public void loadSettings() {
        if (settingsResult.hasObservers()) return;
        loadingState.setValue(new Pair<>(true, resourceProvider.getString(R.string.loading)));
        settingsResult.observeForever(response -> {
            loadingState.setValue(new Pair<>(false, ""));
            // A null holder only clears the loading state; nothing else is published.
            if (response != null) {
                SettingsResponse data = response.getData();
                SettingsResponse messageSource = response.getData();
                // Stays empty when the payload or its message is null, so the code switch below
                // falls back to its key.
                String message = "";
                if (messageSource != null && messageSource.getMessage() != null) {
                    message = messageSource.getMessage();
                }
                // A payload with status false sends its own message, possibly null, to
                // errorMessage.
                if (data != null) {
                    boolean status = data.getStatus();
                    if (status) {
                        settingsData.setValue(data);
                    } else if (!status) {
                        errorMessage.setValue(data.getMessage());
                    }
                }
                // The app code is checked after the status, so its value is set last: a payload
                // with status false, message "x" and code 1001 sets "x" twice, while no payload
                // and code 500 gives "SERVER_CONNECTION_ERROR".
                IntHolder app = response.getApp();
                if (app != null) {
                    switch (app.getValue()) {
                        // 1000 means an unexpected error
                        case 1000:
                            errorMessage.setValue(message.isEmpty() ? "unexpected_error" : message);
                            break;
                        case 1001:
                            errorMessage.setValue(message.isEmpty() ? "network_unavailable" : message);
                            break;
                        case 500:
                            errorMessage.setValue(message.isEmpty() ? "SERVER_CONNECTION_ERROR" : message);
                            break;
                        default:
                            break;
                    }
                }
            }
        });
    }

    /**
     * Attaches the one observer for push update results; the hasObservers check turns the call
     * made on each reconnect into a no-op. Unlike loadSettings it shows no loading state, and a
     * true status goes to successMessage instead of a data field.
     */
    public void observePushResult() {
        if (pushResult.hasObservers()) return;
        pushResult.observeForever(response -> {
            if (response != null) {
                CommonApiResponse data = response.getData();
                CommonApiResponse messageSource = response.getData();
                String message = "";
                if (messageSource != null && messageSource.getMessage() != null) {
                    message = messageSource.getMessage();
                }
                if (data != null) {
                    boolean status = data.getStatus();
                    if (status) {
                        successMessage.setValue(data.getMessage());

                    } else if (!status) {
                        errorMessage.setValue(data.getMessage());
                    }
                }
                // Same code mapping as in loadSettings, applied after the status so its message
                // wins.
                IntHolder app = response.getApp();
                if (app != null) {
                    switch (app.getValue()) {
                        // 1000 means an unexpected error
                        case 1000:
                            errorMessage.setValue(message.isEmpty() ? "unexpected_error" : message);
                            break;
                        case 1001:
                            errorMessage.setValue(message.isEmpty() ? "network_unavailable" : message);
                            break;
                        case 500:
                            errorMessage.setValue(message.isEmpty() ? "SERVER_CONNECTION_ERROR" : message);
                            break;
                        default:
                            break;
                    }
                }
            }
        });
    }

}
