/*
 * Runs a screen that changes the user's phone number through a one-time code: bound fields collect
 * the new phone and the code, submitNumberUpdate validates the code and posts an update request,
 * and resendOtp posts a request for a new code. Each request LiveData feeds a switchMap that calls
 * the repository, and observers attached in the constructor turn each result into loading, message
 * or error events. A successful update posts the stored auth token, which through another
 * switchMap refetches the profile so it can be saved. A connectivity observer and a code-field
 * callback are registered at construction and removed in onCleared.
 */
package com.dorvito.apollo.views.home.profile.editprofile.profileupdatenumber;

import androidx.databinding.Observable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import app.network.api.ValueHolder;
import app.data.repo.AppRepository;
import app.di.SingleLiveEvent;
import app.di.StringResourceProvider;

import com.dorvito.apollo.data.models.CommonApiResponse;
import com.dorvito.apollo.data.models.Phone;
import com.dorvito.apollo.data.models.requests.auth.OldPhone;
import com.dorvito.apollo.data.models.requests.auth.ResendSalesOtpRequest;
import com.dorvito.apollo.data.models.requests.auth.UpdateContact;
import com.dorvito.apollo.data.models.requests.auth.UpdateNumberRequest;
import com.dorvito.apollo.data.models.responses.ProfileResponse;
import com.dorvito.apollo.utils.ConnectionState;
import com.dorvito.apollo.utils.NetworkLiveData;
import com.dorvito.apollo.utils.Validator;
import com.dorvito.apollosip.R;

import java.util.Objects;

import kotlin.Pair;

/**
 * Construction has side effects: it reads the cached profile, registers a network observer and a
 * code-field callback, and attaches the resend and update result handlers.
 */
public final class ProfileUpdateNumberViewModel extends ViewModel {


    private final StringResourceProvider resourceProvider;

    /**
     * One-shot event carrying the server message after a code resend succeeds.
     */
    private final SingleLiveEvent<String> updateMessage = new SingleLiveEvent<>();

    /**
     * One-shot event with the message of a profile that was fetched and saved.
     */
    private final SingleLiveEvent<String> profileMessage = new SingleLiveEvent<>();

    /**
     * Receives error texts and fallback keys, and also network_available and network_unavailable
     * from the connectivity observer, so not every value is an error.
     */
    private final MutableLiveData<String> errorMessage = new MutableLiveData<>();

    private final ObservableField<String> dialCode = new ObservableField<>();

    private final ObservableField<String> country = new ObservableField<>();

    private final ObservableField<String> iso2 = new ObservableField<>();

    private final ObservableField<String> number = new ObservableField<>();

    /**
     * Starts as empty text rather than null, because both the change callback and
     * submitNumberUpdate throw NullPointerException when this field reads null.
     */
    private final ObservableField<String> otpField = new ObservableField<>("");

    private final ObservableField<String> referenceCode = new ObservableField<>();

    /**
     * Starts true so the code counts as valid until the callback or a submit says otherwise.
     */
    private final ObservableBoolean otpValid = new ObservableBoolean(true);

    /**
     * Set in the constructor to the empty-code message, then overwritten by submitNumberUpdate or
     * blanked by the change callback after a submit.
     */
    private ObservableField<String> otpError;

    /**
     * Set to true by the first submit and nothing in this class sets it back; it changes how the
     * code-field callback handles invalid input.
     */
    private final ObservableBoolean submitting = new ObservableBoolean(false);

    /**
     * Each value posted here makes updateResult call the repository; switchMap then follows only
     * the latest request's result.
     */
    private final MutableLiveData<UpdateNumberRequest> updateNumberRequest = new MutableLiveData<>();

    private final MutableLiveData<ResendSalesOtpRequest> resendOtpRequest = new MutableLiveData<>();

    /**
     * First element says whether loading should show and second is its text; every result handler
     * posts (false, "") to hide it.
     */
    private final MutableLiveData<Pair<Boolean, String>> loadingState = new MutableLiveData<>();

    private final AppRepository appRepository;

    private final NetworkLiveData networkLiveData;

    /**
     * Profile read from the repository at construction; submitNumberUpdate takes the old phone
     * from it.
     */
    private final MutableLiveData<ProfileResponse> profileResponse = new MutableLiveData<>();

    /**
     * Each token posted here makes profileResult fetch the profile with that token.
     */
    private final MutableLiveData<String> authToken;

    private final LiveData<ValueHolder<ProfileResponse>> profileResult;

    private final LiveData<ValueHolder<CommonApiResponse>> updateResult;

    private final LiveData<ValueHolder<CommonApiResponse>> resendResult;

    /**
     * Kept in a field so onCleared can remove the very callback instance that was added.
     */
    private Observable.OnPropertyChangedCallback otpChangedCallback;

    private Observer<ConnectionState> networkObserver;

    public ProfileUpdateNumberViewModel(AppRepository appRepository,
                                        StringResourceProvider resourceProvider,
                                        NetworkLiveData networkLiveData) {
        this.authToken = new MutableLiveData<String>();

        // Prefixes the token with "Bearer "; nothing is fetched until fetchProfile observes
        // profileResult and a token has been posted.
        LiveData<ValueHolder<ProfileResponse>> liveData = Transformations.switchMap(authToken, s -> appRepository.fetchProfile("Bearer " + s));
        this.profileResult = liveData;

        LiveData<ValueHolder<CommonApiResponse>> liveData1 = Transformations.switchMap(updateNumberRequest, s -> {
            // Reads the stored token when the request arrives rather than from authToken, so an
            // update can run before any token is posted.
            String str = "Bearer " + appRepository.getAuthToken();
            return appRepository.updateNumber(str, s);
        });
        this.updateResult = liveData1;

        LiveData<ValueHolder<CommonApiResponse>> liveData2 = Transformations.switchMap(resendOtpRequest, s -> {
            return appRepository.resendSalesOtp(s);
        });
        this.resendResult = liveData2;

        this.appRepository = appRepository;
        this.resourceProvider = resourceProvider;
        this.otpError = new ObservableField<>(resourceProvider.getString(R.string.error_otp_empty));
        this.networkLiveData = networkLiveData;
        // postValue is asynchronous, so profileResponse.getValue() stays null until the main
        // thread handles this post.
        profileResponse.postValue(appRepository.getProfile());
        // The lambda is stored so onCleared can remove the same observer; null values and any
        // state other than CONNECTED or DISCONNECTED post nothing.
        networkLiveData.observeForever(networkObserver = it -> {
            if (it != null) {
                switch (it) {
                    case CONNECTED: {
                        getErrorMessage().postValue("network_available");
                        break;
                    }
                    case DISCONNECTED: {
                        getErrorMessage().postValue("network_unavailable");
                        break;
                    }
                }
            }
        });
        // Re-validates on every change to the code field: valid input sets otpValid true, invalid
        // input sets it false and, once a submit has happened, also blanks otpError; a null field
        // value throws.
        otpChangedCallback = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                Validator.Companion companion = Validator.Companion;
                String str = otpField.get();
                if (str != null) {
                    if (companion.isOtpValid(str)) {
                        getOtpValid().set(true);
                        return;
                    } else {
                        if (getSubmitting().get())
                            getOtpError().set("");
                        getOtpValid().set(false);
                        return;
                    }
                }
                throw new NullPointerException();
            }
        };
        otpField.addOnPropertyChangedCallback(otpChangedCallback);
        // These attach result handlers and must run once per view model, since each extra call
        // adds another handler and every result would then be handled again.
        observeResendOtp();
        observeUpdateNumber();
    }

    public final MutableLiveData<Pair<Boolean, String>> getLoadingState() {
        return loadingState;
    }

    public final ObservableField<String> getDialCode() {
        return dialCode;
    }

    public final ObservableField<String> getCountry() {
        return country;
    }

    public final ObservableField<String> getIso2() {
        return iso2;
    }

    public final ObservableField<String> getNumber() {
        return number;
    }

    public final ObservableField<String> getOtpError() {
        return otpError;
    }

    public final ObservableField<String> getOtpField() {
        return this.otpField;
    }

    public final ObservableBoolean getOtpValid() {
        return this.otpValid;
    }

    /**
     * The first call attaches the observer to profileResult. On status true it saves the profile
     * and posts its message; on false it posts the message as an error.
     */
    public final void fetchProfile() {
        // Loading is shown on every call, even when the early return below skips attaching; it is
        // hidden by the result handler.
        loadingState.postValue(new Pair<>(true, resourceProvider.getString(R.string.loading)));
        // Later calls reuse the handler already attached; new fetches come from new authToken
        // values, not from this method.
        if (profileResult.hasObservers()) return;
        profileResult.observeForever(result -> {
            loadingState.postValue(new Pair<>(false, ""));
            String msg = "";
            if (result != null) {

                ProfileResponse body = result.getData();


                // msg stays empty unless the server sent a message; example: app code 500 with
                // message "Try later" posts "Try later", while with no message it posts
                // SERVER_CONNECTION_ERROR.
                if (result.getData() != null && result.getData().getMessage() != null) {
                    msg = result.getData().getMessage();
                }

                if (body != null) {
                    if (body.getStatus()) {

                        appRepository.saveProfile(body);

                        this.profileMessage.postValue(body.getMessage());


                    } else if (!body.getStatus()) {
                        this.errorMessage.postValue(body.getMessage());
                    }
                }

                // Codes other than 500, 1000 and 1001 post nothing here.
                if (result.getApp() != null) {
                    switch (result.getApp().getValue()) {
                        case 500:
                            this.errorMessage.postValue(msg.length() == 0 ? "SERVER_CONNECTION_ERROR" : msg);
                            break;
                        case 1000:
                            this.errorMessage.postValue(msg.length() == 0 ? "unexpected_error" : msg);
                            break;
                        case 1001:
                            this.errorMessage.postValue(msg.length() == 0 ? "network_unavailable" : msg);
                            break;
                    }
                }
            }
        });
    }

    public final SingleLiveEvent<String> getUpdateMessage() {
        return this.updateMessage;
    }

    public final SingleLiveEvent<String> getProfileMessage() {
        return this.profileMessage;
    }

    public final MutableLiveData<String> getErrorMessage() {
        return this.errorMessage;
    }

    public final ObservableField<String> getReferenceCode() {
        return referenceCode;
    }

    public final ObservableBoolean getSubmitting() {
        return this.submitting;
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Both removals rely on the same instances stored in the fields at construction.
        otpField.removeOnPropertyChangedCallback(otpChangedCallback);
        networkLiveData.removeObserver(networkObserver);
    }

    public final void observeResendOtp() {
        // Success sends the server message through updateMessage; a failed body or a listed app
        // code goes to errorMessage as in fetchProfile.
        resendResult.observeForever(result -> {
            loadingState.postValue(new Pair<>(false, ""));
            String msg = "";
            if (result != null) {

                CommonApiResponse body = result.getData();

                if (result.getData() != null && result.getData().getMessage() != null) {
                    msg = result.getData().getMessage();
                }

                if (body != null) {
                    if (body.getStatus()) {

                        this.updateMessage.postValue(body.getMessage());

                    } else if (!body.getStatus()) {
                        this.errorMessage.postValue(body.getMessage());
                    }
                }

                // Same code-to-key mapping as in fetchProfile, with the body's message taking
                // precedence over the fallback key.
                if (result.getApp() != null) {
                    switch (result.getApp().getValue()) {
                        case 500:
                            this.errorMessage.postValue(msg.length() == 0 ? "SERVER_CONNECTION_ERROR" : msg);
                            break;
                        case 1000:
                            this.errorMessage.postValue(msg.length() == 0 ? "unexpected_error" : msg);
                            break;
                        case 1001:
                            this.errorMessage.postValue(msg.length() == 0 ? "network_unavailable" : msg);
                            break;
                    }
                }
            }
        });
    }

    public final void resendOtp() {
        // String.valueOf turns any unset field into the text "null"; example: if referenceCode was
        // never set, the request carries "null" as its reference.
        loadingState.postValue(new Pair<>(true, resourceProvider.getString(R.string.loading)));
        resendOtpRequest.postValue(new ResendSalesOtpRequest(new Phone(String.valueOf(country.get()),
                String.valueOf(dialCode.get()), String.valueOf(iso2.get()),
                String.valueOf(number.get())), String.valueOf(referenceCode.get())));
    }

    public final void observeUpdateNumber() {
        // Handles every update result for the life of the view model, starting with hiding the
        // loading indicator.
        updateResult.observeForever((result) -> {
            loadingState.postValue(new Pair<>(false, ""));
            String msg = "";
            if (result != null) {

                CommonApiResponse body = result.getData();

                if (result.getData() != null && result.getData().getMessage() != null) {
                    msg = result.getData().getMessage();
                }

                if (body != null) {
                    if (body.getStatus()) {
                        // Posting the stored token triggers the profile switchMap, and
                        // fetchProfile then shows loading and attaches its handler on the first
                        // success.
                        authToken.postValue(appRepository.getAuthToken());
                        fetchProfile();
                    } else if (!body.getStatus()) {
                        this.errorMessage.postValue(body.getMessage());
                    }
                }

                // One result can post errorMessage twice, from a failed body and from an app code;
                // postValue delivers only the last pending value if both land before the main
                // thread runs.
                if (result.getApp() != null) {
                    switch (result.getApp().getValue()) {
                        case 500:
                            this.errorMessage.postValue(msg.length() == 0 ? "SERVER_CONNECTION_ERROR" : msg);
                            break;
                        case 1000:
                            this.errorMessage.postValue(msg.length() == 0 ? "unexpected_error" : msg);
                            break;
                        case 1001:
                            this.errorMessage.postValue(msg.length() == 0 ? "network_unavailable" : msg);
                            break;
                    }
                }
            }
        });
    }

    public final void submitNumberUpdate() {
        // Set before validating so that later edits to the code field get the after-submit
        // callback behaviour.
        submitting.set(true);
        Validator.Companion companion = Validator.Companion;
        String str = otpField.get();
        if (str != null) {
            if (companion.isOtpValid(str)) {
                // Clears any earlier code error before the request goes out.
                otpError.set("");
                loadingState.postValue(new Pair<>(true, resourceProvider.getString(R.string.loading)));

                // The old phone comes from the cached profile: each part becomes the text "null"
                // if the profile, its data, contact or phone is missing, for example before the
                // constructor's post is delivered. The new phone comes from the bound fields.
                updateNumberRequest.postValue(new UpdateNumberRequest(
                        new UpdateContact(""
                                , new OldPhone(String.valueOf(
                                (profileResponse.getValue() != null
                                        && profileResponse.getValue().getData() != null
                                        && profileResponse.getValue().getData().getContact() != null
                                        && profileResponse.getValue().getData().getContact().getPhone() != null
                                ) ? profileResponse.getValue().getData().getContact().getPhone().getCountry() : null),
                                String.valueOf(
                                        (profileResponse.getValue() != null
                                                && profileResponse.getValue().getData() != null
                                                && profileResponse.getValue().getData().getContact() != null
                                                && profileResponse.getValue().getData().getContact().getPhone() != null
                                        ) ? profileResponse.getValue().getData().getContact().getPhone().getDialCode() : null),
                                String.valueOf(
                                        (profileResponse.getValue() != null
                                                && profileResponse.getValue().getData() != null
                                                && profileResponse.getValue().getData().getContact() != null
                                                && profileResponse.getValue().getData().getContact().getPhone() != null
                                        ) ? profileResponse.getValue().getData().getContact().getPhone().getIso2() : null),
                                String.valueOf(
                                        (profileResponse.getValue() != null
                                                && profileResponse.getValue().getData() != null
                                                && profileResponse.getValue().getData().getContact() != null
                                                && profileResponse.getValue().getData().getContact().getPhone() != null
                                        ) ? profileResponse.getValue().getData().getContact().getPhone().getNumber() : null)
                        ),
                                new Phone(String.valueOf(country.get()),
                                        String.valueOf(dialCode.get()),
                                        String.valueOf(iso2.get()),
                                        String.valueOf(number.get()))),
                        Objects.requireNonNull(otpField.get())
                ));

            } else {

                // re-notify observers bound to the OTP field
                otpField.notifyPropertyChanged(2);

                // Runs after the notify above, whose callback blanks otpError because submitting
                // is true; setting the message afterwards leaves it shown. An empty entry gets the
                // empty-code text and any other invalid entry gets the invalid-code text.
                String enteredOtp = otpField.get();
                if (enteredOtp != null) {
                    if (enteredOtp.length() == 0) {
                        otpError.set(resourceProvider.getString(R.string.error_otp_empty));
                    } else {
                        otpError.set(resourceProvider.getString(R.string.please_enter_valid_otp));
                    }
                    otpValid.set(false);
                } else {
                    throw new NullPointerException();
                }
            }
        } else {
            // A null code field fails with NullPointerException and no request is posted.
            throw new NullPointerException();
        }
    }
}
