/*
 * Backs a sign-up form. It holds the name, phone and address inputs with their validity flags and
 * error texts, and it checks each input whenever it changes. On submit it turns the first picked
 * Address, plus the phone and dealer fields, into a SignupRequest. Posting that request drives one
 * switchMap into the repository's signup call, and posting any value to the dealer code trigger
 * drives another into the dealer code fetch. Both results, and network state changes, come out as
 * LiveData outputs: the message event, an error key or text, the dealer code response, and a
 * loading flag with its label.
 */
package com.dorvito.apollo.views.home.signup;

import android.location.Address;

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
import com.dorvito.apollo.data.models.Contact;
import com.dorvito.apollo.data.models.DealerContact;
import com.dorvito.apollo.data.models.Name;
import com.dorvito.apollo.data.models.Phone;
import com.dorvito.apollo.data.models.requests.auth.SignupRequest;
import com.dorvito.apollo.utils.ConnectionState;
import com.dorvito.apollo.utils.NetworkLiveData;
import com.dorvito.apollo.utils.Validator;
import com.dorvito.apollo.views.IntHolder;
import com.dorvito.apollosip.R;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;

public final class SignUpViewModel extends ViewModel {

    private final AppRepository appRepository;

    private final StringResourceProvider resourceProvider;

    private final ObservableField<String> areaCode;
    private final ObservableField<String> countryCode;
    private final ObservableField<String> extension;
    private final ObservableField<String> dealerAreaCode;
    private final ObservableField<String> dealerCountryCode;
    private final ObservableField<String> dealerExtension;
    private final ObservableField<String> dealerPhoneNumber;
    private final ObservableField<String> dealerCode;

    /**
     * Filled by callers through getAddresses(). Submit reads only the first entry and refuses to
     * send while the list is empty.
     */
    private final ArrayList<Address> addresses;
    private final NetworkLiveData networkLiveData;
    /**
     * Kept so that onCleared can detach the observer the constructor registers with
     * observeForever.
     */
    private Observer<ConnectionState> networkObserver;

    private final ObservableField<String> nameField;
    private final ObservableField<String> phoneField;
    private final ObservableField<String> addressField;

    private final ObservableBoolean nameValid;
    private final ObservableBoolean phoneValid;
    private final ObservableBoolean addressValid;

    /**
     * False until the first submit. While it is true, the field callbacks blank an invalid field's
     * error text, and nothing in this class sets it back to false.
     */
    private final ObservableBoolean clearOnInvalid;

    /**
     * Each starts with its field's empty-input message, so a field the callbacks mark invalid
     * before the first submit keeps showing that text.
     */
    private ObservableField<String> nameError;
    private ObservableField<String> phoneError;
    private ObservableField<String> addressError;

    private final SingleLiveEvent<String> messageEvent;
    private final MutableLiveData<String> errorMessage;
    /**
     * Any value posted here, true or false, starts a new dealer code fetch; the value itself is
     * never read.
     */
    private final MutableLiveData<Boolean> dealerCodeTrigger;
    /**
     * On success this receives the dealer code response, not a sign-up result.
     */
    private final MutableLiveData<CommonApiResponse> signupResponse;
    /**
     * Each posted request starts one repository signup call through the switchMap built in the
     * constructor.
     */
    private final MutableLiveData<SignupRequest> signupRequest;
    /**
     * The first part says whether loading is shown and the second is its label. True pairs carry
     * the loading string and false pairs carry an empty one.
     */
    private final MutableLiveData<Pair<Boolean, String>> loadingState;

    private final LiveData<ValueHolder<CommonApiResponse>> dealerCodesResponse;
    private final LiveData<ValueHolder<CommonApiResponse>> signupResult;

    /**
     * Kept as fields so the same instances can be passed to removeOnPropertyChangedCallback.
     */
    private Observable.OnPropertyChangedCallback nameCallback;
    private Observable.OnPropertyChangedCallback addressCallback;
    private Observable.OnPropertyChangedCallback phoneCallback;

    /**
     * All wiring happens here, so a new instance is already listening to the network and to both
     * repository results before any method is called.
     */
    public SignUpViewModel(AppRepository appRepository, StringResourceProvider resourceProvider, NetworkLiveData networkLiveData) {
        super();

        this.appRepository = appRepository;
        this.resourceProvider = resourceProvider;
        this.networkLiveData = networkLiveData;

        this.areaCode = new ObservableField<>();
        this.countryCode = new ObservableField<>();
        this.extension = new ObservableField<>();
        this.dealerAreaCode = new ObservableField<>("");
        this.dealerCountryCode = new ObservableField<>("");
        this.dealerExtension = new ObservableField<>("");
        this.dealerPhoneNumber = new ObservableField<>("");
        this.dealerCode = new ObservableField<>("");
        this.addresses = new ArrayList<>();
        this.nameField = new ObservableField<>("");
        this.phoneField = new ObservableField<>("");
        this.addressField = new ObservableField<>("");
        // Valid flags start true, so an untouched form is not marked invalid until a callback or
        // submit sets them false.
        this.nameValid = new ObservableBoolean(true);
        this.phoneValid = new ObservableBoolean(true);
        this.addressValid = new ObservableBoolean(true);
        this.clearOnInvalid = new ObservableBoolean(false);
        this.nameError = new ObservableField<>(resourceProvider.getString(R.string.error_name_empty));
        this.phoneError = new ObservableField<>(resourceProvider.getString(R.string.error_phone_empty));
        this.addressError = new ObservableField<>(resourceProvider.getString(R.string.error_address_empty));
        this.messageEvent = new SingleLiveEvent<>();
        this.errorMessage = new MutableLiveData<>();
        this.dealerCodeTrigger = new MutableLiveData<>();
        this.signupResponse = new MutableLiveData<>();
        this.signupRequest = new MutableLiveData<>();
        this.loadingState = new MutableLiveData<>();

        // switchMap calls getDealerCodes anew for each trigger value and forwards only the newest
        // call's LiveData. It emits nothing until the trigger first gets a value.
        LiveData<ValueHolder<CommonApiResponse>> dealerCodesData = Transformations.switchMap(dealerCodeTrigger,
                new Function<Boolean, LiveData<ValueHolder<CommonApiResponse>>>() {
                    @Override
                    public final LiveData<ValueHolder<CommonApiResponse>> apply(Boolean isEnabled) {
                        return appRepository.getDealerCodes();
                    }
                });
        this.dealerCodesResponse = dealerCodesData;

        // Same pattern for sign-up. If a second request is posted before the first answers, the
        // output switches to the new call and the earlier call's later emissions are no longer
        // forwarded.
        LiveData<ValueHolder<CommonApiResponse>> signupResultData = Transformations.switchMap(signupRequest,
                new Function<SignupRequest, LiveData<ValueHolder<CommonApiResponse>>>() {
                    @Override
                    public final LiveData<ValueHolder<CommonApiResponse>> apply(SignupRequest signupRequest) {
                        return appRepository.signup(signupRequest);
                    }
                });
        this.signupResult = signupResultData;

        // observeForever has no lifecycle owner, so this observer runs until onCleared removes it.
        // It also gets the current state at once if the network LiveData already holds one. Both
        // keys go to errorMessage, so its observers receive connectivity changes alongside server
        // errors.
        networkLiveData.observeForever(networkObserver = new Observer<ConnectionState>() {
            @Override
            public final void onChanged(ConnectionState connectionState) {
                // A null state, and any state other than the two handled below, is ignored.
                if (connectionState != null) {
                    switch (connectionState) {
                        case CONNECTED:
                            SignUpViewModel.this.getErrorMessage().postValue("network_available");
                            break;
                        case DISCONNECTED:
                            SignUpViewModel.this.getErrorMessage().postValue("network_unavailable");
                            break;
                        default:
                            break;
                    }
                }
            }
        });

        // Runs on every change of the name field and on each notifyPropertyChanged from
        // submitSignup, since propertyId is not read.
        this.nameCallback = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                String name = SignUpViewModel.this.getNameField().get();
                // The field starts as "", so this throws only if null was set into it.
                if (name == null) {
                    throw new NullPointerException();
                }
                if (Validator.Companion.isNameValid(name)) {
                    SignUpViewModel.this.getNameValid().set(true);
                    return;
                }
                // Before the first submit the default error text stays. After it, the text is
                // blanked, and submitSignup decides what message, if any, replaces it.
                if (SignUpViewModel.this.getClearOnInvalid().get()) {
                    SignUpViewModel.this.getNameError().set("");
                }
                SignUpViewModel.this.getNameValid().set(false);
            }
        };
        this.nameField.addOnPropertyChangedCallback(this.nameCallback);

        // Checks the address text with the same Validator rule as the name, and follows the same
        // valid-or-blank-error steps.
        this.addressCallback = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                String addressText = SignUpViewModel.this.getAddressField().get();
                if (addressText == null) {
                    throw new NullPointerException();
                }
                if (Validator.Companion.isNameValid(addressText)) {
                    SignUpViewModel.this.getAddressValid().set(true);
                    return;
                }
                if (SignUpViewModel.this.getClearOnInvalid().get()) {
                    SignUpViewModel.this.getAddressError().set("");
                }
                SignUpViewModel.this.getAddressValid().set(false);
            }
        };
        this.addressField.addOnPropertyChangedCallback(this.addressCallback);

        // Differs from the other two callbacks only in using isPhoneValid.
        this.phoneCallback = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                String phone = SignUpViewModel.this.getPhoneField().get();
                if (phone == null) {
                    throw new NullPointerException();
                }
                if (Validator.Companion.isPhoneValid(phone)) {
                    SignUpViewModel.this.getPhoneValid().set(true);
                    return;
                }
                if (SignUpViewModel.this.getClearOnInvalid().get()) {
                    SignUpViewModel.this.getPhoneError().set("");
                }
                SignUpViewModel.this.getPhoneValid().set(false);
            }
        };
        this.phoneField.addOnPropertyChangedCallback(this.phoneCallback);

        // Both result observers are registered once, here. observeDealerCodes also posts the
        // loading state, which stays on until the first dealer code result arrives.
        this.observeDealerCodes();
        this.observeSignupResult();
    }

    /**
     * Each result from the sign-up switchMap first posts loading off. A true status then sends the
     * response message to messageEvent, and a false one sends it to errorMessage. After that, a
     * non-null app code of 500, 1000 or 1001 posts the response message, or a fixed key when that
     * message is empty or absent; other codes post nothing more.
     */
    public final void observeSignupResult() {
        signupResult.observeForever(new Observer<ValueHolder<CommonApiResponse>>() {
            @Override
            public final void onChanged(ValueHolder<CommonApiResponse> valueHolder) {
                // Stays "" when there is no data or no message, which selects the fixed keys
                // below.
                String message = "";
                loadingState.postValue(new Pair<>(false, ""));
                if (valueHolder != null) {
                    CommonApiResponse data = valueHolder.getData();
                    CommonApiResponse messageData = valueHolder.getData();
                    if (messageData != null) {
                        String responseMessage = messageData.getMessage();
                        if (responseMessage != null) {
                            message = responseMessage;
                        }
                    }
                    if (data != null) {
                        if (data.getStatus()) {
                            SignUpViewModel.this.getMessageEvent().postValue(data.getMessage());
                        } else {
                            SignUpViewModel.this.getErrorMessage().postValue(data.getMessage());
                        }
                    }
                    // This is checked even when data was handled above, so one result can post
                    // errorMessage twice. Because postValue delivers only the last value set
                    // before the main thread runs, observers may see only the code-based one.
                    IntHolder app = valueHolder.getApp();
                    if (app != null) {
                        int code = app.getValue();
                        // Example: code 1000 with message "Bad input" posts "Bad input", while
                        // code 1000 with no message posts "unexpected_error".
                        if (code == 500) {
                            SignUpViewModel.this.getErrorMessage().postValue(message.length() == 0 ? "SERVER_CONNECTION_ERROR" : message);
                        } else if (code == 1000) {
                            SignUpViewModel.this.getErrorMessage().postValue(message.length() == 0 ? "unexpected_error" : message);
                        } else if (code == 1001) {
                            SignUpViewModel.this.getErrorMessage().postValue(message.length() == 0 ? "network_unavailable" : message);
                        }
                    }
                }
            }
        });
    }

    /**
     * Validates the name, then the phone, then the address, and stops at the first failure, so one
     * submit flags at most one field. Only when all three pass and at least one Address has been
     * picked does it show loading and post a SignupRequest, which the switchMap sends to the
     * repository.
     */
    public final void submitSignup() {
        // Must come before the notifyPropertyChanged calls below. Those calls rerun the field
        // callbacks, and with this flag true the callbacks blank the error text before the
        // empty-input message may be set.
        clearOnInvalid.set(true);
        String name = nameField.get();
        if (name == null) {
            throw new NullPointerException();
        }
        if (!Validator.Companion.isNameValid(name)) {
            // Reruns nameCallback, which marks the name invalid and blanks nameError. Trace: an
            // empty name ends with the empty-name message, while a non-empty name that fails the
            // check ends with a blank error text.
            nameField.notifyPropertyChanged(2);
            String currentName = nameField.get();
            if (currentName == null) {
                throw new NullPointerException();
            }
            if (currentName.length() == 0) {
                nameError.set(resourceProvider.getString(R.string.error_name_empty));
            }
            nameValid.set(false);
            return;
        }
        String phone = phoneField.get();
        if (phone == null) {
            throw new NullPointerException();
        }
        if (!Validator.Companion.isPhoneValid(phone)) {
            // Same rerun for the phone, except that a non-empty invalid number gets its own
            // message instead of staying blank.
            phoneField.notifyPropertyChanged(2);
            String currentPhone = phoneField.get();
            if (currentPhone == null) {
                throw new NullPointerException();
            }
            if (currentPhone.length() == 0) {
                phoneError.set(resourceProvider.getString(R.string.error_phone_empty));
            } else {
                phoneError.set(resourceProvider.getString(R.string.please_enter_valid_number));
            }
            phoneValid.set(false);
            return;
        }
        String addressText = addressField.get();
        if (addressText == null) {
            throw new NullPointerException();
        }
        if (!Validator.Companion.isNameValid(addressText)) {
            // Same rerun for the address; as with the name, only an empty text gets a message.
            addressField.notifyPropertyChanged(2);
            String currentAddress = addressField.get();
            if (currentAddress == null) {
                throw new NullPointerException();
            }
            if (currentAddress.length() == 0) {
                addressError.set(resourceProvider.getString(R.string.error_address_empty));
            }
            addressValid.set(false);
            return;
        }
        // A text with no picked address behind it (e.g. one restored with the screen) has nothing
        // to send, so the address must be picked again.
        if (addresses.isEmpty()) {
            addressError.set(resourceProvider.getString(R.string.error_address_empty));
            addressValid.set(false);
            return;
        }
        // All checks passed, so the three error texts are blanked before the request goes out.
        nameError.set("");
        phoneError.set("");
        addressError.set("");
        // Turned off again by observeSignupResult when the repository answers.
        loadingState.postValue(new Pair<>(true, resourceProvider.getString(R.string.loading)));
        // Requires at least one resolved address. An empty list throws IndexOutOfBoundsException
        // here, so the check above turns it back before the loading state is set.
        Address address = addresses.get(0);
        // The dealer fields start as "", so one left unset (no dealer chosen) is sent empty, not as
        // the text "null"; the fragment seeds the phone parts below from the country picker.
        String dealerCodeValue = String.valueOf(dealerCode.get());
        String countryName = address.getCountryName();
        String addressLine = address.getAddressLine(0);
        // Longitude comes before latitude. For example, longitude 10.5 and latitude 20.25 give
        // [10.5, 20.25].
        List<Double> coordinates = kotlin.collections.CollectionsKt.listOf(new Double[]{Double.valueOf(address.getLongitude()), Double.valueOf(address.getLatitude())});
        String locality = address.getLocality();
        String postalCode = address.getPostalCode();
        String adminArea = address.getAdminArea();
        String streetAddress = address.getAddressLine(0);
        String subAdminArea = address.getSubAdminArea();
        // Falls back to the locality, which may itself be null.
        if (subAdminArea == null) {
            subAdminArea = address.getLocality();
        }
        com.dorvito.apollo.data.models.Address signupAddress = new com.dorvito.apollo.data.models.Address(countryName,
                addressLine, coordinates, locality, postalCode, adminArea, streetAddress, subAdminArea);
        // These three fields start null, unlike the dealer fields, so String.valueOf turns any
        // part left unset into the text "null".
        String userCountryCode = String.valueOf(countryCode.get());
        String userAreaCode = String.valueOf(areaCode.get());
        String userExtension = String.valueOf(extension.get());
        String userPhone = phoneField.get();
        if (userPhone == null) {
            throw new NullPointerException();
        }
        Contact contact = new Contact("", new Phone(userCountryCode, userAreaCode, userExtension, userPhone));
        String dealerCountryCodeValue = String.valueOf(dealerCountryCode.get());
        String dealerAreaCodeValue = String.valueOf(dealerAreaCode.get());
        String dealerExtensionValue = String.valueOf(dealerExtension.get());
        String dealerPhoneNumberValue = String.valueOf(dealerPhoneNumber.get());
        DealerContact dealerContact = new DealerContact(new Phone(dealerCountryCodeValue, dealerAreaCodeValue,
                dealerExtensionValue, dealerPhoneNumberValue));
        String userName = nameField.get();
        if (userName == null) {
            throw new NullPointerException();
        }
        // postValue hands the request to the switchMap on the main thread. If submit runs twice
        // before that happens, only the last request is delivered.
        signupRequest.postValue(new SignupRequest(dealerCodeValue, signupAddress, contact, dealerContact, new Name(userName)));
    }

    /**
     * Returns the live list, not a copy; callers fill it, and submitSignup reads its first entry.
     */
    public final ArrayList<Address> getAddresses() {
        return addresses;
    }

    public final ObservableField<String> getAddressError() {
        return addressError;
    }

    public final ObservableField<String> getAddressField() {
        return addressField;
    }

    public final ObservableBoolean getAddressValid() {
        return addressValid;
    }

    public final ObservableField<String> getAreaCode() {
        return areaCode;
    }

    public final ObservableField<String> getCountryCode() {
        return countryCode;
    }

    public final ObservableField<String> getExtension() {
        return extension;
    }

    public final ObservableField<String> getDealerCode() {
        return dealerCode;
    }

    public final ObservableField<String> getDealerAreaCode() {
        return dealerAreaCode;
    }

    public final ObservableField<String> getDealerCountryCode() {
        return dealerCountryCode;
    }

    public final ObservableField<String> getDealerExtension() {
        return dealerExtension;
    }

    public final MutableLiveData<CommonApiResponse> getSignupResponse() {
        return signupResponse;
    }

    public final MutableLiveData<Boolean> getDealerCodeTrigger() {
        return dealerCodeTrigger;
    }

    /**
     * Detaches the name and phone callbacks and the network observer that the constructor
     * registered.
     */
    @Override
    protected void onCleared() {
        super.onCleared();
        nameField.removeOnPropertyChangedCallback(nameCallback);
        phoneField.removeOnPropertyChangedCallback(phoneCallback);
        networkLiveData.removeObserver(networkObserver);
    }

    public final ObservableField<String> getDealerPhoneNumber() {
        return dealerPhoneNumber;
    }

    /**
     * Carries server messages as well as the fixed keys network_available, network_unavailable,
     * SERVER_CONNECTION_ERROR and unexpected_error.
     */
    public final MutableLiveData<String> getErrorMessage() {
        return errorMessage;
    }

    public final MutableLiveData<Pair<Boolean, String>> getLoadingState() {
        return loadingState;
    }

    public final ObservableField<String> getNameError() {
        return nameError;
    }

    public final ObservableField<String> getNameField() {
        return nameField;
    }

    public final ObservableBoolean getNameValid() {
        return nameValid;
    }

    public final ObservableField<String> getPhoneError() {
        return phoneError;
    }

    public final ObservableField<String> getPhoneField() {
        return phoneField;
    }

    public final ObservableBoolean getPhoneValid() {
        return phoneValid;
    }

    public final SingleLiveEvent<String> getMessageEvent() {
        return messageEvent;
    }

    public final ObservableBoolean getClearOnInvalid() {
        return clearOnInvalid;
    }

    /**
     * Shows loading, then listens for dealer code results; nothing is fetched until
     * getDealerCodeTrigger receives a value. On a true status the whole response goes to
     * signupResponse. Otherwise the handling matches observeSignupResult, including the app code
     * keys.
     */
    public final void observeDealerCodes() {
        loadingState.postValue(new Pair<>(true, resourceProvider.getString(R.string.loading)));
        dealerCodesResponse.observeForever(new Observer<ValueHolder<CommonApiResponse>>() {
            @Override
            public final void onChanged(ValueHolder<CommonApiResponse> valueHolder) {
                String message = "";
                // Any result, even a failure or a null holder, turns loading off.
                loadingState.postValue(new Pair<>(false, ""));
                if (valueHolder != null) {
                    CommonApiResponse data = valueHolder.getData();
                    CommonApiResponse messageData = valueHolder.getData();
                    if (messageData != null) {
                        String responseMessage = messageData.getMessage();
                        if (responseMessage != null) {
                            message = responseMessage;
                        }
                    }
                    if (data != null) {
                        if (data.getStatus()) {
                            SignUpViewModel.this.getSignupResponse().postValue(data);
                        } else {
                            SignUpViewModel.this.getErrorMessage().postValue(data.getMessage());
                        }
                    }
                    IntHolder app = valueHolder.getApp();
                    if (app != null) {
                        int code = app.getValue();
                        if (code == 500) {
                            SignUpViewModel.this.getErrorMessage().postValue(message.length() == 0 ? "SERVER_CONNECTION_ERROR" : message);
                        } else if (code == 1000) {
                            SignUpViewModel.this.getErrorMessage().postValue(message.length() == 0 ? "unexpected_error" : message);
                        } else if (code == 1001) {
                            SignUpViewModel.this.getErrorMessage().postValue(message.length() == 0 ? "network_unavailable" : message);
                        }
                    }
                }
            }
        });
    }
}
