package com.dorvito.apollo.views.home.uploadinvoice;

import android.content.Context;

import androidx.arch.core.util.Function;
import androidx.databinding.Observable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.t;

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

import j.z;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;

/**
 * Holds the form state for uploading an invoice picture and submitting the invoice, plus the tyre
 * pattern and size lookups. Error text reaches the view mostly as keys such as
 * "network_unavailable", but the picture check posts plain text.
 */
public final class UploadInvoiceViewModel extends ViewModel {
    private final AppRepository appRepository;
    private final NetworkLiveData networkLiveData;
    private final StringResourceProvider resourceProvider;
    private final SingleLiveEvent<String> successMessage = new SingleLiveEvent<>();
    private final ObservableField<String> note = new ObservableField<>("");
    private final t<String> errorMessage = new t<>();
    private final ObservableField<String> quantity = new ObservableField<>();
    private final t<Pair<Boolean, String>> loadingState = new t<>();

    private final ObservableField<String> invoiceField = new ObservableField<>("");
    private final ObservableField<String> amountField = new ObservableField<>("");
    private final ObservableField<String> tyreField = new ObservableField<>("");

    private final ObservableBoolean invoiceValid = new ObservableBoolean(true);
    private final ObservableBoolean amountValid = new ObservableBoolean(true);
    private final ObservableBoolean tyreValid = new ObservableBoolean(true);
    /**
     * Starts false and is set to true by the first submitInvoice call, with nothing resetting it.
     * Before that, invalid input only flips the valid flags.
     */
    private final ObservableBoolean autoClearOnInvalid = new ObservableBoolean(false);
    private final ObservableField<String> discount = new ObservableField<>();
    private final ObservableField<String> tax = new ObservableField<>();

    private final ObservableBoolean uploadInProgress = new ObservableBoolean(false);
    private final ObservableBoolean submitEnabled = new ObservableBoolean(true);
    /**
     * Empty means a new invoice. It affects only the id in the request, not which repository call
     * is used.
     */
    private String invoiceId = "";
    /**
     * Filled by a successful image upload or by setInvoicePicturePath. submitInvoice refuses to
     * send while it is empty.
     */
    private String invoicePicturePath = "";

    private ObservableField<String> invoiceError;
    private ObservableField<String> amountError;
    private ObservableField<String> tyreError;
    private final t<AddInvoiceRequest> invoiceRequest = new t<>();
    private final t<z.c> filePart = new t<>();
    private final LiveData<ValueHolder<UploadResponse>> imageUploadResult;
    private final LiveData<ValueHolder<UploadInvoiceResponse>> invoiceUploadResult;
    private final t<String> tyreSizeRequest = new t<>();
    private final t<TyreSizeResponse> tyreSize = new t<>();
    private final LiveData<ValueHolder<TyreSizeResponse>> tyreSizeResult;

    private final t<TyrePatternResponse> tyrePattern = new t<>();
    private final t<Boolean> tyrePatternRequest = new t<>();
    private final LiveData<ValueHolder<TyrePatternResponse>> tyrePatternResult;

    private Observable.OnPropertyChangedCallback invoiceListener;
    private Observable.OnPropertyChangedCallback amountListener;
    private Observable.OnPropertyChangedCallback tyreListener;

    public UploadInvoiceViewModel(Context context, AppRepository appRepository, NetworkLiveData networkLiveData, StringResourceProvider resourceProvider) {
        super();
        this.appRepository = appRepository;
        this.networkLiveData = networkLiveData;
        this.resourceProvider = resourceProvider;
        invoiceError = new ObservableField<>(resourceProvider.getString(R.string.error_invoice_empty));
        amountError = new ObservableField<>(resourceProvider.getString(R.string.error_amount_empty));
        tyreError = new ObservableField<>(resourceProvider.getString(R.string.error_tyre_empty));
        // switchMap moves to a new upload for each file part, so a result from an earlier part
        // that has not yet arrived is dropped.
        imageUploadResult = Transformations.switchMap(filePart, new Function<z.c, LiveData<ValueHolder<UploadResponse>>>() {
            @Override
            public LiveData<ValueHolder<UploadResponse>> apply(final z.c it) {
                return UploadInvoiceViewModel.this.appRepository.uploadFile(it);
            }
        });

        // invoiceId is still empty at this point, so addInvoice is the one chosen
        LiveData<ValueHolder<UploadInvoiceResponse>> invoiceResult;
        if (invoiceId.length() == 0) {
            invoiceResult = Transformations.switchMap(invoiceRequest, new Function<AddInvoiceRequest, LiveData<ValueHolder<UploadInvoiceResponse>>>() {
                @Override
                public LiveData<ValueHolder<UploadInvoiceResponse>> apply(final AddInvoiceRequest it) {
                    return UploadInvoiceViewModel.this.appRepository.addInvoice("Bearer " + UploadInvoiceViewModel.this.appRepository.getAuthToken(), it);
                }
            });
        } else {
            invoiceResult = Transformations.switchMap(invoiceRequest, new Function<AddInvoiceRequest, LiveData<ValueHolder<UploadInvoiceResponse>>>() {
                @Override
                public LiveData<ValueHolder<UploadInvoiceResponse>> apply(final AddInvoiceRequest it) {
                    return UploadInvoiceViewModel.this.appRepository.submitInvoice("Bearer " + UploadInvoiceViewModel.this.appRepository.getAuthToken(), it);
                }
            });
        }
        // The choice above is fixed here for the ViewModel's lifetime. A later setInvoiceId
        // changes only the id in the request, never this branch.
        invoiceUploadResult = invoiceResult;
        tyreSizeResult = Transformations.switchMap(tyreSizeRequest, new Function<String, LiveData<ValueHolder<TyreSizeResponse>>>() {
            @Override
            public LiveData<ValueHolder<TyreSizeResponse>> apply(final String it) {
                return appRepository.fetchTyreSizes("Bearer " + appRepository.getAuthToken(), it);
            }
        });
        // The Boolean value is ignored; any new value refetches the full pattern list.
        tyrePatternResult = Transformations.switchMap(tyrePatternRequest, new Function<Boolean, LiveData<ValueHolder<TyrePatternResponse>>>() {
            @Override
            public LiveData<ValueHolder<TyrePatternResponse>> apply(final Boolean it) {
                return appRepository.fetchTyrePatterns("Bearer " + appRepository.getAuthToken());
            }
        });
        // Each CONNECTED state refetches patterns, and through observeTyrePattern the sizes too. A
        // null state, or any state other than these two, is ignored.
        networkLiveData.a(new Observer<ConnectionState>() {
            @Override
            public final void onChanged(ConnectionState connectionState) {
                if (connectionState != null) {
                    switch (connectionState) {
                        case CONNECTED:
                            tyrePatternRequest.a(true);
                            errorMessage.a("network_available");
                            break;
                        case DISCONNECTED:
                            errorMessage.a("network_unavailable");
                            break;
                    }
                }
            }
        });
        // The three listeners are kept in fields so onCleared can pass the same instances back.
        // They ignore propertyId, so notifyPropertyChanged(2) in submitInvoice reruns them. The
        // amount and tyre fields are checked with the same name validator as the invoice field.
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
        invoiceField.a(invoiceListener);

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
        amountField.a(amountListener);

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
        tyreField.a(tyreListener);


        // Must run after imageUploadResult is assigned, because the method reads that final field.
        observeImageUpload();

        // The loading state is cleared on every emission, including null. A response whose status
        // is false and which also carries code 500, 1000 or 1001 posts two error messages in a
        // row.
        invoiceUploadResult.a(new Observer<ValueHolder<UploadInvoiceResponse>>() {
            @Override
            public final void onChanged(ValueHolder<UploadInvoiceResponse> val) {
                loadingState.a(new Pair<>(false, ""));
                if (val != null) {
                    UploadInvoiceResponse resp2 = val.getData();
                    // Falls back to "" when the data or its message is null, so each error case
                    // below uses its default key only when the server gave no text.
                    String msg2 = val.getData() == null || val.getData().getMessage() == null ? "" : val.getData().getMessage();
                    if (resp2 != null) {
                        if (resp2.getStatus()) {
                            successMessage.a(resp2.getMessage());
                        } else if (!resp2.getStatus()) {
                            errorMessage.a(resp2.getMessage());
                        }
                    }
                    if (val.getApp() != null) {
                        switch (val.getApp().getValue()) {
                            case 500:
                                errorMessage.a(msg2.length() == 0 ? "SERVER_CONNECTION_ERROR" : msg2);
                                break;
                            case 1000:
                                errorMessage.a(msg2.length() == 0 ? "unexpected_error" : msg2);
                                break;
                            case 1001:
                                errorMessage.a(msg2.length() == 0 ? "network_unavailable" : msg2);
                                break;

                        }
                    }
                }
            }
        });

        // These go last because they read tyreSizeResult and tyrePatternResult, which are assigned
        // earlier in the constructor.
        observeTyreSize();
        observeTyrePattern();
    }

    /**
     * On success it stores the returned data as the picture path. It never touches loadingState.
     */
    public final void observeImageUpload() {
        imageUploadResult.a(new Observer<ValueHolder<UploadResponse>>() {
            @Override
            public final void onChanged(ValueHolder<UploadResponse> val) {
                if (val != null) {
                    UploadResponse resp = val.getData();
                    String msg = val.getData() == null || val.getData().getMessage() == null ? "" : val.getData().getMessage();
                    if (resp != null) {
                        if (resp.getStatus()) {
                            invoicePicturePath = resp.getData();
                        } else if (!resp.getStatus()) {
                            errorMessage.a(resp.getMessage());
                        }
                    }
                    if (val.getApp() != null) {
                        switch (val.getApp().getValue()) {
                            case 500:
                                errorMessage.a(msg.length() == 0 ? "SERVER_CONNECTION_ERROR" : msg);
                                break;
                            case 1000:
                                errorMessage.a(msg.length() == 0 ? "unexpected_error" : msg);
                                break;
                            case 1001:
                                errorMessage.a(msg.length() == 0 ? "network_unavailable" : msg);
                                break;
                        }
                    }
                }
            }
        });
    }

    /**
     * Checks invoice, then amount, then tyre, and stops at the first invalid field. Only one field
     * is marked per call.
     */
    public final void submitInvoice() {
        // From here on, each invalid edit blanks that field's error text.
        autoClearOnInvalid.set(true);
        if (!Validator.Companion.isNameValid(invoiceField.get())) {
            // This reruns the listener, which blanks the error text because autoClearOnInvalid is
            // now true. The empty-field message is then restored just below. A non-empty but
            // invalid value is left with blank error text.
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
                    // Once all three fields pass, any leftover error text is cleared before the
                    // picture check.
                    invoiceError.set("");
                    amountError.set("");
                    tyreError.set("");
                    if (invoicePicturePath.length() == 0) {
                        errorMessage.a("Select invoice picture to upload");
                    } else {
                        // Cleared again when invoiceUploadResult emits.
                        loadingState.a(new Pair<>(true, resourceProvider.getString(R.string.loading)));
                        // a new invoice is sent with the id "0"
                        if (invoiceId.length() == 0) {
                            // The currency is always "INR", and the request carries a single
                            // picture. quantity, tax and discount start unset, so if the view
                            // never sets them, String.valueOf turns them into the text "null".
                            invoiceRequest.a(new AddInvoiceRequest(new Amount("INR", amountField.get()), "0", String.valueOf(quantity.get()), invoiceField.get(), CollectionsKt.listOf(invoicePicturePath), tyreField.get(), String.valueOf(tax.get()), String.valueOf(discount.get())));
                        } else {
                            invoiceRequest.a(new AddInvoiceRequest(new Amount("INR", amountField.get()), invoiceId.toString(), String.valueOf(quantity.get()), invoiceField.get(), CollectionsKt.listOf(invoicePicturePath), tyreField.get(), String.valueOf(tax.get()), String.valueOf(discount.get())));

                        }
                    }
                }
            }

        }
    }

    public final ObservableField<String> getAmountField() {
        return amountField;
    }

    public final ObservableField<String> getAmountError() {
        return amountError;
    }

    public final ObservableBoolean getAmountValid() {
        return amountValid;
    }

    public final t<String> getErrorMessage() {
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

    public final t<Pair<Boolean, String>> getLoadingState() {
        return loadingState;
    }

    public final ObservableField<String> getQuantity() {
        return quantity;
    }

    public final ObservableField<String> getTax() {
        return tax;
    }

    public final ObservableField<String> getDiscount() {
        return discount;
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
     * The callbacks used here are the instances created in the constructor. A new instance would
     * not match them.
     */
    @Override
    protected void onCleared() {
        super.onCleared();
        invoiceField.b(invoiceListener);
        amountField.b(amountListener);
        tyreField.b(tyreListener);
    }

    public final ObservableField<String> getTyreError() {
        return tyreError;
    }

    public final ObservableField<String> getTyreField() {
        return tyreField;
    }

    public final t<TyrePatternResponse> getTyrePattern() {
        return tyrePattern;
    }

    public final t<Boolean> getTyrePatternRequest() {
        return tyrePatternRequest;
    }

    public final t<TyreSizeResponse> getTyreSize() {
        return tyreSize;
    }

    public final t<String> getTyreSizeRequest() {
        return tyreSizeRequest;
    }

    public final ObservableBoolean getTyreValid() {
        return tyreValid;
    }

    public final t<z.c> getFilePart() {
        return filePart;
    }

    public final ObservableBoolean getAutoClearOnInvalid() {
        return autoClearOnInvalid;
    }

    /**
     * A successful pattern response also requests sizes for the first pattern's id, so every
     * pattern fetch leads to a size fetch.
     */
    public final void observeTyrePattern() {
        tyrePatternResult.a(new Observer<ValueHolder<TyrePatternResponse>>() {
            @Override
            public final void onChanged(ValueHolder<TyrePatternResponse> val) {
                if (val != null) {
                    TyrePatternResponse resp = val.getData();
                    String msg = val.getData() == null || val.getData().getMessage() == null ? "" : val.getData().getMessage();
                    if (resp != null) {
                        if (resp.getStatus()) {
                            tyrePattern.a(resp);
                            tyreSizeRequest.a(resp.getData().get(0).get_id());
                        } else if (!resp.getStatus()) {
                            errorMessage.a(resp.getMessage());
                        }
                    }
                    if (val.getApp() != null) {
                        switch (val.getApp().getValue()) {
                            case 500:
                                errorMessage.a(msg.length() == 0 ? "SERVER_CONNECTION_ERROR" : msg);
                                break;
                            case 1000:
                                errorMessage.a(msg.length() == 0 ? "unexpected_error" : msg);
                                break;
                            case 1001:
                                errorMessage.a(msg.length() == 0 ? "network_unavailable" : msg);
                                break;
                        }
                    }
                }
            }
        });
    }

    /**
     * Like the invoice observer, it clears the loading state on every emission, whichever request
     * is in flight.
     */
    public final void observeTyreSize() {
        tyreSizeResult.a(new Observer<ValueHolder<TyreSizeResponse>>() {
            @Override
            public final void onChanged(ValueHolder<TyreSizeResponse> val) {
                loadingState.a(new Pair<>(false, ""));
                if (val != null) {
                    TyreSizeResponse resp = val.getData();
                    String msg = val.getData() == null || val.getData().getMessage() == null ? "" : val.getData().getMessage();
                    if (resp != null) {
                        if (resp.getStatus()) {
                            tyreSize.a(resp);
                        } else if (!resp.getStatus()) {
                            errorMessage.a(resp.getMessage());
                        }
                    }
                    if (val.getApp() != null) {
                        switch (val.getApp().getValue()) {
                            case 500:
                                errorMessage.a(msg.length() == 0 ? "SERVER_CONNECTION_ERROR" : msg);
                                break;
                            case 1000:
                                errorMessage.a(msg.length() == 0 ? "unexpected_error" : msg);
                                break;
                            case 1001:
                                errorMessage.a(msg.length() == 0 ? "network_unavailable" : msg);
                                break;

                        }
                    }
                }
            }
        });
    }

    /**
     * Only affects the id sent by the next submitInvoice. The repository call was chosen in the
     * constructor.
     */
    public final void setInvoiceId(String invoiceId) {
        this.invoiceId = invoiceId;
    }

    /**
     * Overwrites any path stored by an earlier upload. An empty value makes submitInvoice stop at
     * the picture check.
     */
    public final void setInvoicePicturePath(String invoicePicturePath) {
        this.invoicePicturePath = invoicePicturePath;
    }
}
