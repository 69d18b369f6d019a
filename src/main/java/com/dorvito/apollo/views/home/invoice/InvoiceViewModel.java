/*
 * Loads invoices page by page and exposes the list, messages and loading signals to a screen. The
 * constructor posts a loading state and attaches one forever-observer to responseLiveData. Nothing
 * is requested until setPage stores a page number and posts it to page, which drives a switchMap
 * that calls the repository with the bearer token, pageNumber and pageSize. Each response clears
 * both loading signals, replaces or extends invoices, and posts messages. Network changes only
 * post keys to errorMessage, and onCleared detaches that network observer.
 */
package com.dorvito.apollo.views.home.invoice;

import androidx.databinding.ObservableInt;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import app.network.api.ValueHolder;
import app.data.repo.AppRepository;
import app.di.SingleLiveEvent;
import app.di.StringResourceProvider;

import com.dorvito.apollo.data.models.responses.InvoiceData;
import com.dorvito.apollo.data.models.responses.InvoiceResponse;
import com.dorvito.apollo.utils.ConnectionState;
import com.dorvito.apollo.utils.NetworkLiveData;
import com.dorvito.apollo.views.IntHolder;
import com.dorvito.apollosip.R;

import kotlin.Pair;
import androidx.arch.core.util.Function;

import java.util.ArrayList;
import java.util.List;

public final class InvoiceViewModel extends ViewModel {
  private final NetworkLiveData networkData;
  private Observer<ConnectionState> networkObserver;
  private final AppRepository appRepository;
  private final StringResourceProvider resourceProvider;
  /**
   * A flag with display text: (true, loading string) at construction and (false, "") after every
   * response.
   */
  private final MutableLiveData<Pair<Boolean, String>> loadingState;

  public final MutableLiveData<String> getErrorMessage() {
    return errorMessage;
  }

  private final SingleLiveEvent<String> successMessage;
  private final MutableLiveData<String> errorMessage;

  public final MutableLiveData<List<InvoiceData>> getInvoicesLiveData() {
    return invoicesLiveData;
  }

  public final ObservableInt getPageSize() {
    return pageSize;
  }

  private final MutableLiveData<List<InvoiceData>> invoicesLiveData;
  /**
   * Trigger only; switchMap reads pageNumber, which setPage sets before posting here.
   */
  private final MediatorLiveData<Integer> page;

  public final MutableLiveData<Pair<Boolean, String>> getLoadingState() {
    return loadingState;
  }

  private final ObservableInt pageNumber;
  private final ObservableInt pageSize;
  /**
   * Accumulates pages; the same ArrayList instance is what invoicesLiveData carries.
   */
  private final ArrayList<InvoiceData> invoices;
  /**
   * Set to false on each response; this class never sets it to true.
   */
  private final SingleLiveEvent<Boolean> loading;

  public final ObservableInt getPageNumber() {
    return this.pageNumber;
  }

  private final LiveData<ValueHolder<InvoiceResponse>> responseLiveData;

  public InvoiceViewModel(NetworkLiveData networkLiveData, AppRepository appRepository,
      StringResourceProvider resourceProvider) {
    super();
    this.networkData = networkLiveData;
    this.appRepository = appRepository;
    this.resourceProvider = resourceProvider;
    this.loadingState = new MutableLiveData<>();
    this.successMessage = new SingleLiveEvent<>();
    this.errorMessage = new MutableLiveData<>();
    this.page = new MediatorLiveData<>();
    this.pageNumber = new ObservableInt(1);
    this.pageSize = new ObservableInt(10);
    this.invoices = new ArrayList<>();
    this.invoicesLiveData = new MutableLiveData<>();
    this.loading = new SingleLiveEvent<>();
    // Each new page value replaces the previous repository LiveData, so only the latest request's
    // results reach responseLiveData.
    LiveData<ValueHolder<InvoiceResponse>> responseLiveData = Transformations.switchMap(page, new Function<Integer, LiveData<ValueHolder<InvoiceResponse>>>()
            {
                public final LiveData<ValueHolder<InvoiceResponse>> apply(Integer integer)
                {
                    return getAppRepository(InvoiceViewModel.this).fetchInvoices("Bearer " + getAppRepository(InvoiceViewModel.this).getAuthToken(), InvoiceViewModel.this.getPageNumber().get(), InvoiceViewModel.this.getPageSize().get());
                }
  });
    this.responseLiveData = responseLiveData;
    // Posted before any request exists, so the loading state stays set until the first response
    // arrives.
    loadingState.postValue(new Pair<>(true, resourceProvider.getString(R.string.loading)));
    // Called only here, so a single observer handles every response.
    fetchInvoices();
    networkData.observeForever(networkObserver = new Observer<ConnectionState>() {
      @Override
      public final void onChanged(ConnectionState connectionState) {
        if (connectionState != null) {
          switch (connectionState) {

            // Unlike the notification view model, a reconnect here does not request a page again.
            case CONNECTED:
              errorMessage.postValue("network_available");
              break;
            case DISCONNECTED:
              errorMessage.postValue("network_unavailable");
              break;
          }
        }
      }
    });
  }

  public static final AppRepository getAppRepository(InvoiceViewModel $this) {
    return $this.appRepository;
  }

  private final void fetchInvoices() {
    responseLiveData
        .observeForever(new Observer<ValueHolder<InvoiceResponse>>() {
          @Override
          public final void onChanged(ValueHolder<InvoiceResponse> valueHolder) {
            // Both loading signals are cleared before the status checks, so error responses also
            // end loading.
            loadingState.postValue(new Pair<>(false, ""));
            loading.postValue(false);
            if (valueHolder != null) {
              InvoiceResponse data = valueHolder.getData();
              InvoiceResponse data2 = valueHolder.getData();
              // Stays "" when the body or its message is missing, which is what selects the fixed
              // keys below.
              String message = "";
              if (data2 != null) {
                String responseMessage = data2.getMessage();
                if (responseMessage != null) {
                  message = responseMessage;
                }
              }
              if (data != null) {
                boolean status = data.getStatus();
                if (status) {
                  successMessage.postValue(data.getMessage());
                  // Page 1 replaces the list; any other page number appends to it.
                  if (pageNumber.get() == 1)
                    invoices.clear();
                  invoices.addAll(data.getData());
                  // Posts the same list object each time, not a copy.
                  invoicesLiveData.postValue(invoices);
                } else if (!status) {
                  errorMessage.postValue(data.getMessage());
                }
              }
              // The status code is checked apart from the body, so one response can post two
              // messages.
              IntHolder intHolder = valueHolder.getApp();
              if (intHolder != null) {
                // The server message wins; a fixed key is used only when it is empty
                int code = intHolder.getValue();
                if (code == 500) {
                  // Example: code 1000 with message "Denied" posts "Denied"; with an empty message
                  // it posts "unexpected_error".
                  errorMessage.postValue(message.length() == 0 ? "SERVER_CONNECTION_ERROR" : message);
                } else if (code == 1000) {
                  errorMessage.postValue(message.length() == 0 ? "unexpected_error" : message);
                } else if (code == 1001) {
                  errorMessage.postValue(message.length() == 0 ? "network_unavailable" : message);
                }
              }
            }
          }
        });
  }

  public final ArrayList<InvoiceData> getInvoices() {
    return this.invoices;
  }

  public final SingleLiveEvent<String> getSuccessMessage() {
    return this.successMessage;
  }

  public final SingleLiveEvent<Boolean> getLoading() {
    return this.loading;
  }

  /**
   * Example: setPage(2) sets pageNumber to 2 and then posts 2, so switchMap requests page 2 with
   * 10 items and the results are appended after page 1.
   */
  public final void setPage(int pageNo) {
    // Must come before the post, because switchMap reads pageNumber rather than the posted value.
    this.pageNumber.set(pageNo);
    this.page.postValue(pageNo);
  }

  @Override
  protected void onCleared() {
    super.onCleared();
    // Detaches only the network observer registered in the constructor.
    networkData.removeObserver(networkObserver);
  }
}
