/*
 * Backs an invoice upload form. It holds the bound text fields, checks them, and sends a picture
 * and then an invoice to the repository. Each request is a value posted into a MutableLiveData
 * trigger (filePart, invoiceRequest, tyrePatternRequest, tyreSizeRequest).
 * Transformations.switchMap turns each trigger into a repository call, and observers registered
 * with observeForever in the constructor turn the results into tyrePattern, tyreSize,
 * invoicePicturePath, successMessage, errorMessage and loadingState. submitInvoice needs
 * invoicePicturePath to be non-empty, so the picture upload (or setInvoicePicturePath) has to come
 * first. A CONNECTED network event starts the pattern fetch, and its first pattern then drives a
 * size fetch.
 */
package com.dorvito.apollo.views.home.uploadinvoice;

import android.content.Context;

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

import com.dorvito.apollo.data.models.requests.aggregation.AddInvoiceRequest;
import com.dorvito.apollo.data.models.requests.aggregation.Amount;
import com.dorvito.apollo.data.models.responses.TyrePatternResponse;
import com.dorvito.apollo.data.models.responses.TyreSizeResponse;
import com.dorvito.apollo.data.models.responses.UploadInvoiceResponse;
import com.dorvito.apollo.data.models.responses.UploadResponse;
import com.dorvito.apollo.utils.ConnectionState;
import com.dorvito.apollo.utils.NetworkLiveData;
import com.dorvito.apollo.utils.Validator;
import com.dorvito.apollosip.R;

import okhttp3.MultipartBody;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import androidx.arch.core.util.Function;

public final class UploadInvoiceViewModel extends ViewModel {
    private final AppRepository appRepository;
    private final NetworkLiveData networkLiveData;
    private final StringResourceProvider resourceProvider;
    /**
     * Receives the server's message when an invoice call reports a true status; it is a
     * SingleLiveEvent rather than a plain LiveData.
     */
    private final SingleLiveEvent<String> successMessage = new SingleLiveEvent<>();
    private final ObservableField<String> note = new ObservableField<>("");
    /**
     * Carries server messages, fixed keys such as "network_unavailable" or
     * "SERVER_CONNECTION_ERROR", literal text, and also "network_available" on reconnect, so an
     * observer sees more than failures here.
     */
    private final MutableLiveData<String> errorMessage = new MutableLiveData<>();
    private final ObservableField<String> invoiceDate = new ObservableField<>();
    /**
     * First is true with the loading text while an invoice request is pending; the invoice and
     * size result observers reset it to false with "".
     */
    private final MutableLiveData<Pair<Boolean, String>> loadingState = new MutableLiveData<>();

    private final ObservableField<String> invoiceField = new ObservableField<>("");
    private final ObservableField<String> amountField = new ObservableField<>("");
    private final ObservableField<String> tyreField = new ObservableField<>("");

    /**
     * The flags start true, so no field shows as invalid until it changes or submitInvoice rejects
     * it.
     */
    private final ObservableBoolean invoiceValid = new ObservableBoolean(true);
    private final ObservableBoolean amountValid = new ObservableBoolean(true);
    private final ObservableBoolean tyreValid = new ObservableBoolean(true);
    /**
     * Stays false until the first submitInvoice; after that, a field edit that fails validation
     * also blanks that field's error text.
     */
    private final ObservableBoolean autoClearOnInvalid = new ObservableBoolean(false);
    private final ObservableField<String> tyreSizeId = new ObservableField<>();
    private final ObservableField<String> tyrePatternId = new ObservableField<>();

    private final ObservableBoolean uploadInProgress = new ObservableBoolean(false);
    private final ObservableBoolean submitEnabled = new ObservableBoolean(true);
    /**
     * Empty means a new invoice, sent through addInvoice; an id means a resubmit of that invoice.
     */
    private String invoiceId = "";
    /**
     * An empty value blocks submitInvoice; a successful upload result or setInvoicePicturePath
     * fills it.
     */
    private String invoicePicturePath = "";

    /**
     * These start as the "empty" messages from resources and are built in the constructor, because
     * they need resourceProvider.
     */
    private ObservableField<String> invoiceError;
    private ObservableField<String> amountError;
    private ObservableField<String> tyreError;
    private final MutableLiveData<AddInvoiceRequest> invoiceRequest = new MutableLiveData<>();
    /**
     * Posting a part here starts an upload through imageUploadResult; the next two fields are the
     * switchMapped results of this trigger and of invoiceRequest.
     */
    private final MutableLiveData<MultipartBody.Part> filePart = new MutableLiveData<>();
    private final LiveData<ValueHolder<UploadResponse>> imageUploadResult;
    private final LiveData<ValueHolder<UploadInvoiceResponse>> invoiceUploadResult;
    /**
     * Holds a tyre pattern id; each new value fetches the sizes for that id.
     */
    private final MutableLiveData<String> tyreSizeRequest = new MutableLiveData<>();
    private final MutableLiveData<TyreSizeResponse> tyreSize = new MutableLiveData<>();
    private final LiveData<ValueHolder<TyreSizeResponse>> tyreSizeResult;

    private final MutableLiveData<TyrePatternResponse> tyrePattern = new MutableLiveData<>();
    /**
     * Only the arrival of a value matters; the Boolean itself is ignored, and any post refetches
     * the patterns.
     */
    private final MutableLiveData<Boolean> tyrePatternRequest = new MutableLiveData<>();
    private final LiveData<ValueHolder<TyrePatternResponse>> tyrePatternResult;

    /**
     * The listeners and the network observer are kept in fields so that onCleared can detach these
     * exact instances.
     */
    private Observable.OnPropertyChangedCallback invoiceListener;
    private Observable.OnPropertyChangedCallback amountListener;
    private Observable.OnPropertyChangedCallback tyreListener;
    private Observer<ConnectionState> networkObserver;

    public UploadInvoiceViewModel(Context context, AppRepository appRepository, NetworkLiveData networkLiveData, StringResourceProvider resourceProvider) {
        super();
        this.appRepository = appRepository;
        this.networkLiveData = networkLiveData;
        this.resourceProvider = resourceProvider;
        invoiceError = new ObservableField<>(resourceProvider.getString(R.string.error_invoice_empty));
        amountError = new ObservableField<>(resourceProvider.getString(R.string.error_amount_empty));
        tyreError = new ObservableField<>(resourceProvider.getString(R.string.error_tyre_empty));
        // With switchMap, a new part switches to the LiveData of the new upload, so results from
        // an earlier upload still in flight are no longer passed on.
        imageUploadResult = Transformations.switchMap(filePart, new Function<MultipartBody.Part, LiveData<ValueHolder<UploadResponse>>>() {
            @Override
            public LiveData<ValueHolder<UploadResponse>> apply(final MultipartBody.Part it) {
                return UploadInvoiceViewModel.this.appRepository.uploadFile(it);
            }
        });

        // The call is chosen per request, since setInvoiceId comes after construction.
        LiveData<ValueHolder<UploadInvoiceResponse>> invoiceResult;
        invoiceResult = Transformations.switchMap(invoiceRequest, new Function<AddInvoiceRequest, LiveData<ValueHolder<UploadInvoiceResponse>>>() {
            @Override
            public LiveData<ValueHolder<UploadInvoiceResponse>> apply(final AddInvoiceRequest it) {
                // invoiceId is read when the request reaches this function, not when it was
                // posted. Both calls send the stored token with a "Bearer " prefix.
                if (invoiceId.length() == 0) {
                    return UploadInvoiceViewModel.this.appRepository.addInvoice("Bearer " + UploadInvoiceViewModel.this.appRepository.getAuthToken(), it);
                } else {
                    return UploadInvoiceViewModel.this.appRepository.submitInvoice("Bearer " + UploadInvoiceViewModel.this.appRepository.getAuthToken(), it);
                }
            }
        });
        invoiceUploadResult = invoiceResult;
        tyreSizeResult = Transformations.switchMap(tyreSizeRequest, new Function<String, LiveData<ValueHolder<TyreSizeResponse>>>() {
            @Override
            public LiveData<ValueHolder<TyreSizeResponse>> apply(final String it) {
                // The size list is requested for one pattern id, the trigger's value.
                return appRepository.fetchTyreSizes("Bearer " + appRepository.getAuthToken(), it);
            }
        });
        tyrePatternResult = Transformations.switchMap(tyrePatternRequest, new Function<Boolean, LiveData<ValueHolder<TyrePatternResponse>>>() {
            @Override
            public LiveData<ValueHolder<TyrePatternResponse>> apply(final Boolean it) {
                return appRepository.fetchTyrePatterns("Bearer " + appRepository.getAuthToken());
            }
        });
        // observeForever has no lifecycle owner, so this observer stays until onCleared removes
        // it. If the network LiveData already holds CONNECTED, LiveData delivers it at once and
        // patterns are fetched right away.
        networkLiveData.observeForever(networkObserver = new Observer<ConnectionState>() {
            @Override
            public final void onChanged(ConnectionState connectionState) {
                if (connectionState != null) {
                    switch (connectionState) {
                        case CONNECTED:
                            tyrePatternRequest.postValue(true);
                            // Null and any state other than these two are ignored.
                            errorMessage.postValue("network_available");
                            break;
                        case DISCONNECTED:
                            errorMessage.postValue("network_unavailable");
                            break;
                    }
                }
            }
        });
        // Runs on every change of invoiceField. Example: after one submit, the user clears the
        // field; autoClearOnInvalid is then true, so invoiceError becomes "" and invoiceValid
        // false. Before any submit the error text is left alone.
        invoiceListener = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                if (Validator.Companion.isNameValid(invoiceField.get())) {
                    invoiceValid.set(true);
                } else {
                    if (autoClearOnInvalid.get() == true)
                        invoiceError.set("");
                    invoiceValid.set(false);
                }
            }
        };
        invoiceField.addOnPropertyChangedCallback(invoiceListener);

        // The amount is checked with the same isNameValid rule as the invoice number, and follows
        // the same clearing rule.
        amountListener = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                if (Validator.Companion.isNameValid(amountField.get())) {
                    amountValid.set(true);
                } else {
                    if (autoClearOnInvalid.get() == true)
                        amountError.set("");
                    amountValid.set(false);
                }
            }
        };
        amountField.addOnPropertyChangedCallback(amountListener);

        // Same rule again for the tyre field and tyreError.
        tyreListener = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                if (Validator.Companion.isNameValid(tyreField.get())) {
                    tyreValid.set(true);
                } else {
                    if (autoClearOnInvalid.get() == true)
                        tyreError.set("");
                    tyreValid.set(false);
                }
            }
        };
        tyreField.addOnPropertyChangedCallback(tyreListener);


        // Registering the result observers here means that responses update state even when no
        // view is observing the result LiveData.
        observeImageUpload();

        // Hides the loader first, then maps a true status to successMessage and a false one to
        // errorMessage. After that it maps app codes 500, 1000 and 1001 to errorMessage. If
        // several postValue calls run before the main thread handles them, LiveData delivers only
        // the last one.
        invoiceUploadResult.observeForever(new Observer<ValueHolder<UploadInvoiceResponse>>() {
            @Override
            public final void onChanged(ValueHolder<UploadInvoiceResponse> val) {
                loadingState.postValue(new Pair<>(false, ""));
                if (val != null) {
                    UploadInvoiceResponse resp2 = val.getData();
                    // msg2 is "" when there is no body or the body has no message; the fallback
                    // keys below depend on that.
                    String msg2 = val.getData() == null || val.getData().getMessage() == null ? "" : val.getData().getMessage();
                    if (resp2 != null) {
                        if (resp2.getStatus()) {
                            successMessage.postValue(resp2.getMessage());
                        } else if (!resp2.getStatus()) {
                            errorMessage.postValue(resp2.getMessage());
                        }
                    }
                    // Example: app value 500 with no body gives msg2 "", so
                    // "SERVER_CONNECTION_ERROR" is posted. With a body message, that message is
                    // posted instead.
                    if (val.getApp() != null) {
                        switch (val.getApp().getValue()) {
                            case 500:
                                errorMessage.postValue(msg2.length() == 0 ? "SERVER_CONNECTION_ERROR" : msg2);
                                break;
                            case 1000:
                                errorMessage.postValue(msg2.length() == 0 ? "unexpected_error" : msg2);
                                break;
                            case 1001:
                                errorMessage.postValue(msg2.length() == 0 ? "network_unavailable" : msg2);
                                break;

                        }
                    }
                }
            }
        });

        // Each observe* call adds a new observer, so calling one of them again would handle every
        // later result twice.
        observeTyreSize();
        observeTyrePattern();
    }

    /**
     * On a true status the server's data becomes the picture path that submitInvoice sends. This
     * observer never touches loadingState.
     */
    public final void observeImageUpload() {
        imageUploadResult.observeForever(new Observer<ValueHolder<UploadResponse>>() {
            @Override
            public final void onChanged(ValueHolder<UploadResponse> val) {
                if (val != null) {
                    UploadResponse resp = val.getData();
                    String msg = val.getData() == null || val.getData().getMessage() == null ? "" : val.getData().getMessage();
                    if (resp != null) {
                        if (resp.getStatus()) {
                            invoicePicturePath = resp.getData();
                        } else if (!resp.getStatus()) {
                            errorMessage.postValue(resp.getMessage());
                        }
                    }
                    if (val.getApp() != null) {
                        switch (val.getApp().getValue()) {
                            case 500:
                                errorMessage.postValue(msg.length() == 0 ? "SERVER_CONNECTION_ERROR" : msg);
                                break;
                            case 1000:
                                errorMessage.postValue(msg.length() == 0 ? "unexpected_error" : msg);
                                break;
                            case 1001:
                                errorMessage.postValue(msg.length() == 0 ? "network_unavailable" : msg);
                                break;
                        }
                    }
                }
            }
        });
    }

    /**
     * Sets autoClearOnInvalid first, then checks invoice, amount and tyre in that order and
     * returns at the first failure, so each call flags at most one field. Example: invoice valid
     * and amount "" means amountError gets the empty message, amountValid becomes false, and
     * nothing is sent.
     */
    public final void submitInvoice() {
        autoClearOnInvalid.set(true);
        if (!Validator.Companion.isNameValid(invoiceField.get())) {
            // Firing the listener blanks the error text, because autoClearOnInvalid is now true.
            // The next line restores the message only for empty text, so a non-empty invalid value
            // ends up with a blank error.
            invoiceField.notifyPropertyChanged(2);

            if (invoiceField.get().length() == 0) {
                invoiceError.set(resourceProvider.getString(R.string.error_invoice_empty));
            }
            invoiceValid.set(false);
            return;
        } else {
            if (!Validator.Companion.isNameValid(amountField.get())) {
                amountField.notifyPropertyChanged(2);

                if (amountField.get().length() == 0) {
                    amountError.set(resourceProvider.getString(R.string.error_amount_empty));
                }
                amountValid.set(false);
                return;
            } else {
                if (!Validator.Companion.isNameValid(tyreField.get())) {
                    tyreField.notifyPropertyChanged(2);

                    if (tyreField.get().length() == 0) {
                        tyreError.set(resourceProvider.getString(R.string.error_tyre_empty));
                    }
                    tyreValid.set(false);
                    return;
                } else {
                    // Every field passed, so all three error texts are cleared before the picture
                    // check.
                    invoiceError.set("");
                    amountError.set("");
                    tyreError.set("");
                    // No picture means the text is posted directly, and the loader is not shown.
                    if (invoicePicturePath.length() == 0) {
                        errorMessage.postValue("Select invoice picture to upload");
                    } else {
                        // The loader is shown before the request is posted; the invoice result
                        // observer hides it again.
                        loadingState.postValue(new Pair<>(true, resourceProvider.getString(R.string.loading)));
                        // a new invoice is sent with the id "0"
                        if (invoiceId.length() == 0) {
                            // The currency is always "INR", and the request carries a single
                            // picture. invoiceDate, tyrePatternId and tyreSizeId start unset, so if the view
                            // never sets them, String.valueOf turns them into the text "null".
                            invoiceRequest.postValue(new AddInvoiceRequest(new Amount("INR", amountField.get()), "0", String.valueOf(invoiceDate.get()), invoiceField.get(), CollectionsKt.listOf(invoicePicturePath), tyreField.get(), String.valueOf(tyrePatternId.get()), String.valueOf(tyreSizeId.get())));
                        } else {
                            // A resubmit differs from a new invoice only in carrying invoiceId
                            // where a new one has "0".
                            invoiceRequest.postValue(new AddInvoiceRequest(new Amount("INR", amountField.get()), invoiceId, String.valueOf(invoiceDate.get()), invoiceField.get(), CollectionsKt.listOf(invoicePicturePath), tyreField.get(), String.valueOf(tyrePatternId.get()), String.valueOf(tyreSizeId.get())));

                        }
                    }
                }
            }

        }
    }

    /**
     * The getters return the live objects, so view bindings and observers read and write these
     * same instances.
     */
    public final ObservableField<String> getAmountField() {
        return amountField;
    }

    public final ObservableField<String> getAmountError() {
        return amountError;
    }

    public final ObservableBoolean getAmountValid() {
        return amountValid;
    }

    public final MutableLiveData<String> getErrorMessage() {
        return errorMessage;
    }

    public final ObservableField<String> getNote() {
        return note;
    }

    public final ObservableField<String> getInvoiceError() {
        return invoiceError;
    }

    public final ObservableField<String> getInvoiceField() {
        return invoiceField;
    }

    public final ObservableBoolean getInvoiceValid() {
        return invoiceValid;
    }

    public final MutableLiveData<Pair<Boolean, String>> getLoadingState() {
        return loadingState;
    }

    public final ObservableField<String> getInvoiceDate() {
        return invoiceDate;
    }

    public final ObservableField<String> getTyrePatternId() {
        return tyrePatternId;
    }

    public final ObservableField<String> getTyreSizeId() {
        return tyreSizeId;
    }

    public final ObservableBoolean getUploadInProgress() {
        return uploadInProgress;
    }

    public final ObservableBoolean getSubmitEnabled() {
        return submitEnabled;
    }

    public final SingleLiveEvent<String> getSuccessMessage() {
        return successMessage;
    }

    /**
     * Detaches the three field listeners and the network observer that the constructor attached.
     */
    @Override
    protected void onCleared() {
        super.onCleared();
        invoiceField.removeOnPropertyChangedCallback(invoiceListener);
        amountField.removeOnPropertyChangedCallback(amountListener);
        tyreField.removeOnPropertyChangedCallback(tyreListener);
        networkLiveData.removeObserver(networkObserver);
    }

    public final ObservableField<String> getTyreError() {
        return tyreError;
    }

    public final ObservableField<String> getTyreField() {
        return tyreField;
    }

    public final MutableLiveData<TyrePatternResponse> getTyrePattern() {
        return tyrePattern;
    }

    /**
     * Posting any value here refetches the tyre patterns, and through them the first pattern's
     * sizes.
     */
    public final MutableLiveData<Boolean> getTyrePatternRequest() {
        return tyrePatternRequest;
    }

    public final MutableLiveData<TyreSizeResponse> getTyreSize() {
        return tyreSize;
    }

    public final MutableLiveData<String> getTyreSizeRequest() {
        return tyreSizeRequest;
    }

    public final ObservableBoolean getTyreValid() {
        return tyreValid;
    }

    /**
     * The view posts a multipart part here to start the picture upload.
     */
    public final MutableLiveData<MultipartBody.Part> getFilePart() {
        return filePart;
    }

    public final ObservableBoolean getAutoClearOnInvalid() {
        return autoClearOnInvalid;
    }

    /**
     * A successful pattern response also requests sizes for the first pattern's id, so every
     * pattern fetch that lists a pattern leads to a size fetch.
     */
    public final void observeTyrePattern() {
        tyrePatternResult.observeForever(new Observer<ValueHolder<TyrePatternResponse>>() {
            @Override
            public final void onChanged(ValueHolder<TyrePatternResponse> val) {
                if (val != null) {
                    TyrePatternResponse resp = val.getData();
                    String msg = val.getData() == null || val.getData().getMessage() == null ? "" : val.getData().getMessage();
                    if (resp != null) {
                        if (resp.getStatus()) {
                            tyrePattern.postValue(resp);
                            // An empty pattern list requests no sizes. Otherwise the first
                            // pattern's id becomes the size request.
                            if (!resp.getData().isEmpty())
                                tyreSizeRequest.postValue(resp.getData().get(0).get_id());
                        } else if (!resp.getStatus()) {
                            errorMessage.postValue(resp.getMessage());
                        }
                    }
                    if (val.getApp() != null) {
                        switch (val.getApp().getValue()) {
                            case 500:
                                errorMessage.postValue(msg.length() == 0 ? "SERVER_CONNECTION_ERROR" : msg);
                                break;
                            case 1000:
                                errorMessage.postValue(msg.length() == 0 ? "unexpected_error" : msg);
                                break;
                            case 1001:
                                errorMessage.postValue(msg.length() == 0 ? "network_unavailable" : msg);
                                break;
                        }
                    }
                }
            }
        });
    }

    public final void observeTyreSize() {
        tyreSizeResult.observeForever(new Observer<ValueHolder<TyreSizeResponse>>() {
            @Override
            public final void onChanged(ValueHolder<TyreSizeResponse> val) {
                // This runs for every size result, including the automatic fetches that follow
                // patterns, so it can also hide a loader shown for a pending invoice.
                loadingState.postValue(new Pair<>(false, ""));
                if (val != null) {
                    TyreSizeResponse resp = val.getData();
                    String msg = val.getData() == null || val.getData().getMessage() == null ? "" : val.getData().getMessage();
                    if (resp != null) {
                        if (resp.getStatus()) {
                            tyreSize.postValue(resp);
                        } else if (!resp.getStatus()) {
                            errorMessage.postValue(resp.getMessage());
                        }
                    }
                    if (val.getApp() != null) {
                        switch (val.getApp().getValue()) {
                            case 500:
                                errorMessage.postValue(msg.length() == 0 ? "SERVER_CONNECTION_ERROR" : msg);
                                break;
                            case 1000:
                                errorMessage.postValue(msg.length() == 0 ? "unexpected_error" : msg);
                                break;
                            case 1001:
                                errorMessage.postValue(msg.length() == 0 ? "network_unavailable" : msg);
                                break;

                        }
                    }
                }
            }
        });
    }

    /**
     * A non-empty id makes the next submitInvoice a resubmit of that invoice.
     */
    public final void setInvoiceId(String invoiceId) {
        // This takes effect for requests that reach the switchMap after the call.
        this.invoiceId = invoiceId;
    }

    /**
     * A path set here passes the picture check in submitInvoice without any upload through
     * filePart.
     */
    public final void setInvoicePicturePath(String invoicePicturePath) {
        this.invoicePicturePath = invoicePicturePath;
    }
}
