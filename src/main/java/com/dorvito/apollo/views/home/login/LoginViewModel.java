/*
 * Drives a phone-number login screen. The view binds the phone, country, request type and terms
 * fields, and a phone callback revalidates on every edit. login() validates again, checks the
 * terms and posts a LoginRequest. That request feeds a switchMap over the repository, and a
 * forever observer on the result turns the response or error code into loading, success and error
 * events. Network state changes also arrive as texts on the error stream.
 */
package com.dorvito.apollo.views.home.login;

import androidx.arch.core.util.Function;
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
import com.dorvito.apollo.data.models.requests.auth.LoginRequest;
import com.dorvito.apollo.utils.ConnectionState;
import com.dorvito.apollo.utils.NetworkLiveData;
import com.dorvito.apollo.utils.Validator;
import com.dorvito.apollo.views.IntHolder;
import com.dorvito.apollosip.R;

import app.network.api.ValueHolder;
import app.data.repo.AppRepository;
import app.di.SingleLiveEvent;
import app.di.StringResourceProvider;

import kotlin.Pair;

public final class LoginViewModel extends ViewModel {
    private final MutableLiveData<String> errorMessage;
    /**
     * The first value says whether a request is in flight and the second is the text to show with
     * it. login() posts (true, loading text), and every result with data or an error code posts
     * (false, "").
     */
    private final MutableLiveData<Pair<Boolean, String>> loadingState;
    private final SingleLiveEvent<String> successMessage;
    private final ObservableField<String> countryName;
    private final ObservableField<String> countryCode;
    private final ObservableField<String> countryAbbreviation;

    public final ObservableField<String> getCountryAbbreviation() {
        return this.countryAbbreviation;
    }

    public final ObservableField<String> getCountryName() {
        return this.countryName;
    }

    public final ObservableField<String> getCountryCode() {
        return this.countryCode;
    }
    private final ObservableField<String> phoneField;

    private final ObservableField<String> requestType;
    /**
     * Becomes true on the first login() call and is never reset here. Until then, the phone
     * callback disables submit on invalid input without writing any error text.
     */
    private final ObservableBoolean submitted;
    private final ObservableBoolean termsAccepted;
    /**
     * Starts true, so the first tap reaches login() even with an empty phone. Validation then
     * turns it off until a valid number is typed.
     */
    private final ObservableBoolean submitEnabled;
    private ObservableField<String> phoneError;
    private Observable.OnPropertyChangedCallback phoneFieldCallback;
    /**
     * Each value posted here is a new login attempt handed to the switchMap below.
     */
    private final MutableLiveData<LoginRequest> loginRequest;
    private final LiveData<ValueHolder<CommonApiResponse>> loginResult;
    private final AppRepository appRepository;
    private final NetworkLiveData networkLiveData;
    private Observer<ConnectionState> networkObserver;
    private final StringResourceProvider resourceProvider;

    public final MutableLiveData<String> getErrorMessage() {
        return this.errorMessage;
    }

    public final ObservableBoolean getTermsAccepted() {
        return this.termsAccepted;
    }

    public final MutableLiveData<Pair<Boolean, String>> getLoadingState() {
        return this.loadingState;
    }

    public final ObservableField<String> getPhoneError() {
        return this.phoneError;
    }

    public final ObservableField<String> getPhoneField() {
        return this.phoneField;
    }
    public final ObservableBoolean getSubmitEnabled() {
        return this.submitEnabled;
    }

    public final SingleLiveEvent<String> getSuccessMessage() {
        return this.successMessage;
    }

    public final ObservableField<String> getRequestType() {
        return this.requestType;
    }

    public final ObservableBoolean getSubmitted() {
        return this.submitted;
    }

    public LoginViewModel(AppRepository appRepository, NetworkLiveData networkLiveData, StringResourceProvider resourceProvider) {
        super();
        this.appRepository = appRepository;
        this.networkLiveData = networkLiveData;
        this.resourceProvider = resourceProvider;
        this.phoneField = new ObservableField<>("");
        this.countryName  = new ObservableField<>();
        this.countryCode  = new ObservableField<>();
        this.countryAbbreviation  = new ObservableField<>();
        this.submitEnabled = new ObservableBoolean(true);
        this.termsAccepted = new ObservableBoolean(false);
        this.submitted = new ObservableBoolean(false);
        this.requestType = new ObservableField<>();
        // Starts with the empty-phone text, so the error is filled before any edit. The phone
        // callback only replaces it once a number is valid or after a submit.
        this.phoneError = new ObservableField<>(this.resourceProvider.getString(R.string.error_phone_empty));
        this.loadingState = new MutableLiveData<>();
        this.successMessage = new SingleLiveEvent<>();
        // Declared as MutableLiveData but built as a SingleLiveEvent, the same type as
        // successMessage.
        this.errorMessage = new SingleLiveEvent<>();
        this.loginRequest = new MutableLiveData<>();
        // switchMap calls repository.login once for each new LoginRequest and forwards only the
        // LiveData of the latest call. It only runs while loginResult has an active observer.
        LiveData<ValueHolder<CommonApiResponse>> result = Transformations.switchMap(this.loginRequest, new Function<LoginRequest, LiveData<ValueHolder<CommonApiResponse>>>() {
            @Override
            public final LiveData<ValueHolder<CommonApiResponse>> apply(LoginRequest it) {
                AppRepository repository = LoginViewModel.this.appRepository;
                return repository.login(it);
            }
        });
        this.loginResult = result;
        this.networkLiveData.observeForever(networkObserver = new Observer<ConnectionState>() {
            @Override
            public final void onChanged(ConnectionState state) {
                if (state != null) {
                    switch(state) {
                        case CONNECTED:
                            // Connection changes share errorMessage with login failures, so the
                            // view receives both kinds of text on one stream.
                            LoginViewModel.this.getErrorMessage().postValue("network_available");
                            break;
                        case DISCONNECTED:
                            LoginViewModel.this.getErrorMessage().postValue("network_unavailable");
                    }
                }

            }
        });
        // Revalidates on every phone edit. Once a submit has happened, an invalid number gets
        // the error text that login() writes, and a valid one clears it.
        this.phoneFieldCallback = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                Validator.Companion validator = Validator.Companion;
                String phone = LoginViewModel.this.getPhoneField().get();
                // phoneField starts as "", so this throws only if something sets the field to
                // null.
                if (phone == null) {
                    throw new NullPointerException();
                } else {
                    if (validator.isPhoneValid(phone)) {
                        LoginViewModel.this.getPhoneError().set("");
                        LoginViewModel.this.getSubmitEnabled().set(true);
                    } else {
                        if (LoginViewModel.this.getSubmitted().get()) {
                            // For example, after one submit, erasing the field to "" shows the
                            // empty-phone text, while any other rejected input shows the
                            // enter-valid-number text.
                            LoginViewModel.this.getPhoneError().set(LoginViewModel.this.resourceProvider.getString(phone.length() == 0 ? R.string.error_phone_empty : R.string.please_enter_valid_number));
                        }

                        LoginViewModel.this.getSubmitEnabled().set(false);
                    }

                }
            }
        };
        // Removed in onCleared through the same stored callback reference.
        this.phoneField.addOnPropertyChangedCallback(this.phoneFieldCallback);
        // This forever observer keeps the switchMap active, so each posted request actually
        // reaches the repository.
        this.loginResult.observeForever(new Observer<ValueHolder<CommonApiResponse>>() {
            @Override
            public final void onChanged(ValueHolder<CommonApiResponse> result) {
                if (result != null) {
                    CommonApiResponse response = result.getData();
                    CommonApiResponse data = result.getData();
                    String message;
                    // The message falls back to "" when there is no data or no text, so the length
                    // checks below never see null.
                    if (data == null || (message = data.getMessage()) == null) {
                        message = "";
                    }
                    // Data and error code are handled separately. A holder that carries both posts
                    // a success or error event from the data and then an error event from the
                    // code.
                    if (response != null) {
                        LoginViewModel.this.getLoadingState().postValue(new Pair<>(false, ""));
                        boolean status = response.getStatus();
                        // A true status sends the server's text to successMessage, and a false
                        // status sends it to errorMessage.
                        if (status) {
                            LoginViewModel.this.getSuccessMessage().postValue(response.getMessage());
                        } else if (!status) {
                            LoginViewModel.this.getErrorMessage().postValue(response.getMessage());
                        }
                    }

                    IntHolder error = result.getApp();
                    if (error != null) {
                        LoginViewModel.this.getLoadingState().postValue(new Pair<>(false, ""));
                        // an empty server message falls back to a generic key per error code
                        switch(error.getValue()) {
                            case 500:
                                LoginViewModel.this.getErrorMessage().postValue(message.length() == 0 ? "SERVER_CONNECTION_ERROR" : message);
                                break;
                            case 1000:
                                LoginViewModel.this.getErrorMessage().postValue(message.length() == 0 ? "unexpected_error" : message);
                                break;
                            case 1001:
                                LoginViewModel.this.getErrorMessage().postValue(message.length() == 0 ? "network_unavailable" : message);
                                break;
                        }
                    }
                }
            }
        });
    }


    @Override
    protected void onCleared() {
        super.onCleared();
        this.phoneField.removeOnPropertyChangedCallback(this.phoneFieldCallback);
        networkLiveData.removeObserver(networkObserver);
    }

    /**
     * Marks the form as submitted first, so that from now on the phone callback also writes error
     * text.
     */
    public final void login() {
        this.submitted.set(true);
        Validator.Companion validator = Validator.Companion;
        String phone = this.phoneField.get();
        if (phone == null) {
            throw new NullPointerException();
        }

        if (validator.isPhoneValid(phone)) {
            this.phoneError.set("");
            // A valid number without accepted terms posts the terms text to errorMessage and sends
            // no request.
            if (this.termsAccepted.get()) {
                MutableLiveData<Pair<Boolean, String>> loading = this.loadingState;
                // The loading state is posted before the request, so observers get it ahead of any
                // result.
                Pair<Boolean, String> loadingPair = new Pair<>(true, this.resourceProvider.getString(R.string.loading));
                loading.postValue(loadingPair);
                String number = this.phoneField.get();
                if (number == null) {
                    throw new NullPointerException();
                }
                // String.valueOf turns an unset country or request type field into the text "null"
                // rather than failing. For example, with no country chosen the request carries
                // Phone("null", "null", "null", number).
                this.loginRequest.postValue(new LoginRequest(new Phone(String.valueOf(this.countryName.get()), String.valueOf(this.countryCode.get()), String.valueOf(this.countryAbbreviation.get()), number), String.valueOf(this.requestType.get())));
            } else {
                this.errorMessage.postValue(this.resourceProvider.getString(R.string.accepttermcond));
            }
        } else {
            // Runs the phone callback, which ignores the id; since submitted is now true it sets
            // the error, and the lines below then write the specific message.
            this.phoneField.notifyPropertyChanged(2);
            String current = this.phoneField.get();
            if (current == null) {
                throw new NullPointerException();
            }
            // For example, "" sets the empty-phone text, and any other rejected input sets the
            // enter-valid-number text.
            if (current.length() == 0) {
                this.phoneError.set(this.resourceProvider.getString(R.string.error_phone_empty));
            } else {
                this.phoneError.set(this.resourceProvider.getString(R.string.please_enter_valid_number));
            }

            // Keeps submit off until the phone callback sees a valid number and turns it back on.
            this.submitEnabled.set(false);
        }

    }


}
