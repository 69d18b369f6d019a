/*
 * Backs a profile editing form with two-way bound fields, validates them, and runs four network
 * calls through LiveData triggers. Each call is a Transformations.switchMap over a MutableLiveData
 * input: the access token, the image part, the update request and the OTP request. Posting to an
 * input starts the repository call, and a forever-observer on each result clears the loading state
 * and turns status and error codes into errorMessage, messageEvent or updateProfileResult.
 * submitProfileUpdate sends a changed phone number through requestOtp; otherwise it checks the
 * fields in order and builds an update from a picked Address or the cached profile's address. A
 * network observer refills the form from the cached profile on each reconnect.
 */
package com.dorvito.apollo.views.home.profile.editprofile;

import android.location.Address;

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
import com.dorvito.apollo.data.models.Name;
import com.dorvito.apollo.data.models.Phone;
import com.dorvito.apollo.data.models.requests.auth.ProfileSendOtpRequest;
import com.dorvito.apollo.data.models.requests.auth.UpdateProfileRequest;
import com.dorvito.apollo.data.models.responses.ProfileData;
import com.dorvito.apollo.data.models.responses.ProfileResponse;
import com.dorvito.apollo.data.models.responses.UploadResponse;
import com.dorvito.apollo.utils.ConnectionState;
import com.dorvito.apollo.utils.NetworkLiveData;
import com.dorvito.apollo.utils.Validator;
import com.dorvito.apollo.views.IntHolder;
import com.dorvito.apollosip.R;

import okhttp3.MultipartBody;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;
import androidx.arch.core.util.Function;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

/**
 * ViewModel for the edit profile screen
 */
public final class EditProfileViewModel extends ViewModel {
    /**
     * Supplies the cached profile, the auth token and the four network calls the switchMaps start.
     */
    private final AppRepository appRepository;
    private final NetworkLiveData networkLiveData;
    /**
     * Kept in a field so onCleared can detach it; observeForever holds the observer, and through
     * it this ViewModel, until it is removed.
     */
    private Observer<ConnectionState> networkObserver;
    private final StringResourceProvider resourceProvider;

    /**
     * Observable profile picture
     */
    private final ObservableField<String> profilePicture = new ObservableField<>("");
    /**
     * Receives the server message after a successful OTP send; errors go to errorMessage instead.
     */
    private final SingleLiveEvent<String> messageEvent = new SingleLiveEvent<>();

    /**
     * LiveData for error message
     */
    private final MutableLiveData<String> errorMessage = new MutableLiveData<>();

    /**
     * LiveData for the loading state and its message
     */
    private final MutableLiveData<Pair<Boolean, String>> loadingState = new MutableLiveData<>();

    /**
     * Posting a request here makes the switchMap built in the constructor call sendProfileOtp.
     */
    private final MutableLiveData<ProfileSendOtpRequest> sendOtpRequest = new MutableLiveData<>();

    /**
     * Form values bound to the view; each set runs the watcher registered in the constructor, and
     * those watchers throw NullPointerException on a null value, so these must hold "" rather than
     * null.
     */
    private final ObservableField<String> nameField = new ObservableField<>("");
    private final ObservableField<String> phoneField = new ObservableField<>("");
    private final ObservableField<String> addressField = new ObservableField<>("");

    /**
     * Start true so the form shows as valid before the first edit or submit.
     */
    private final ObservableBoolean nameValid = new ObservableBoolean(true);
    private final ObservableBoolean phoneValid = new ObservableBoolean(true);
    private final ObservableBoolean addressValid = new ObservableBoolean(true);

    /**
     * Gate for uploadProfileImage, which posts a part only while this is true; this class only
     * reads it.
     */
    private final ObservableBoolean isSending = new ObservableBoolean(false);
    /**
     * False until submitProfileUpdate or requestOtp runs; the watchers rewrite error texts only
     * once it is true, so typing before a submit flips the valid flags but leaves the messages
     * alone.
     */
    private final ObservableBoolean showErrors = new ObservableBoolean(false);

    /**
     * Error texts seeded in the constructor with the matching "empty" string, then rewritten by
     * the watchers and the submit checks.
     */
    private ObservableField<String> nameError;
    private ObservableField<String> phoneError;
    private ObservableField<String> addressError;

    /**
     * Device-picked addresses, filled through getAddresses; submitProfileUpdate reads only index 0
     * and falls back to the cached profile's address when the list is empty.
     */
    private final ArrayList<Address> addresses = new ArrayList<>();
    /**
     * Sent with each OTP request through String.valueOf, so an unset code is sent as the text
     * "null".
     */
    private final ObservableField<String> otpCode = new ObservableField<>();
    /**
     * Phone metadata copied from the cached profile on reconnect and passed unchanged into every
     * OTP and update request.
     */
    private final ObservableField<String> phoneDialCode = new ObservableField<>();
    private final ObservableField<String> phoneCountry = new ObservableField<>();
    private final ObservableField<String> phoneIso2 = new ObservableField<>();
    /**
     * Holds the number passed to the most recent OTP request, set just before that request is
     * posted.
     */
    private final ObservableField<String> lastSentPhone = new ObservableField<>();
    /**
     * Posting here makes the switchMap call updateProfile with the repository's current token.
     */
    private final MutableLiveData<UpdateProfileRequest> updateProfileRequest = new MutableLiveData<>();
    /**
     * Exposed through getUpdateResult; set only after a refetched profile has been saved.
     */
    private final MutableLiveData<CommonApiResponse> updateProfileResult = new MutableLiveData<>();
    /**
     * Posting a part here makes the switchMap call uploadFile.
     */
    private final MutableLiveData<MultipartBody.Part> imageFilePart = new MutableLiveData<>();
    /**
     * switchMap outputs run their repository call only while observed; the observeForever calls
     * keep each one active for the ViewModel's lifetime, and a new input drops the previous
     * source.
     */
    private final LiveData<ValueHolder<ProfileResponse>> profileResponse;
    private final LiveData<ValueHolder<UploadResponse>> uploadResponse;
    private final LiveData<ValueHolder<CommonApiResponse>> updateResult;
    private final LiveData<ValueHolder<CommonApiResponse>> sendOtpResult;
    /**
     * Posting a token starts fetchProfile; in this class it is posted only after a successful
     * update.
     */
    private final MutableLiveData<String> accessToken;
    /**
     * Callbacks kept so onCleared can remove them from their fields.
     */
    private Observable.OnPropertyChangedCallback nameWatcher;
    private Observable.OnPropertyChangedCallback phoneWatcher;
    private Observable.OnPropertyChangedCallback addressWatcher;

    /**
     * Sent as the picture value of every update request; set from the cached profile on reconnect
     * and from a successful upload.
     */
    private String profileId;

    /**
     * Constructor
     *
     * @param appRepository    instance of [AppRepository]
     * @param networkLiveData  instance of [NetworkLiveData]
     * @param resourceProvider instance of [StringResourceProvider]
     */
    public EditProfileViewModel(final AppRepository appRepository,
                                final NetworkLiveData networkLiveData,
                                final StringResourceProvider resourceProvider) {
        // Assigned before the switchMap that reads it; the other inputs are field initializers, so
        // they already exist when the constructor body starts.
        accessToken = new MutableLiveData<>();
        // Example: posting "abc" to accessToken calls fetchProfile("Bearer abc").
        profileResponse = Transformations.switchMap(accessToken, new Function<String, LiveData<ValueHolder<ProfileResponse>>>() {
            @Override
            public LiveData<ValueHolder<ProfileResponse>> apply(String it) {
                return appRepository.fetchProfile("Bearer " + it);
            }
        });
        uploadResponse = Transformations.switchMap(imageFilePart, new Function<MultipartBody.Part, LiveData<ValueHolder<UploadResponse>>>() {
            @Override
            public LiveData<ValueHolder<UploadResponse>> apply(MultipartBody.Part it) {
                return appRepository.uploadFile(it);
            }
        });
        // The update and OTP calls read the token from the repository at trigger time rather than
        // from accessToken.
        updateResult = Transformations.switchMap(updateProfileRequest, new Function<UpdateProfileRequest, LiveData<ValueHolder<CommonApiResponse>>>() {
            @Override
            public LiveData<ValueHolder<CommonApiResponse>> apply(UpdateProfileRequest it) {
                return appRepository.updateProfile("Bearer " + appRepository.getAuthToken(), it);
            }
        });
        sendOtpResult = Transformations.switchMap(sendOtpRequest, new Function<ProfileSendOtpRequest, LiveData<ValueHolder<CommonApiResponse>>>() {
            @Override
            public LiveData<ValueHolder<CommonApiResponse>> apply(ProfileSendOtpRequest it) {
                return appRepository.sendProfileOtp("Bearer " + appRepository.getAuthToken(), it);
            }
        });
        this.appRepository = appRepository;
        this.networkLiveData = networkLiveData;
        this.resourceProvider = resourceProvider;
        new MutableLiveData<>();
        // Seeds the error texts so a field flagged invalid has a message even before any watcher
        // runs.
        nameError = new ObservableField<>(resourceProvider.getString(R.string.error_name_empty));
        phoneError = new ObservableField<>(resourceProvider.getString(R.string.error_phone_empty));
        addressError = new ObservableField<>(resourceProvider.getString(R.string.error_address_empty));
        // observeForever because a ViewModel has no lifecycle owner; onCleared removes this
        // observer.
        this.networkLiveData.observeForever(networkObserver = new Observer<ConnectionState>() {
            @Override
            public final void onChanged(ConnectionState connectionState) {
                if (connectionState != null) {
                    switch (connectionState) {
                        case CONNECTED:
                            // On every CONNECTED the form is overwritten from the cached profile,
                            // so edits in progress are replaced on reconnect; only the profile
                            // itself is null-checked, so its data, contact, phone, name and
                            // address must all be present.
                            ProfileResponse profileResponse = appRepository.getProfile();
                            if (profileResponse != null) {
                                profilePicture.set(profileResponse.getData().getPicture());
                                // profileId starts as the cached picture value, so an update sent
                                // without a new upload carries the existing picture.
                                profileId = profileResponse.getData().getPicture();
                                phoneIso2.set(profileResponse.getData().getContact().getPhone().getIso2());
                                phoneCountry.set(profileResponse.getData().getContact().getPhone().getCountry());
                                phoneDialCode.set(profileResponse.getData().getContact().getPhone().getDialCode());
                                nameField.set(profileResponse.getData().getName().getUserName());
                                phoneField.set(profileResponse.getData().getContact().getPhone().getNumber());
                                addressField.set(profileResponse.getData().getAddress().getStreetAddress());
                            }

                            // The same errorMessage channel carries these connectivity keys as
                            // well as server errors, so its consumer receives both.
                            errorMessage.postValue("network_available");
                            break;
                        case DISCONNECTED:
                            errorMessage.postValue("network_unavailable");
                            break;
                        default:
                    }
                }

            }
        });

        // Runs on every change to nameField: the valid flag is updated each time, while the error
        // text changes only when showErrors is true.
        this.nameWatcher = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                Validator.Companion validator = Validator.Companion;
                Object value = nameField.get();
                if (value == null) {
                    // A null field value ends here with NullPointerException, so nameField must
                    // never be set to null.
                    throw new NullPointerException();
                }

                boolean valid = validator.isNameValid((String) value);
                if (valid) {
                    nameValid.set(true);
                } else {
                    if (showErrors.get()) {
                        nameError.set(resourceProvider.getString(R.string.error_name_empty));
                    }

                    nameValid.set(false);
                }

            }
        };
        this.nameField.addOnPropertyChangedCallback(nameWatcher);
        // Checks the address with the same isNameValid rule as the name and follows the same flag
        // and error-text rules.
        this.addressWatcher = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                Validator.Companion validator = Validator.Companion;
                Object value = addressField.get();
                if (value == null) {
                    throw new NullPointerException();
                }

                boolean valid = validator.isNameValid((String) value);
                if (valid) {
                    addressValid.set(true);
                } else {
                    if (showErrors.get()) {
                        addressError.set(resourceProvider.getString(R.string.error_address_empty));
                    }

                    addressValid.set(false);
                }

            }
        };
        this.addressField.addOnPropertyChangedCallback(addressWatcher);
        // Picks the error text from the value: "" gives error_phone_empty, and a non-empty value
        // the validator rejects, such as "12", gives please_enter_valid_number.
        this.phoneWatcher = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                Validator.Companion validator = Validator.Companion;
                Object value = phoneField.get();
                if (value == null) {
                    throw new NullPointerException();
                }

                boolean valid = validator.isPhoneValid((String) value);
                if (valid) {
                    phoneValid.set(true);
                } else {
                    if (showErrors.get()) {
                        phoneError.set(resourceProvider.getString(((String) value).length() == 0 ? R.string.error_phone_empty : R.string.please_enter_valid_number));
                    }

                    phoneValid.set(false);
                }

            }
        };
        this.phoneField.addOnPropertyChangedCallback(phoneWatcher);
        // Handles the update call's outcome; failures surface through errorMessage, while success
        // is reported only after the profile refetch completes.
        updateResult.observeForever(new Observer<ValueHolder<CommonApiResponse>>() {
            @Override
            public final void onChanged(ValueHolder<CommonApiResponse> result) {
                // Loading is cleared first, so the spinner stops whatever the outcome, including a
                // null result.
                loadingState.postValue(new Pair<>(false, ""));
                if (result != null) {
                    CommonApiResponse commonApiResponse = (CommonApiResponse) result.getData();
                    // message keeps the server text when there is one and "" otherwise; the code
                    // switch below uses it to choose between that text and a fallback key.
                    String message = "";
                    CommonApiResponse response = (CommonApiResponse) result.getData();
                    if (response != null) {
                        CharSequence responseMessage = response.getMessage();
                        if (responseMessage != null) {
                            message = String.valueOf(responseMessage);
                        }
                    }

                    if (commonApiResponse != null) {
                        boolean status = commonApiResponse.getStatus();
                        // On success the token is fed back into accessToken, which refetches the
                        // profile. observeProfileResponse then saves it and reports the update, so
                        // the screen leaves only once the cached copy matches the update.
                        if (status) {
                            // Reload the profile with the current token
                            accessToken.postValue(appRepository.getAuthToken());
                        } else if (!status) {
                            errorMessage.postValue(commonApiResponse.getMessage());
                        }
                    }

                    // Codes 500, 1000 and 1001 map to errorMessage, preferring the server text;
                    // for example, code 500 with no message posts "SERVER_CONNECTION_ERROR". Other
                    // codes post nothing. If a failed status has already posted, postValue
                    // delivers only the latest value still pending.
                    IntHolder error = result.getApp();
                    if (error != null) {
                        int code = error.getValue();
                        switch (code) {
                            case 500:
                                errorMessage.postValue(message.length() == 0 ? "SERVER_CONNECTION_ERROR" : message);
                                break;
                            case 1000:
                                errorMessage.postValue(message.length() == 0 ? "unexpected_error" : message);
                                break;
                            case 1001:
                                errorMessage.postValue(message.length() == 0 ? "network_unavailable" : message);
                                break;
                            default:
                        }
                    }
                }

            }
        });

        // Registers the other three result observers so responses are handled from construction
        // on; calling any of these again would add a second observer and handle each result twice.
        observeProfileResponse();
        observeSendOtpResult();
        observeUploadResponse();
    }

    /**
     * Turns upload results into loading and error updates; on success the returned data becomes
     * the picture id for the next update, and the form itself is left unchanged.
     */
    public final void observeUploadResponse() {
        uploadResponse.observeForever(new Observer<ValueHolder<UploadResponse>>() {
            @Override
            public final void onChanged(ValueHolder<UploadResponse> result) {
                loadingState.postValue(new Pair<>(false, ""));
                if (result != null) {
                    UploadResponse uploadResponse = (UploadResponse) result.getData();
                    String message = "";
                    UploadResponse response = (UploadResponse) result.getData();
                    if (response != null) {
                        CharSequence responseMessage = response.getMessage();
                        if (responseMessage != null) {
                            message = String.valueOf(responseMessage);
                        }
                    }

                    if (uploadResponse != null) {
                        boolean status = uploadResponse.getStatus();
                        if (status) {
                            // Only profileId changes, so the new picture takes effect with the
                            // next submitProfileUpdate.
                            setProfileId(uploadResponse.getData());
                        } else if (!status) {
                            errorMessage.postValue(uploadResponse.getMessage());
                        }
                    }

                    // Same code mapping as the other result observers: server text is preferred,
                    // and any code other than 500, 1000 or 1001 is ignored.
                    IntHolder error = result.getApp();
                    if (error != null) {
                        int code = error.getValue();
                        switch (code) {
                            case 500:
                                errorMessage.postValue(message.length() == 0 ? "SERVER_CONNECTION_ERROR" : message);
                                break;
                            case 1000:
                                errorMessage.postValue(message.length() == 0 ? "unexpected_error" : message);
                                break;
                            case 1001:
                                errorMessage.postValue(message.length() == 0 ? "network_unavailable" : message);
                                break;
                            default:
                        }
                    }
                }

            }
        });
    }


    public final ObservableField<String> getAddressError() {
        return this.addressError;
    }


    public final ObservableField<String> getAddressField() {
        return this.addressField;
    }


    public final ObservableBoolean getAddressValid() {
        return this.addressValid;
    }

    /**
     * Getter for error message LiveData
     */
    public final MutableLiveData<String> getErrorMessage() {
        return this.errorMessage;
    }


    public final ObservableField<String> getProfilePicture() {
        return this.profilePicture;
    }

    /**
     * Getter for loading state LiveData
     */
    public final MutableLiveData<Pair<Boolean, String>> getLoadingState() {
        return this.loadingState;
    }


    public final ObservableField<String> getNameError() {
        return this.nameError;
    }


    public final ObservableField<String> getNameField() {
        return this.nameField;
    }


    public final ObservableBoolean getNameValid() {
        return this.nameValid;
    }


    public final ObservableField<String> getPhoneDialCode() {
        return this.phoneDialCode;
    }


    public final ObservableField<String> getPhoneCountry() {
        return this.phoneCountry;
    }


    public final ObservableField<String> getPhoneIso2() {
        return this.phoneIso2;
    }


    /**
     * Number used in the latest OTP request, for the view to show or compare.
     */
    public final ObservableField<String> getLastSentPhone() {
        return this.lastSentPhone;
    }

    /**
     * Removes the name and phone field callbacks when the ViewModel is cleared
     */
    @Override
    protected void onCleared() {
        // Base cleanup runs first, then the callbacks and the network observer are detached so
        // they no longer reference this ViewModel.
        super.onCleared();
        this.nameField.removeOnPropertyChangedCallback(this.nameWatcher);
        this.phoneField.removeOnPropertyChangedCallback(this.phoneWatcher);
        // Without this, networkLiveData keeps the forever observer and keeps repopulating the
        // form.
        networkLiveData.removeObserver(networkObserver);
    }


    public final ObservableField<String> getPhoneError() {
        return this.phoneError;
    }


    public final ObservableField<String> getPhoneField() {
        return this.phoneField;
    }


    public final ObservableBoolean getPhoneValid() {
        return this.phoneValid;
    }


    public final SingleLiveEvent<String> getMessageEvent() {
        return this.messageEvent;
    }


    public final ObservableField<String> getOtpCode() {
        return this.otpCode;
    }

    /**
     * Returns updateProfileResult, which fires after the refetched profile is saved, not the raw
     * update LiveData.
     */
    public final MutableLiveData<CommonApiResponse> getUpdateResult() {
        return this.updateProfileResult;
    }

    public final ObservableBoolean getShowErrors() {
        return this.showErrors;
    }

    public final ObservableBoolean getIsSending() {
        return this.isSending;
    }

    /**
     * Handles the OTP send outcome: a success message goes to messageEvent, and failures and error
     * codes go to errorMessage.
     */
    public final void observeSendOtpResult() {
        sendOtpResult.observeForever(new Observer<ValueHolder<CommonApiResponse>>() {
            @Override
            public final void onChanged(ValueHolder<CommonApiResponse> result) {
                loadingState.postValue(new Pair<>(false, ""));
                if (result != null) {
                    CommonApiResponse commonApiResponse = (CommonApiResponse) result.getData();
                    String message = "";
                    CommonApiResponse response = (CommonApiResponse) result.getData();
                    if (response != null) {
                        CharSequence responseMessage = response.getMessage();
                        if (responseMessage != null) {
                            message = String.valueOf(responseMessage);
                        }
                    }

                    if (commonApiResponse != null) {
                        boolean status = commonApiResponse.getStatus();
                        if (status) {
                            // Success is reported through messageEvent, keeping it apart from the
                            // error channel.
                            messageEvent.postValue(commonApiResponse.getMessage());
                        } else if (!status) {
                            errorMessage.postValue(commonApiResponse.getMessage());
                        }
                    }

                    IntHolder error = result.getApp();
                    if (error != null) {
                        int code = error.getValue();
                        switch (code) {
                            case 500:
                                errorMessage.postValue(message.length() == 0 ? "SERVER_CONNECTION_ERROR" : message);
                                break;
                            case 1000:
                                errorMessage.postValue(message.length() == 0 ? "unexpected_error" : message);
                                break;
                            case 1001:
                                errorMessage.postValue(message.length() == 0 ? "network_unavailable" : message);
                                break;
                            default:
                        }
                    }
                }

            }
        });
    }

    /**
     * Requests an OTP when the phone number differs from the saved one,
     * otherwise validates the fields and sends the profile update
     */
    public final void submitProfileUpdate() {
        // If the cached profile, its data, contact, phone or number is null, the method does
        // nothing: no validation, no OTP and no update.
        ProfileResponse profileResponse = appRepository.getProfile();
        if (profileResponse != null) {
            ProfileData profileData = profileResponse.getData();
            if (profileData != null) {
                Contact contact = profileData.getContact();
                if (contact != null) {
                    Phone phone = contact.getPhone();
                    if (phone != null) {
                        String number = phone.getNumber();
                        if (number != null) {
                            String lastSentNumber = number;
                            // Case-sensitive comparison against the saved number. For example, a
                            // saved "12345" and a field of "12345" go on to validation, while any
                            // difference, even a trailing space, goes to requestOtp and skips the
                            // name and address checks.
                            boolean samePhone = StringsKt.equals(phoneField.get(), lastSentNumber, false);
                            if (!samePhone) {
                                requestOtp();
                            } else {
                                // Set before the checks so the notifyPropertyChanged calls below
                                // re-run the watchers with error texts enabled.
                                showErrors.set(true);
                                Validator.Companion validator = Validator.Companion;
                                Object value = nameField.get();
                                if (value == null) {
                                    throw new NullPointerException();
                                }

                                boolean valid = validator.isNameValid((String) value);
                                if (!valid) {
                                    // Fires the callbacks on nameField, so the watcher sets the
                                    // error text now that showErrors is true. Fields are checked
                                    // one at a time, and an invalid name stops here without
                                    // looking at phone or address.
                                    nameField.notifyPropertyChanged(2);
                                    value = nameField.get();
                                    if (value == null) {
                                        throw new NullPointerException();
                                    }

                                    // Covers only the empty case; other invalid names keep
                                    // whatever text the watcher set.
                                    boolean notEmpty = ((CharSequence) value).length() != 0;
                                    if (!notEmpty) {
                                        nameError.set(resourceProvider.getString(R.string.error_name_empty));
                                    }

                                    nameValid.set(false);
                                } else {
                                    validator = Validator.Companion;
                                    value = phoneField.get();
                                    if (value == null) {
                                        throw new NullPointerException();
                                    }

                                    valid = validator.isPhoneValid((String) value);
                                    if (!valid) {
                                        // Re-runs the phone watcher, then sets the empty or
                                        // invalid-number text explicitly so the message matches
                                        // the current value.
                                        phoneField.notifyPropertyChanged(2);
                                        value = phoneField.get();
                                        if (value == null) {
                                            throw new NullPointerException();
                                        }

                                        boolean notEmpty = ((CharSequence) value).length() != 0;
                                        if (!notEmpty) {
                                            phoneError.set(resourceProvider.getString(R.string.error_phone_empty));
                                        } else {
                                            phoneError.set(resourceProvider.getString(R.string.please_enter_valid_number));
                                        }

                                        phoneValid.set(false);
                                    } else {
                                        validator = Validator.Companion;
                                        value = addressField.get();
                                        if (value == null) {
                                            throw new NullPointerException();
                                        }

                                        valid = validator.isNameValid((String) value);
                                        if (!valid) {
                                            // Same step for the address; a non-empty rejected
                                            // address keeps the text the watcher set.
                                            addressField.notifyPropertyChanged(2);
                                            value = addressField.get();
                                            if (value == null) {
                                                throw new NullPointerException();
                                            }

                                            boolean notEmpty = ((CharSequence) value).length() != 0;
                                            if (!notEmpty) {
                                                addressError.set(resourceProvider.getString(R.string.error_address_empty));
                                            }

                                            addressValid.set(false);
                                        } else {
                                            // Clears the name and phone texts once all three
                                            // checks pass; addressError is left as it was.
                                            nameError.set("");
                                            phoneError.set("");
                                            // Loading shown before the request is posted; the
                                            // update observer clears it, as does the early return
                                            // when no address can be built.
                                            loadingState.postValue(new Pair<>(true, resourceProvider.getString(R.string.loading)));
                                            // A device-picked address takes priority over the
                                            // cached one.
                                            if (addresses.size() != 0) {
                                                // Use the address picked on the device
                                                Address obj = addresses.get(0);
                                                MutableLiveData<UpdateProfileRequest> requestData = updateProfileRequest;
                                                String countryName = obj.getCountryName();
                                                String addressLine = obj.getAddressLine(0);
                                                // Coordinates are stored longitude first, then
                                                // latitude; for example, lon 13.4 and lat 52.5 give
                                                // [13.4, 52.5].
                                                List geo = CollectionsKt.listOf(new Double[]{obj.getLongitude(), obj.getLatitude()});
                                                String locality = obj.getLocality();
                                                String postalCode = obj.getPostalCode();
                                                String adminArea = obj.getAdminArea();
                                                String streetAddress = obj.getAddressLine(0);
                                                String subArea;
                                                // Uses the locality when the sub-admin area is null.
                                                if (obj.getSubAdminArea() != null) {
                                                    subArea = obj.getSubAdminArea();
                                                } else {
                                                    subArea = obj.getLocality();
                                                }

                                                com.dorvito.apollo.data.models.Address profileAddress = new com.dorvito.apollo.data.models.Address(countryName, addressLine, geo, locality, postalCode, adminArea, streetAddress, subArea);
                                                // String.valueOf turns an unset metadata field into
                                                // the text "null" rather than failing.
                                                String country = String.valueOf(phoneCountry.get());
                                                String dialCode = String.valueOf(phoneDialCode.get());
                                                String iso2 = String.valueOf(phoneIso2.get());
                                                Object phoneValue = phoneField.get();
                                                if (phoneValue == null) {
                                                    throw new NullPointerException();
                                                }

                                                Phone updatedPhone = new Phone(country, dialCode, iso2, (String) phoneValue);
                                                Contact updatedContact = new Contact("", updatedPhone);
                                                Object nameValue = nameField.get();
                                                if (nameValue == null) {
                                                    throw new NullPointerException();
                                                }

                                                Name name = new Name((String) nameValue);
                                                // profileId goes through String.valueOf, so an unset
                                                // id is sent as "null".
                                                String picture = String.valueOf(profileId);
                                                UpdateProfileRequest request = new UpdateProfileRequest(profileAddress, updatedContact, name, picture);
                                                // postValue hands the request to the main thread,
                                                // where the switchMap calls updateProfile.
                                                requestData.postValue(request);
                                            } else {
                                                // Fall back to the address of the saved profile
                                                MutableLiveData<UpdateProfileRequest> requestData = updateProfileRequest;
                                                // If the saved profile, its data or its address is
                                                // missing, request stays null and is not handed to
                                                // updateProfileRequest.
                                                UpdateProfileRequest request = null;
                                                // Rebuilds the address from the cached profile's
                                                // fields; geo must hold at least two entries, or
                                                // get(1) throws IndexOutOfBoundsException.
                                                ProfileResponse savedProfile = appRepository.getProfile();
                                                if (savedProfile != null) {
                                                    ProfileData savedData = savedProfile.getData();
                                                    if (savedData != null) {
                                                        com.dorvito.apollo.data.models.Address addr = savedData.getAddress();
                                                        if (addr != null) {
                                                            String x = addr.getCountry();
                                                            String text = addr.getFormattedAddress();
                                                            List geo = CollectionsKt.listOf(new Double[]{(Double) addr.getGeo().get(0), (Double) addr.getGeo().get(1)});
                                                            String type = addr.getLocality();
                                                            String zipCode = addr.getPostalCode();
                                                            String state = addr.getRegion();
                                                            String address = addr.getStreetAddress();
                                                            String region = addr.getSubLocality();
                                                            com.dorvito.apollo.data.models.Address profileAddress = new com.dorvito.apollo.data.models.Address(x, text, geo, type, zipCode, state, address, region);
                                                            String country = String.valueOf(phoneCountry.get());
                                                            String dialCode = String.valueOf(phoneDialCode.get());
                                                            String iso2 = String.valueOf(phoneIso2.get());
                                                            Object phoneValue = phoneField.get();
                                                            if (phoneValue == null) {
                                                                throw new NullPointerException();
                                                            }

                                                            Phone updatedPhone = new Phone(country, dialCode, iso2, (String) phoneValue);
                                                            Contact updatedContact = new Contact("", updatedPhone);
                                                            Object nameValue = nameField.get();
                                                            if (nameValue == null) {
                                                                throw new NullPointerException();
                                                            }

                                                            Name name = new Name((String) nameValue);
                                                            String picture = String.valueOf(profileId);
                                                            request = new UpdateProfileRequest(profileAddress, updatedContact, name, picture);
                                                        }
                                                    }
                                                }

                                                if (request == null) {
                                                    // Nothing to fall back on: the address must be picked.
                                                    loadingState.postValue(new Pair<>(false, ""));
                                                    // Only the address flag and text change here;
                                                    // showErrors is already true from the start of the
                                                    // checks.
                                                    addressError.set(resourceProvider.getString(R.string.error_address_empty));
                                                    addressValid.set(false);
                                                    return;
                                                }
                                                requestData.postValue(request);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

    }

    /**
     * On success the fetched profile is cached and the data of the latest update result is
     * forwarded to updateProfileResult, so updateResult must already hold a value, as it does when
     * the fetch was started by a successful update.
     */
    public final void observeProfileResponse() {
        profileResponse.observeForever(new Observer<ValueHolder<ProfileResponse>>() {
            @Override
            public final void onChanged(ValueHolder<ProfileResponse> result) {
                // Loading cleared first, matching the other result observers.
                loadingState.postValue(new Pair<>(false, ""));
                if (result != null) {
                    ProfileResponse profile = (ProfileResponse) result.getData();
                    String message = "";
                    ProfileResponse response = (ProfileResponse) result.getData();
                    if (response != null) {
                        CharSequence responseMessage = response.getMessage();
                        if (responseMessage != null) {
                            message = String.valueOf(responseMessage);
                        }
                    }

                    if (profile != null) {
                        boolean status = profile.getStatus();
                        if (status) {
                            // Saved before updateProfileResult fires, so anything reading the
                            // cache on that signal sees the new profile.
                            appRepository.saveProfile(profile);
                            updateProfileResult.postValue(updateResult.getValue().getData());
                        } else if (!status) {
                            errorMessage.postValue(profile.getMessage());
                        }
                    }

                    // Same code mapping as the other observers: 500, 1000 and 1001 post the server
                    // text or a fallback key.
                    IntHolder error = result.getApp();
                    if (error != null) {
                        int code = error.getValue();
                        switch (code) {
                            case 500:
                                errorMessage.postValue(message.length() == 0 ? "SERVER_CONNECTION_ERROR" : message);
                                break;
                            case 1000:
                                errorMessage.postValue(message.length() == 0 ? "unexpected_error" : message);
                                break;
                            case 1001:
                                errorMessage.postValue(message.length() == 0 ? "network_unavailable" : message);
                                break;
                            default:
                        }
                    }
                }

            }
        });
    }

    /**
     * Called by the upload observer; also public so the view can set the picture id directly.
     */
    public final void setProfileId(String profileId) {
        this.profileId = profileId;
    }

    /**
     * Returns the live list itself, so additions by the caller are seen by the next
     * submitProfileUpdate.
     */
    public final ArrayList<Address> getAddresses() {
        return this.addresses;
    }

    /**
     * Posts the part only while isSending is true and otherwise drops it without notice; no
     * loading state is shown here, though the upload observer clears it.
     */
    public final void uploadProfileImage(MultipartBody.Part filePart) {
        if (isSending.get()) {
            imageFilePart.postValue(filePart);
        }

    }

    /**
     * Checks only the phone field; name and address are not validated before an OTP is requested.
     */
    public final void requestOtp() {
        showErrors.set(true);
        Validator.Companion validator = Validator.Companion;
        Object value = phoneField.get();
        if (value == null) {
            throw new NullPointerException();
        }

        boolean valid = validator.isPhoneValid((String) value);
        if (!valid) {
            // Re-runs the phone watcher with showErrors now true, then sets the matching text
            // explicitly below.
            phoneField.notifyPropertyChanged(2);
            value = phoneField.get();
            if (value == null) {
                throw new NullPointerException();
            }

            int length = ((CharSequence) value).length();
            boolean notEmpty = length != 0;
            if (!notEmpty) {
                phoneError.set(resourceProvider.getString(R.string.error_phone_empty));
            } else {
                phoneError.set(resourceProvider.getString(R.string.please_enter_valid_number));
            }

            phoneValid.set(false);
        } else {
            // Clears the phone text once the number passes, before the request is sent.
            phoneError.set("");
            ObservableField<String> lastSent = lastSentPhone;
            value = phoneField.get();
            if (value == null) {
                throw new NullPointerException();
            }

            // Recorded before the request is posted, so lastSentPhone reflects the attempt even if
            // the send later fails.
            lastSent.set((String) value);
            // The send-OTP observer clears this loading state when the result arrives.
            loadingState.postValue(new Pair<>(true, resourceProvider.getString(R.string.loading)));
            MutableLiveData<ProfileSendOtpRequest> otpRequest = sendOtpRequest;
            String country = String.valueOf(phoneCountry.get());
            String dialCode = String.valueOf(phoneDialCode.get());
            String iso2 = String.valueOf(phoneIso2.get());
            Object phoneValue = phoneField.get();
            if (phoneValue == null) {
                throw new NullPointerException();
            }

            // Sends the current metadata and number with whatever otpCode holds at this moment.
            ProfileSendOtpRequest request = new ProfileSendOtpRequest(new Phone(country, dialCode, iso2, (String) phoneValue), String.valueOf(otpCode.get()));
            otpRequest.postValue(request);
        }

    }
}
