/*
 * Backs a dealer OTP screen through data-binding fields: the OTP text, four customer phone values,
 * four dealer phone values and extra info. verifyOtp and resendOtp pack these fields into a
 * request and post it to a MutableLiveData. Each request LiveData is switchMapped to an
 * AppRepository call, and observers attached forever in the constructor read each ValueHolder
 * result. They clear the loading state and send outcomes to the success events or to errorMessage,
 * and a successful verification also stores the returned auth token. A property callback on the
 * OTP field toggles isSubmitEnabled on every change, a network observer posts connectivity keys
 * into errorMessage, and onCleared detaches those two listeners.
 */
package com.dorvito.apollo.views.home.otp.dealerotp;

import android.content.Context;

import androidx.arch.core.util.Function;
import androidx.databinding.Observable;
import androidx.databinding.ObservableBoolean;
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
import com.dorvito.apollo.data.models.DealerPhone;
import com.dorvito.apollo.data.models.Phone;
import com.dorvito.apollo.data.models.requests.auth.DealerResendRequest;
import com.dorvito.apollo.data.models.requests.auth.VerifyDealerOtpRequest;
import com.dorvito.apollo.data.models.responses.Data;
import com.dorvito.apollo.data.models.responses.VerifyOtpResponse;
import com.dorvito.apollo.utils.ConnectionState;
import com.dorvito.apollo.utils.NetworkLiveData;
import com.dorvito.apollo.utils.Validator;
import com.dorvito.apollo.views.IntHolder;
import com.dorvito.apollosip.R;

import java.util.UUID;

import kotlin.Pair;

public final class DealerOTPViewModel extends ViewModel {

    /**
     * Sent only with the resend request, as the last argument of DealerResendRequest.
     */
    private final ObservableField<String> additionalInfo;
    /**
     * The four dealer phone fields are combined into one DealerPhone, in order 1 to 4, for both
     * the verify and the resend requests.
     */
    private final ObservableField<String> dealerPhone1;
    private final ObservableField<String> dealerPhone2;
    private final ObservableField<String> dealerPhone3;
    private final ObservableField<String> dealerPhone4;
    /**
     * Shared channel for status-false messages, error-code texts and the network keys
     * "network_available" and "network_unavailable", so one observer sees all of them.
     */
    private final MutableLiveData<String> errorMessage;
    private final SingleLiveEvent<String> resendSuccessEvent;
    private final LiveData<ValueHolder<CommonApiResponse>> resendResult;
    private final MutableLiveData<DealerResendRequest> resendRequest;
    /**
     * First value tells whether loading is shown and the second gives its text. It is set to true
     * with the loading string before a request and reset to (false, "") on every result.
     */
    private final MutableLiveData<Pair<Boolean, String>> loadingState;
    /**
     * Starts with the empty-OTP message; verifyOtp clears it on a valid OTP or replaces it with an
     * empty or invalid OTP message.
     */
    private ObservableField<String> otpErrorMessage;
    /**
     * Starts as "" so get() is non-null at first; a null set later makes the validation callback
     * and verifyOtp throw NullPointerException.
     */
    private final ObservableField<String> otpField;
    /**
     * Device id from the repository, sent as the request id in every verify request.
     */
    private String requestId;
    /**
     * Starts true, so submit can be pressed before any input; an empty OTP then goes through the
     * invalid branch of verifyOtp.
     */
    private final ObservableBoolean isSubmitEnabled;
    private final ObservableField<String> phone1;
    private final ObservableField<String> phone2;
    private final ObservableField<String> phone3;
    private final ObservableField<String> phone4;
    /**
     * Kept in a field so onCleared can remove the same callback instance from otpField.
     */
    private Observable.OnPropertyChangedCallback otpFieldCallback;
    /**
     * Within this class only verifyOtp writes it, always to true.
     */
    private final ObservableBoolean isSubmitting;
    /**
     * Follows the repository LiveData of the most recent verify request.
     */
    private final LiveData<ValueHolder<VerifyOtpResponse>> verifyResult;
    private final SingleLiveEvent<String> verifySuccessEvent;
    private final MutableLiveData<VerifyDealerOtpRequest> verifyRequest;
    private final AppRepository appRepository;
    private final NetworkLiveData networkLiveData;
    /**
     * Kept so onCleared can detach it; with observeForever there is no lifecycle owner to remove
     * it automatically.
     */
    private Observer<ConnectionState> networkObserver;
    private final StringResourceProvider resourceProvider;

    /**
     * Creates an instance of {@link DealerOTPViewModel} with a resource provider.
     */
    public DealerOTPViewModel(
            final Context context,
            final AppRepository appRepository,
            final StringResourceProvider resourceProvider,
            final NetworkLiveData networkLiveData) {

        // The switchMap functions below read appRepository later through DealerOTPViewModel.this,
        // so it must be assigned here in the constructor.
        this.appRepository = appRepository;
        this.resourceProvider = resourceProvider;
        this.networkLiveData = networkLiveData;

        /** Initialize UI State */
        otpField = (new ObservableField<>(""));
        isSubmitEnabled = (new ObservableBoolean(true));
        isSubmitting = (new ObservableBoolean(false));
        final String string = resourceProvider.getString(
                R.string.error_otp_empty);
        otpErrorMessage = (new ObservableField<>(string));
        verifySuccessEvent = (new SingleLiveEvent<>());
        errorMessage = (new MutableLiveData<>());
        resendSuccessEvent = (new SingleLiveEvent<>());
        phone1 = (new ObservableField<>());
        phone2 = (new ObservableField<>());
        phone3 = (new ObservableField<>());
        phone4 = (new ObservableField<>());

        dealerPhone1 = (new ObservableField<>());
        dealerPhone2 = (new ObservableField<>());
        dealerPhone3 = (new ObservableField<>());
        dealerPhone4 = (new ObservableField<>());

        verifyRequest = (new MutableLiveData<>());
        resendRequest = (new MutableLiveData<>());
        loadingState = (new MutableLiveData<>());

        additionalInfo = new ObservableField<String>();

        // Each value posted to verifyRequest starts a new repository call, and verifyResult then
        // follows only that call's LiveData and drops the previous one. switchMap only runs while
        // verifyResult has an active observer, which observeVerifyResult supplies.
        verifyResult = Transformations.switchMap(
                this.verifyRequest,
                new Function<VerifyDealerOtpRequest, LiveData<ValueHolder<VerifyOtpResponse>>>() {
                    @Override
                    public final LiveData<ValueHolder<VerifyOtpResponse>> apply(
                            VerifyDealerOtpRequest it) {
                        return DealerOTPViewModel.this.appRepository.verifyDealerOtp(it);
                    }
                });

        // Same switchMap wiring as the verify path, driven by resendRequest and resendDealerOtp.
        resendResult = Transformations.switchMap(
                this.resendRequest,
                new Function<DealerResendRequest, LiveData<ValueHolder<CommonApiResponse>>>() {
                    @Override
                    public final LiveData<ValueHolder<CommonApiResponse>> apply(
                            DealerResendRequest it) {
                        return DealerOTPViewModel.this.appRepository.resendDealerOtp(it);
                    }
                });

        // An empty stored device id is replaced by a freshly generated one
        CharSequence storedDeviceId = appRepository.getOrCreateDeviceId();
        // Only a non-null, zero-length id counts as empty here: "" sets the flag, while any other
        // value goes to the else branch.
        boolean isDeviceIdEmpty = false;
        if (storedDeviceId != null && storedDeviceId.length() == 0) {
            isDeviceIdEmpty = true;
        }

        if (isDeviceIdEmpty) {
            // The new UUID is saved before use, so later reads of the device id return the same
            // value that this ViewModel sends.
            String uuid = UUID.randomUUID().toString();
            appRepository.saveDeviceId(uuid);
            this.requestId = uuid;
        } else {
            this.requestId = appRepository.getOrCreateDeviceId();
        }

        // observeForever keeps the observer registered independent of any UI lifecycle until
        // onCleared removes it. Each connectivity change posts a fixed key, not a localized
        // string, into errorMessage.
        networkLiveData.observeForever(networkObserver = new Observer<ConnectionState>() {
            public final void onChanged(ConnectionState connectionState) {
                if (connectionState != null) {
                    // States other than CONNECTED and DISCONNECTED, and null, post nothing.
                    switch (connectionState) {
                        case CONNECTED:
                            DealerOTPViewModel.this.getErrorMessage().postValue("network_available");
                            return;
                        case DISCONNECTED:
                            DealerOTPViewModel.this.getErrorMessage().postValue("network_unavailable");
                            return;
                    }
                }
            }
        });

        /** Validation observer */
        otpFieldCallback = (new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                Validator.Companion companion = Validator.Companion;
                // Runs on every change of otpField, including the explicit notification fired by
                // verifyOtp.
                String otp = otpField.get();
                if (otp == null) {
                    throw new NullPointerException();
                }
                // A valid OTP turns submit back on, even after an earlier invalid verifyOtp call
                // turned it off.
                if (companion.isOtpValid(otp)) {
                    isSubmitEnabled.set(true);
                } else {
                    if (isSubmitting.get()) {
                        otpErrorMessage.set("");
                    }
                    isSubmitEnabled.set(false);
                }
            }
        });
        // From here on every set on otpField runs the validation above synchronously.
        otpField.addOnPropertyChangedCallback(otpFieldCallback);

        // Attached in the constructor so results are handled for the ViewModel's whole life.
        // Calling either method again would add a second observer, and each result would then be
        // handled twice.
        observeVerifyResult();
        observeResendResult();
    }

    public final ObservableField<String> getPhone2() {
        return phone2;
    }

    public final ObservableField<String> getPhone1() {
        return phone1;
    }

    public final ObservableField<String> getPhone3() {
        return phone3;
    }

    public final ObservableField<String> getDealerPhone2() {
        return dealerPhone2;
    }

    public final ObservableField<String> getDealerPhone1() {
        return dealerPhone1;
    }

    public final ObservableField<String> getDealerPhone3() {
        return dealerPhone3;
    }

    public final ObservableField<String> getDealerPhone4() {
        return dealerPhone4;
    }

    public final MutableLiveData<String> getErrorMessage() {
        return errorMessage;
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
        return isSubmitEnabled;
    }

    public final ObservableField<String> getPhone4() {
        return phone4;
    }

    public final SingleLiveEvent<String> getResendSuccessEvent() {
        return resendSuccessEvent;
    }

    public final SingleLiveEvent<String> getVerifySuccessEvent() {
        return verifySuccessEvent;
    }

    public final ObservableField<String> getAdditionalInfo() {
        return additionalInfo;
    }

    public final ObservableBoolean isSubmitting() {
        return isSubmitting;
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Detaches both listeners from objects that may outlive this ViewModel, so they no longer
        // hold a reference to it.
        otpField.removeOnPropertyChangedCallback(otpFieldCallback);
        networkLiveData.removeObserver(networkObserver);
    }

    /**
     * Handles each resend outcome in a fixed order. It clears loading, then posts the message to
     * resendSuccessEvent when status is true or to errorMessage when it is false. It then maps the
     * error code from getApp() to errorMessage.
     */
    public final void observeResendResult() {
        resendResult.observeForever(new Observer<ValueHolder<CommonApiResponse>>() {
            public final void onChanged(ValueHolder<CommonApiResponse> result) {
                // Holds the response message, or "" when there is no data or no message; the
                // error-code branch uses it to choose between the server text and a fixed key.
                String string = "";
                // Loading is cleared first on every emission, including a null result, so the
                // indicator never stays on after a reply.
                loadingState.postValue(
                        new Pair<>(
                                false,
                                ""));

                if (result != null) {
                    final CommonApiResponse response = result.getData();
                    final CommonApiResponse response1 = result.getData();

                    if (response1 != null) {
                        final String responseMessage = response1.getMessage();
                        if (responseMessage != null) {
                            string = responseMessage;
                        }
                    }

                    if (response != null) {
                        if (response.getStatus()) {
                            final String message = response.getMessage();
                            resendSuccessEvent.postValue(message);
                        } else if (!response.getStatus()) {
                            errorMessage.postValue(response.getMessage());
                        }
                    }

                    // Error codes fall back to fixed keys when the response has no message
                    final IntHolder error = result.getApp();
                    // For code 500 with a message such as "Invalid number", that message is
                    // posted; with no message the key SERVER_CONNECTION_ERROR is posted instead.
                    // Codes other than 1000, 500 and 1001 add nothing beyond the status branch
                    // above.
                    if (error != null) {
                        final int errorCode = error.getValue();
                        switch (errorCode) {
                            case 1000:
                                errorMessage.postValue(
                                        string.length() == 0
                                                ? "unexpected_error"
                                                : string);
                                return;
                            case 500:
                                errorMessage.postValue(
                                        string.length() == 0
                                                ? "SERVER_CONNECTION_ERROR"
                                                : string);
                                return;
                            case 1001:
                                errorMessage.postValue(
                                        string.length() == 0
                                                ? "network_unavailable"
                                                : string);
                                break;
                        }
                    }
                }
            }
        });
    }


    /**
     * Shows loading, then posts the resend request built from the current field values.
     * String.valueOf turns an unset field into the text "null". Because postValue is used, two
     * quick calls before the main thread runs may merge, and only the last request reaches
     * switchMap.
     */
    public final void resendOtp() {
        loadingState.postValue(
                new Pair<>(
                        true,
                        resourceProvider.getString(
                                R.string.loading)));

        resendRequest.postValue(
                new DealerResendRequest(
                        new DealerPhone(
                                String.valueOf(dealerPhone1.get()),
                                String.valueOf(dealerPhone2.get()),
                                String.valueOf(dealerPhone3.get()),
                                String.valueOf(dealerPhone4.get())),
                        new Phone(
                                String.valueOf(phone1.get()),
                                String.valueOf(phone2.get()),
                                String.valueOf(phone3.get()),
                                String.valueOf(phone4.get())),
                        String.valueOf(additionalInfo.get())));
    }

    /**
     * Same flow as observeResendResult, except that on status true the auth token from the
     * response data is stored before verifySuccessEvent is posted.
     */
    public final void observeVerifyResult() {
        verifyResult.observeForever(new Observer<ValueHolder<VerifyOtpResponse>>() {
            public final void onChanged(ValueHolder<VerifyOtpResponse> result) {
                String string = "";
                loadingState.postValue(
                        new Pair<>(
                                false,
                                ""));

                if (result != null) {
                    final VerifyOtpResponse response = result.getData();
                    final VerifyOtpResponse response1 = result.getData();

                    if (response1 != null) {
                        final String responseMessage = response1.getMessage();
                        if (responseMessage != null) {
                            string = responseMessage;
                        }
                    }

                    if (response != null) {
                        if (response.getStatus()) {
                            // When data is null, no token is saved, but the success event is still
                            // posted.
                            final Data responseData = response.getData();
                            if (responseData != null) {
                                appRepository.saveAuthToken(responseData.getToken());
                            }

                            final String message = response.getMessage();
                            verifySuccessEvent.postValue(message);
                        } else if (!response.getStatus()) {
                            errorMessage.postValue(response.getMessage());
                        }
                    }

                    // Error codes fall back to fixed keys when the response has no message
                    final IntHolder error = result.getApp();
                    if (error != null) {
                        final int errorCode = error.getValue();
                        switch (errorCode) {
                            case 1000:
                                errorMessage.postValue(
                                        string.length() == 0
                                                ? "unexpected_error"
                                                : string);
                                return;
                            case 500:
                                errorMessage.postValue(
                                        string.length() == 0
                                                ? "SERVER_CONNECTION_ERROR"
                                                : string);
                                return;
                            case 1001:
                                errorMessage.postValue(
                                        string.length() == 0
                                                ? "network_unavailable"
                                                : string);
                                break;
                        }
                    }
                }
            }
        });
    }

    public final void verifyOtp() {
        // Set before validation and never cleared here, so later invalid edits go through the
        // isSubmitting branch of the validation callback.
        isSubmitting.set(true);
        final Validator.Companion companion = Validator.Companion;
        final String otp = otpField.get();
        if (otp == null) {
            throw new NullPointerException();
        }

        // A valid OTP clears the error, shows loading and posts a request. The request holds the
        // dealer phone, the request id, the app identifier, the entered OTP and the customer
        // phone, in the order the VerifyDealerOtpRequest constructor takes them.
        if (companion.isOtpValid(otp)) {
            otpErrorMessage.set("");
            loadingState.postValue(
                    new Pair<>(
                            true,
                            resourceProvider.getString(
                                    R.string.loading)));

            final String enteredOtp = otpField.get();
            if (enteredOtp == null) {
                throw new NullPointerException();
            }

            // postValue delivers the request on the main thread later; switchMap then starts the
            // repository call and observeVerifyResult handles its result.
            verifyRequest.postValue(
                    new VerifyDealerOtpRequest(
                            new DealerPhone(
                                    String.valueOf(dealerPhone1.get()),
                                    String.valueOf(dealerPhone2.get()),
                                    String.valueOf(dealerPhone3.get()),
                                    String.valueOf(dealerPhone4.get())),
                            String.valueOf(requestId),
                            String.valueOf(appRepository.getAppIdentifier()),
                            enteredOtp,
                            new Phone(
                                    String.valueOf(phone1.get()),
                                    String.valueOf(phone2.get()),
                                    String.valueOf(phone3.get()),
                                    String.valueOf(phone4.get()))));
            return;
        }

        // Runs the validation callback synchronously before the message below is set. The callback
        // disables submit and, because isSubmitting is now true, blanks otpErrorMessage. Setting
        // the message afterwards keeps it from being wiped.
        otpField.notifyPropertyChanged(2);
        // For example "" shows error_otp_empty, while a non-empty value rejected by the Validator
        // shows please_enter_valid_otp.
        final boolean isEmpty = otpField.get().isEmpty();
        if (isEmpty) {
            otpErrorMessage.set(
                    resourceProvider.getString(
                            R.string.error_otp_empty));
        } else {
            otpErrorMessage.set(
                    resourceProvider.getString(
                            R.string.please_enter_valid_otp));
        }

        // Submit stays disabled until an edit passes isOtpValid in the validation callback.
        isSubmitEnabled.set(false);
    }
}
