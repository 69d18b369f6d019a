/*
 * Holds a paged, growing list of notifications and the messages to show about loading them.
 * Posting to page drives a switchMap that asks the repository for a page, using the bearer token
 * and the current pageNumber and pageSize. The results arrive through responseLiveData, whose one
 * forever-observer fills notifications (replacing it on page 1), posts the list and sets success,
 * error and loading signals. Fetching is started only by the network observer, on each CONNECTED
 * state, and onCleared detaches that observer.
 */
package com.dorvito.apollo.views.home.dashboard.notification;

import androidx.arch.core.util.Function;
import androidx.databinding.ObservableInt;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import app.network.api.ValueHolder;
import app.data.repo.AppRepository;
import app.di.SingleLiveEvent;

import com.dorvito.apollo.data.models.responses.NotificationData;
import com.dorvito.apollo.data.models.responses.NotificationListResponse;
import com.dorvito.apollo.utils.ConnectionState;
import com.dorvito.apollo.utils.NetworkLiveData;
import com.dorvito.apollo.views.IntHolder;

import java.util.ArrayList;
import java.util.List;

public final class NotificationViewModel extends ViewModel {
  /**
   * Observed forever from the constructor; its connection states start fetches and post the
   * network keys.
   */
  private final NetworkLiveData networkData;
  private final AppRepository appRepository;
  private final SingleLiveEvent<String> successMessage;
  private final MutableLiveData<String> errorMessage;
  /**
   * Acts only as a trigger: switchMap ignores the posted number and reads pageNumber and pageSize
   * when it runs.
   */
  private final MediatorLiveData<Integer> page;
  /**
   * Starts at 1; when a response arrives while this is 1 the list is replaced, otherwise the new
   * page is appended.
   */
  private final ObservableInt pageNumber;
  private final ObservableInt pageSize;
  /**
   * Accumulates every page received, and this same ArrayList instance is what
   * notificationsLiveData carries.
   */
  private final ArrayList<NotificationData> notifications;
  private final MutableLiveData<List<NotificationData>> notificationsLiveData;

  public final MutableLiveData<List<NotificationData>> getNotificationsLiveData() {
    return notificationsLiveData;
  }
  /**
   * Set to false on each response; this class never sets it to true.
   */
  private final SingleLiveEvent<Boolean> loading;

  public final ObservableInt getPageSize() {
    return pageSize;
  }
  private final LiveData<ValueHolder<NotificationListResponse>> responseLiveData;
  /**
   * Kept in a field so onCleared can remove exactly this instance.
   */
  private Observer<ConnectionState> networkObserver;

  public NotificationViewModel(NetworkLiveData networkLiveData, AppRepository appRepository) {
    super();
    this.networkData = networkLiveData;
    this.appRepository = appRepository;
    this.successMessage = new SingleLiveEvent<>();
    this.errorMessage = new MutableLiveData<>();
    this.page = new MediatorLiveData<>();
    this.pageNumber = new ObservableInt(1);
    this.pageSize = new ObservableInt(10);
    this.notifications = new ArrayList<>();
    this.notificationsLiveData = new MutableLiveData<>();
    this.loading = new SingleLiveEvent<>();
    // Each new page value drops the previous repository LiveData and switches to a fresh one, so
    // only the latest request's results reach responseLiveData. Example: with pageNumber 2 and
    // pageSize 10, a post asks for page 2 with 10 items.
    LiveData responseLiveData = Transformations.switchMap(page, new Function()
            {
                public final LiveData<ValueHolder<NotificationListResponse>> apply(Integer integer)
                {
                    return getAppRepository(NotificationViewModel.this).fetchNotifications("Bearer " + getAppRepository(NotificationViewModel.this).getAuthToken(), NotificationViewModel.this.getPageNumber().get(), NotificationViewModel.this.getPageSize().get());
                }
  // Bridges the raw Function's untyped apply to the typed one by casting the argument to Integer.
  @Override
  public Object apply(Object obj1) {
    return apply((Integer) obj1);
  }


  });
    this.responseLiveData = responseLiveData;
    // The observer is stored in networkObserver in the same expression, so a later removal targets
    // the same object.
    networkData.observeForever(networkObserver = new Observer<ConnectionState>() {
      @Override
      public final void onChanged(ConnectionState connectionState) {
        if (connectionState != null) {
          switch (connectionState) {

            // A reconnect re-requests the current page before reporting "network_available"
            // through errorMessage.
            case CONNECTED:
              onNetworkConnected(NotificationViewModel.this);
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

  /**
   * Static accessor through which the anonymous switchMap function reaches the repository.
   */
  public static final AppRepository getAppRepository(NotificationViewModel $this) {
    return $this.appRepository;
  }

  /**
   * Static hook called by the network observer on CONNECTED.
   */
  public static final void onNetworkConnected(NotificationViewModel $this) {
    $this.fetchNotifications();
  }

  /**
   * Requests the current page, adding the observer to responseLiveData on the first call. Every
   * response first resets loading to false.
   */
  private final void fetchNotifications() {
    // The observer attached below is what makes responseLiveData active, and only an active
    // switchMap result listens to page, so the posted value can lead to a request.
    this.page.postValue(this.pageNumber.get());
    if (this.responseLiveData.hasObservers()) return;
    this.responseLiveData
        .observeForever(new Observer<ValueHolder<NotificationListResponse>>() {
          @Override
          public final void onChanged(ValueHolder<NotificationListResponse> valueHolder) {
            // Reset before any status checks, so failed and empty responses also clear the
            // indicator.
            loading.postValue(false);
            if (valueHolder != null) {
              NotificationListResponse data = valueHolder.getData();
              NotificationListResponse data2 = valueHolder.getData();
              String message;
              // Defaults to "" when there is no body or no message, so the status-code branch can
              // test its length.
              if (data2 == null || (message = data2.getMessage()) == null) {
                message = "";
              }
              if (data != null) {
                boolean status = data.getStatus();
                if (status) {
                  successMessage.postValue(data.getMessage());
                  // Example: page 1 with 10 items gives 10; if pageNumber is then raised to 2, the
                  // next 10 are appended for 20 in total.
                  if (pageNumber.get() == 1)
                    notifications.clear();
                  notifications.addAll(data.getData());
                  // Posts the same list object each time, not a copy.
                  notificationsLiveData.postValue(notifications);
                } else if (!status) {
                  errorMessage.postValue(data.getMessage());
                }
              }
              // The status code is checked apart from the body, so one response can post both a
              // body message and a code message.
              IntHolder intHolder = valueHolder.getApp();
              if (intHolder != null) {
                // The server message wins; a fixed key is used only when it is empty
                int code = intHolder.getValue();
                if (code == 500) {
                  // Example: code 500 with an empty message posts "SERVER_CONNECTION_ERROR"; codes
                  // other than 500, 1000 and 1001 post nothing here.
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

  public final ObservableInt getPageNumber() {
    return this.pageNumber;
  }

  /**
   * Returns the live backing list that the response observer mutates.
   */
  public final ArrayList<NotificationData> getNotifications() {
    return this.notifications;
  }

  public final SingleLiveEvent<String> getSuccessMessage() {
    return this.successMessage;
  }

  public final SingleLiveEvent<Boolean> getLoading() {
    return this.loading;
  }

  public final MutableLiveData<String> getErrorMessage() {
    return this.errorMessage;
  }

  @Override
  protected void onCleared() {
    super.onCleared();
    // Detaches only the network observer registered in the constructor.
    networkData.removeObserver(networkObserver);
  }
}
