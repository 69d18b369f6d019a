/*
 * Drives an OTP verification screen whose OTP text, submit flag, error text and loading pair are
 * bound to the view. verifyOtp and resendOtp post a request object into a LiveData, and switchMap
 * turns each request into a repository call. Each result reaches an observer that the constructor
 * registers forever. That observer clears loading, saves the auth token when a verify succeeds,
 * and posts success events or toast text chosen from the response status and an error code. A
 * network observer posts toast keys when connectivity changes, and onCleared removes it together
 * with the OTP callback.
 */
package com.dorvito.apollo.views.home.otp;

import androidx.databinding.Observable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import com.dorvito.apollo.data.models.CommonApiResponse;
import com.dorvito.apollo.data.models.Phone;
import com.dorvito.apollo.data.models.requests.auth.ResendSalesOtpRequest;
import com.dorvito.apollo.data.models.requests.auth.VerifySalesOtpRequest;
import com.dorvito.apollo.data.models.responses.Data;
import com.dorvito.apollo.data.models.responses.VerifyOtpResponse;
import com.dorvito.apollo.utils.ConnectionState;
import com.dorvito.apollo.utils.NetworkLiveData;
import com.dorvito.apollo.utils.Validator;
import com.dorvito.apollo.views.IntHolder;
import com.dorvito.apollosip.R;

import app.network.api.ValueHolder;
import app.data.repo.AppRepository;
import app.di.SingleLiveEvent;
import app.di.StringResourceProvider;

import java.util.Objects;
import java.util.UUID;

import kotlin.Pair;

/**
 * ViewModel for the OTP verification screen.
 * Responsibilities:
 * - Store OTP input, loading/error state
 * - Validate the OTP
 * - Verify OTP API call, handle loading/success/error
 * - Resend OTP API call, handle success/error
 * - Emit success messages once
 * - Observe network connectivity to post network status messages
 */
public final class OtpViewModel extends ViewModel {

    private final AppRepository appRepository;
    private final StringResourceProvider resourceProvider;
    private final NetworkLiveData networkLiveData;
    /**
     * Kept in a field so onCleared can remove the same instance that observeForever registered.
     */
    private Observer<ConnectionState> networkObserver;


    /**
     * Starts as an empty string rather than null, so verifyOtp's length check has text to read on
     * first use.
     */
    private final ObservableField<String> otpField = new ObservableField<>("");

    /**
     * Starts enabled, so the first tap reaches verifyOtp's validation even before any text is
     * typed.
     */
    private final ObservableBoolean submitEnabled = new ObservableBoolean(true);

    /**
     * This class only ever sets it to true, in verifyOtp; the OTP callback reads it to decide
     * whether to clear the error text.
     */
    private final ObservableBoolean loading = new ObservableBoolean(false);

    /**
     * Assigned in the constructor because its first value, the empty-OTP error text, needs the
     * resource provider.
     */
    private ObservableField<String> otpErrorMessage;


    /**
     * Receives the server message after a successful verify; the token is saved before this is
     * posted.
     */
    private final SingleLiveEvent<String> verifySuccessMessage = new SingleLiveEvent<>();

    private final SingleLiveEvent<String> resendSuccessMessage = new SingleLiveEvent<>();

    /**
     * Carries either a server message or a fixed key such as "network_unavailable".
     */
    private final MutableLiveData<String> toastMessage = new MutableLiveData<>();

    /**
     * The four phone parts are read by both verify and resend when building the Phone object.
     */
    private final ObservableField<String> phoneNumber = new ObservableField<>();
    private final ObservableField<String> countryCode = new ObservableField<>();
    private final ObservableField<String> areaCode = new ObservableField<>();
    private final ObservableField<String> prefix = new ObservableField<>();

    /**
     * Posting a request here is what starts the repository call, through switchMap in the
     * constructor.
     */
    private final MutableLiveData<VerifySalesOtpRequest> verifyRequest = new MutableLiveData<>();
    private final MutableLiveData<ResendSalesOtpRequest> resendRequest = new MutableLiveData<>();

    /**
     * Sent as the request type in both the verify and the resend request.
     */
    private final ObservableField<String> requestType = new ObservableField<>();

    private final LiveData<ValueHolder<VerifyOtpResponse>> verifyResult;
    private final LiveData<ValueHolder<CommonApiResponse>> resendResult;

    /**
     * First value is whether loading is shown, second is its text: true with the loading string
     * before each request, false with "" on each result.
     */
    private final MutableLiveData<Pair<Boolean, String>>loadingState = new MutableLiveData<>();

    /**
     * Device id, reused across launches and sent with each verify request.
     */
    private String requestId;

    public OtpViewModel(AppRepository appRepository, StringResourceProvider resourceProvider, NetworkLiveData networkLiveData) {
        this.appRepository = appRepository;
        this.resourceProvider = resourceProvider;
        this.networkLiveData = networkLiveData;
        // Starts with the empty-OTP error text, so the screen begins with an error message before
        // any input.
        otpErrorMessage = new ObservableField<>(resourceProvider.getString(R.string.error_otp_empty));

        // each posted verify request triggers the repository call
        verifyResult = Transformations.switchMap(verifyRequest, request -> appRepository.verifySalesOtp(request));
        // each posted resend request triggers the repository call
        resendResult = Transformations.switchMap(resendRequest, request -> appRepository.resendSalesOtp(request));

        // reuse the stored device id, or generate and store a new one
        if (Objects.requireNonNull(appRepository.getOrCreateDeviceId()).length() == 0){
            // The assignment inside the argument stores the new UUID in requestId while saving it;
            // requireNonNull above throws if the repository returns null.
            appRepository.saveDeviceId((String.valueOf(requestId = UUID.randomUUID().toString())));
        }else {
           // This second call reads the stored, non-empty id.
           requestId = appRepository.getOrCreateDeviceId();
        }

        // Registered without a lifecycle, so it keeps receiving states until onCleared removes it.
        networkLiveData.observeForever(networkObserver = new Observer<ConnectionState>() {
            @Override
            public final void onChanged(ConnectionState state) {
                // A null state, or any state other than the two listed, posts nothing.
                if (state != null) {
                    switch (state) {
                        case CONNECTED:
                            getToastMessage().postValue("network_available");
                            break;
                        case DISCONNECTED:
                            getToastMessage().postValue("network_unavailable");
                            break;
                    }
                }
            }
        });

        // Enable submit only while the OTP is valid
        otpFieldCallback = (new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // propertyId is ignored, so any change notification, including the manual one in
                // verifyOtp, re-runs this check.
                if (Validator.Companion.isOtpValid(otpField.get())) {
                    getSubmitEnabled().set(true);
                } else {
                    // Only the error-clearing line depends on loading; the line after it runs for
                    // every invalid OTP and disables submit.
                    if (getLoading().get())
                        getOtpErrorMessage().set("");
                        getSubmitEnabled().set(false);
                }
            }
        });
        // Removed in onCleared using the same reference, which is why the callback is kept in a
        // field.
        otpField.addOnPropertyChangedCallback(otpFieldCallback);

        // Each result observer is attached once here; calling either public method again adds a
        // second observer, so each result would be handled twice.
        observeVerifyResult();

        observeResendResult();
    }

    /**
     * Declared after the constructor but assigned inside it, before it is added to otpField.
     */
    private Observable.OnPropertyChangedCallback otpFieldCallback;

    public final ObservableField<String> getPhoneNumber() {
        return phoneNumber;
    }

    public final ObservableField<String> getCountryCode() {
        return countryCode;
    }

    public final ObservableField<String> getAreaCode() {
        return areaCode;
    }

    public final MutableLiveData<String> getToastMessage() {
        return toastMessage;
    }

    public final MutableLiveData<Pair<Boolean, String>> getLoadingState() {
        return loadingState;
    }

    public final ObservableField<String> getOtpErrorMessage() {
        return otpErrorMessage;
    }

    public final ObservableField<String> getOtpField() {
        return otpField;
    }

    public final ObservableBoolean getSubmitEnabled() {
        return submitEnabled;
    }

    public final ObservableField<String> getPrefix() {
        return prefix;
    }

    public final SingleLiveEvent<String> getResendSuccessMessage() {
        return resendSuccessMessage;
    }

    public final SingleLiveEvent<String> getVerifySuccessMessage() {
        return verifySuccessMessage;
    }


    public final ObservableField<String> getRequestType() {
        return requestType;
    }

    public final ObservableBoolean getLoading() {
        return loading;
    }

    /**
     * Handles each resend result: it clears loading, routes a status-true message to
     * resendSuccessMessage and a status-false message to the toast, then applies the error-code
     * ladder.
     */
    public final void observeResendResult() {
        resendResult.observeForever(new Observer<ValueHolder<CommonApiResponse>>() {
            @Override
            public final void onChanged(ValueHolder<CommonApiResponse> resource) {
                // Loading is cleared first for every result, including a null one.
                getLoadingState().postValue(new Pair<>(false, ""));
                if (resource != null) {
                    CommonApiResponse response = resource.getData();
                    // Falls back to "" so that the code ladder below can substitute a default key.
                    String message = resource.getData() != null && resource.getData().getMessage() != null ? resource.getData().getMessage() :"";
                    if (response != null) {
                        boolean status = response.getStatus();
                        if (status) {
                            getResendSuccessMessage().postValue(response.getMessage());
                        } else if (!status) {
                            getToastMessage().postValue(response.getMessage());
                        }
                    }

                    // The error code is checked separately from the status, so one result can post
                    // two toasts; postValue keeps only the last one if both arrive before the main
                    // thread dispatches.
                    IntHolder errorHolder = resource.getApp();
                    if (errorHolder != null) {
                        int code = errorHolder.getValue();
                        // With an empty message: code 500 posts "SERVER_CONNECTION_ERROR", 1000
                        // posts "unexpected_error" and 1001 posts "network_unavailable". A
                        // non-empty message replaces the key, and any other code posts nothing.
                        if (code != 500) {
                            if (code != 1000) {
                                if (code == 1001) {
                                    getToastMessage().postValue(message.length() == 0 ? "network_unavailable" : message);
                                }
                            } else {
                                getToastMessage().postValue(message.length() == 0 ? "unexpected_error" : message);
                            }
                        } else {
                            getToastMessage().postValue(message.length() == 0 ? "SERVER_CONNECTION_ERROR" : message);
                        }
                    }
                }
            }
        });
    }

    @Override
    protected void onCleared() {
        // Removes the two registrations made outside any lifecycle, so NetworkLiveData and
        // otpField stop calling into this cleared ViewModel.
        super.onCleared();
        otpField.removeOnPropertyChangedCallback(otpFieldCallback);
        networkLiveData.removeObserver(networkObserver);
    }

    /**
     * Shows loading and posts a resend request without validating the OTP; String.valueOf turns an
     * unset phone field into the text "null".
     */
    public final void resendOtp() {
        loadingState.postValue(new Pair<>(true, resourceProvider.getString(R.string.loading)));
        resendRequest.postValue(new ResendSalesOtpRequest(new Phone(String.valueOf(countryCode.get()), String.valueOf(phoneNumber.get()), String.valueOf(areaCode.get()), String.valueOf(prefix.get())), String.valueOf(requestType.get())));
    }

    /**
     * Same flow as the resend observer, except that a successful verify saves the auth token
     * before the success message is posted.
     */
    public final void observeVerifyResult() {
        verifyResult.observeForever(new Observer<ValueHolder<VerifyOtpResponse>>() {
            @Override
            public final void onChanged(ValueHolder<VerifyOtpResponse> resource) {
                getLoadingState().postValue(new Pair<>(false, ""));
                if (resource != null) {
                    VerifyOtpResponse response = resource.getData();
                    String message = resource.getData() != null && resource.getData().getMessage() != null ? resource.getData().getMessage() :"";
                    if (response != null) {
                        boolean status = response.getStatus();
                        if (status) {
                            Data data = response.getData();
                            if (data != null) {
                                // The token is saved only when status is true and data is present;
                                // a success without data still posts the success message.
                                appRepository.saveAuthToken(data.getToken());
                            }
                            getVerifySuccessMessage().postValue(response.getMessage());
                        } else if (!status) {
                            getToastMessage().postValue(response.getMessage());
                        }
                    }

                    // Same code ladder as the resend observer: 500, 1000 and 1001 each post the
                    // message or their default key.
                    IntHolder errorHolder = resource.getApp();
                    if (errorHolder != null) {
                        int code = errorHolder.getValue();
                        if (code != 500) {
                            if (code != 1000) {
                                if (code == 1001) {
                                    getToastMessage().postValue(message.length() == 0 ? "network_unavailable" : message);
                                }
                            } else {
                                getToastMessage().postValue(message.length() == 0 ? "unexpected_error" : message);
                            }
                        } else {
                            getToastMessage().postValue(message.length() == 0 ? "SERVER_CONNECTION_ERROR" : message);
                        }
                    }
                }
            }
        });
    }

    /**
     * When Verify button is clicked:
     * - Set loading
     * - Validate OTP; show error if invalid
     * - Post verify request, which triggers the repository call
     * */
    public final void verifyOtp() {
        // Set before validation so the callback fired below takes its loading branch.
        loading.set(true);

        if (!Validator.Companion.isOtpValid(otpField.get())) {
            // Fires the OTP callback directly; with loading true it clears the error text and
            // disables submit, so the error text set next must come after this call to survive.
            otpField.notifyPropertyChanged(2);
            // Empty text gets the empty-OTP message; any other invalid text gets the generic
            // valid-OTP message.
            if (otpField.get().length() == 0) {
                otpErrorMessage.set(resourceProvider.getString(R.string.error_otp_empty));
            } else {
                otpErrorMessage.set(resourceProvider.getString(R.string.please_enter_valid_otp));
            }
            submitEnabled.set(false);
        } else {
            otpErrorMessage.set("");
            // Loading is shown only on the valid path; an invalid OTP leaves loadingState
            // unchanged.
            loadingState.postValue(new Pair<>(true, resourceProvider.getString(R.string.loading)));
            // Sends the OTP, phone parts, request type, device id and app identifier; switchMap
            // then replaces any earlier verify call's result source with this one.
            verifyRequest.postValue(new VerifySalesOtpRequest(otpField.get(), new Phone(String.valueOf(countryCode.get()), String.valueOf(phoneNumber.get()), String.valueOf(areaCode.get()), String.valueOf(prefix.get())), String.valueOf(requestType.get()), String.valueOf(requestId), String.valueOf(appRepository.getAppIdentifier())));
        }
    }
}
