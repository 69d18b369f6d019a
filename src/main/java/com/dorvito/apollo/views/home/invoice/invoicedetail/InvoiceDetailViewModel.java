/*
 * Holds the state an invoice detail screen binds to: a title field that starts empty, an invoice
 * data field and a network message stream. From construction until onCleared it listens to a
 * shared NetworkLiveData. Each connected or disconnected state it sees becomes a fixed text posted
 * to the message stream.
 */
package com.dorvito.apollo.views.home.invoice.invoicedetail;

import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;

import com.dorvito.apollo.data.models.responses.InvoiceData;
import com.dorvito.apollo.utils.ConnectionState;
import com.dorvito.apollo.utils.NetworkLiveData;

import app.data.repo.AppRepository;
import app.di.SingleLiveEvent;
import app.di.StringResourceProvider;

public final class InvoiceDetailViewModel extends ViewModel {
    private final MutableLiveData<String> networkMessage;
    private final NetworkLiveData networkLiveData;
    /**
     * Kept so that onCleared can detach the exact observer instance that was registered on
     * networkLiveData.
     */
    private Observer<ConnectionState> networkObserver;
    private final ObservableField<String> title;
    private final ObservableField<InvoiceData> invoiceData;

    public final MutableLiveData<String> getNetworkMessage() {
        return this.networkMessage;
    }

    public final ObservableField<String> getTitle() {
        return this.title;
    }

    public final ObservableField<InvoiceData> getInvoiceData() {
        return this.invoiceData;
    }

    public InvoiceDetailViewModel(NetworkLiveData networkLiveData,
                                  AppRepository appRepository,
                                  StringResourceProvider resourceProvider) {
        super();
        this.networkLiveData = networkLiveData;
        this.invoiceData= new ObservableField<>();
        new SingleLiveEvent<>();
        this.networkMessage= new MutableLiveData<>();
        new MutableLiveData<>();
        this.title = new ObservableField<>("");
        // observeForever ignores lifecycles, so this observer stays attached to the shared
        // networkLiveData until onCleared removes it. Without that removal, the cleared model
        // would stay reachable and keep posting.
        this.networkLiveData.observeForever(networkObserver = new Observer<ConnectionState>() {
            @Override
            public final void onChanged(ConnectionState state) {
                if (state != null) {
                    switch(state) {
                        case CONNECTED:
                            // postValue may be called from any thread and delivers on the main
                            // thread. If several states arrive before delivery, observers see only
                            // the last text.
                            InvoiceDetailViewModel.this.getNetworkMessage().postValue("network_available");
                            break;
                        case DISCONNECTED:
                            InvoiceDetailViewModel.this.getNetworkMessage().postValue("network_unavailable");
                    }
                }

            }
        });
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Uses the stored reference, because removeObserver only drops the same instance that was
        // added.
        networkLiveData.removeObserver(networkObserver);
    }
}
