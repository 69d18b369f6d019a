/*
 * Drives the dashboard screen by turning posted request values (auth token, cashback request,
 * unread-count token, page number, payment request) into repository calls through switchMap
 * chains, then republishing the results as LiveData and observable fields for the view. A network
 * observer registered in the constructor starts the work: on CONNECTED it attaches one permanent
 * observer to each of the five chains, and on DISCONNECTED it posts an error key. Every result
 * observer follows the same pattern. A true status posts the data or success message, a false
 * status posts the server message to errorMessage, and a known app error code posts that message
 * or a fallback key when the message is empty. The view starts requests by posting to the request
 * fields, calling setPage, or calling submitPayment, which reads the profile that the profile
 * observer saved in the repository.
 */
package com.dorvito.apollo.views.home.dashboard;

import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import com.dorvito.apollo.data.models.CommonApiResponse;
import com.dorvito.apollo.data.models.Contact;
import com.dorvito.apollo.data.models.Phone;
import com.dorvito.apollo.data.models.requests.aggregation.CashBackUnRedeemed;
import com.dorvito.apollo.data.models.requests.payment.PaymentRequest;
import com.dorvito.apollo.data.models.responses.CashbackUnredeemedResponse;
import com.dorvito.apollo.data.models.responses.NotificationData;
import com.dorvito.apollo.data.models.responses.NotificationListResponse;
import com.dorvito.apollo.data.models.responses.NotificationUnreadCountResponse;
import com.dorvito.apollo.data.models.responses.ProfileData;
import com.dorvito.apollo.data.models.responses.ProfileResponse;
import com.dorvito.apollo.utils.ConnectionState;
import com.dorvito.apollo.utils.NetworkLiveData;
import com.dorvito.apollo.views.IntHolder;
import com.dorvito.apollosip.R;

import app.network.api.ValueHolder;
import app.data.repo.AppRepository;
import app.di.SingleLiveEvent;
import app.di.StringResourceProvider;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;
import androidx.arch.core.util.Function;

public final class DashboardViewModel extends ViewModel {
  private final AppRepository appRepository;

  private final StringResourceProvider resourceProvider;

  private final NetworkLiveData networkLiveData;

  /**
   * Carries the server message of a successful notification page load.
   */
  private final SingleLiveEvent<String> notificationSuccessMessage = new SingleLiveEvent<>();

  /**
   * Carries the server message of a successful payment.
   */
  private final SingleLiveEvent<String> paymentSuccessMessage = new SingleLiveEvent<>();

  /**
   * Receives either a server message or one of the plain keys network_unavailable,
   * network_available, unexpected_error or SERVER_CONNECTION_ERROR, never a translated text.
   */
  private final MutableLiveData<String> errorMessage = new MutableLiveData<>();

  /**
   * Amount text for a payment; submitPayment sends nothing while it is null.
   */
  private final ObservableField<String> amount;

  /**
   * First item says whether loading is shown, second is its text: the localized loading string
   * when the profile observer is first registered, and false with an empty string when a profile
   * or payment result arrives.
   */
  private final MutableLiveData<Pair<Boolean, String>> loadingState;

  private final MutableLiveData<ProfileResponse> profile;

  /**
   * Holds the same response as profile, but it is set at once in the result callback, while
   * profile is delivered later through postValue.
   */
  private final ObservableField<ProfileResponse> profileObservable;

  /**
   * Posting a raw token here, without the Bearer prefix, starts a profile fetch once
   * observeProfile has registered its observer.
   */
  private final MutableLiveData<String> authToken;

  private final LiveData<ValueHolder<ProfileResponse>> profileResource;

  private final ObservableField<String> cashbackAmount;

  private final MutableLiveData<CashbackUnredeemedResponse> cashbackResponse;

  /**
   * Each new value posted here starts a fetch of unredeemed cashback and is sent as the request
   * body.
   */
  private final MutableLiveData<CashBackUnRedeemed> cashbackRequest;

  private final LiveData<ValueHolder<CashbackUnredeemedResponse>> cashbackResource;

  private final ObservableField<String> unreadCount;

  private final MutableLiveData<NotificationUnreadCountResponse> unreadCountResponse;

  /**
   * Raw token for the unread count request; the Bearer prefix is added inside the switchMap.
   */
  private final MutableLiveData<String> unreadCountToken;

  private final LiveData<ValueHolder<NotificationUnreadCountResponse>> unreadCountResource;

  /**
   * Works only as a trigger whose value the switchMap ignores, because the page number is read
   * from page; no sources are added, so it behaves like a plain MutableLiveData.
   */
  private final MediatorLiveData<Integer> pageTrigger;

  /**
   * Page numbers start at 1; the result observer compares this with 1 to decide between replacing
   * and appending.
   */
  private final ObservableInt page;

  /**
   * Items requested per page, 10 unless changed through getPageSize.
   */
  private final ObservableInt pageSize;

  /**
   * Collects every page loaded so far; the same instance is posted to notificationList after each
   * successful page.
   */
  private final ArrayList<NotificationData> notifications;

  private final MutableLiveData<List<NotificationData>> notificationList;

  private final SingleLiveEvent<Boolean> progressVisible;

  private final LiveData<ValueHolder<NotificationListResponse>> notificationListResource;

  private final MutableLiveData<PaymentRequest> paymentRequest;

  private final LiveData<ValueHolder<CommonApiResponse>> paymentResource;

  /**
   * Kept so that onCleared can remove the exact instance registered in the constructor.
   */
  private Observer<ConnectionState> networkObserver;

  public DashboardViewModel(AppRepository appRepository, StringResourceProvider resourceProvider,
      NetworkLiveData networkLiveData) {
    super();
    this.appRepository = appRepository;
    this.resourceProvider = resourceProvider;
    this.networkLiveData = networkLiveData;
    this.amount = new ObservableField<>();
    this.loadingState = new MutableLiveData<>();
    this.profile = new MutableLiveData<>();
    this.profileObservable = new ObservableField<>();
    this.authToken = new MutableLiveData<>();
    // switchMap only observes authToken while profileResource has an observer, so no fetch happens
    // before observeProfile registers one; a newer token replaces the previous request's LiveData
    // with a new one.
    LiveData<ValueHolder<ProfileResponse>> profileLiveData = Transformations.switchMap(authToken,
        new Function<String, LiveData<ValueHolder<ProfileResponse>>>() {
          @Override
          public final LiveData<ValueHolder<ProfileResponse>> apply(String it) {
            AppRepository repository = DashboardViewModel.this.appRepository;
            return repository.fetchProfile("Bearer " + it);
          }
        });
    this.profileResource = profileLiveData;
    this.cashbackAmount = new ObservableField<>("0");
    this.cashbackResponse = new MutableLiveData<>();
    this.cashbackRequest = new MutableLiveData<>();
    LiveData<ValueHolder<CashbackUnredeemedResponse>> cashbackLiveData = Transformations.switchMap(
        cashbackRequest,
        new Function<CashBackUnRedeemed, LiveData<ValueHolder<CashbackUnredeemedResponse>>>() {
          @Override
          public final LiveData<ValueHolder<CashbackUnredeemedResponse>> apply(
              CashBackUnRedeemed it) {
            AppRepository repository = DashboardViewModel.this.appRepository;
            // Unlike the profile chain, the token is read from the repository each time a new
            // cashback request arrives, not taken from the posted value.
            String token = "Bearer " + DashboardViewModel.this.appRepository.getAuthToken();
            return repository.fetchUnredeemedCashback(token, it);
          }
        });
    this.cashbackResource = cashbackLiveData;
    this.unreadCount = new ObservableField<>("0");
    this.unreadCountResponse = new MutableLiveData<>();
    this.unreadCountToken = new MutableLiveData<>();
    LiveData<ValueHolder<NotificationUnreadCountResponse>> unreadLiveData = Transformations.switchMap(
        unreadCountToken,
        new Function<String, LiveData<ValueHolder<NotificationUnreadCountResponse>>>() {
          @Override
          public final LiveData<ValueHolder<NotificationUnreadCountResponse>> apply(String it) {
            AppRepository repository = DashboardViewModel.this.appRepository;
            return repository.fetchUnreadNotificationCount("Bearer " + it);
          }
        });
    this.unreadCountResource = unreadLiveData;
    this.pageTrigger = new MediatorLiveData<>();
    this.page = new ObservableInt(1);
    this.pageSize = new ObservableInt(10);
    this.notifications = new ArrayList<>();
    this.notificationList = new MutableLiveData<>();
    this.progressVisible = new SingleLiveEvent<>();
    LiveData<ValueHolder<NotificationListResponse>> notificationLiveData = Transformations.switchMap(
        pageTrigger,
        new Function<Integer, LiveData<ValueHolder<NotificationListResponse>>>() {
          @Override
          public final LiveData<ValueHolder<NotificationListResponse>> apply(Integer it) {
            AppRepository repository = DashboardViewModel.this.appRepository;
            String token = "Bearer " + DashboardViewModel.this.appRepository.getAuthToken();
            // Page and size are read when the trigger fires, so setPage(3) with the default size
            // asks for page 3 with 10 items.
            return repository.fetchNotifications(token, DashboardViewModel.this.getPage().get(),
                DashboardViewModel.this.getPageSize().get());
          }
        });
    this.notificationListResource = notificationLiveData;
    this.paymentRequest = new MutableLiveData<>();
    LiveData<ValueHolder<CommonApiResponse>> paymentLiveData = Transformations.switchMap(
        paymentRequest,
        new Function<PaymentRequest, LiveData<ValueHolder<CommonApiResponse>>>() {
          @Override
          public final LiveData<ValueHolder<CommonApiResponse>> apply(PaymentRequest it) {
            AppRepository repository = DashboardViewModel.this.appRepository;
            String token = "Bearer " + DashboardViewModel.this.appRepository.getAuthToken();
            return repository.makePayment(token, it);
          }
        });
    this.paymentResource = paymentLiveData;
    // Sets the repository's sales-verified flag to true each time a view model is built.
    this.appRepository.setSalesVerified(true);
    // Registered without a lifecycle owner, so it stays attached as long as networkLiveData holds
    // it, until onCleared removes it.
    networkLiveData.observeForever(networkObserver = new Observer<ConnectionState>() {
      @Override
      public final void onChanged(ConnectionState connectionState) {
        // A null state, or any state other than the two handled below, changes nothing.
        if (connectionState != null) {
          switch (connectionState) {
            case DISCONNECTED: {
              // The key is posted untranslated, unlike the loading text, which goes through
              // resourceProvider.
              DashboardViewModel.this.getErrorMessage().postValue("network_unavailable");
              break;
            }
            case CONNECTED: {
              // Each CONNECTED change runs all five registrations again; each adds its observer
              // only once.
              DashboardViewModel.this.observeProfile();
              DashboardViewModel.this.fetchCashback();
              DashboardViewModel.this.observePaymentResult();
              DashboardViewModel.this.observeUnreadCount();
              DashboardViewModel.this.observeNotificationList();
              DashboardViewModel.this.getErrorMessage().postValue("network_available");
              break;
            }
            default:
              break;
          }
        }
      }
    });
  }

  private void observeNotificationList() {
    // The resource is private to this final class, so any observer found here can only be the one
    // added below on an earlier call.
    if (notificationListResource.hasObservers()) return;
    notificationListResource.observeForever(new Observer<ValueHolder<NotificationListResponse>>() {
      @Override
      public final void onChanged(ValueHolder<NotificationListResponse> it) {
        // Hides progress on every result, including failures and null holders.
        DashboardViewModel.this.getProgressVisible().postValue(false);
        if (it != null) {
          NotificationListResponse response = it.getData();
          // Both locals read getData(). The message falls back to an empty string so the length
          // checks below can pick a fallback key instead of failing on null.
          NotificationListResponse data = it.getData();
          String message = data != null ? data.getMessage() : null;
          if (message == null) {
            message = "";
          }

          if (response != null) {
            if (response.getStatus()) {
              DashboardViewModel.this.getNotificationSuccessMessage().postValue(response.getMessage());
              // The first page replaces the list, later pages are appended
              if (DashboardViewModel.this.getPage().get() == 1) {
                DashboardViewModel.this.getNotifications().clear();
              }

              // The same ArrayList is posted every time, so observers see one list that keeps
              // growing; if page 1 and then page 2 each return 10 items, it holds 20 entries after
              // the second result.
              DashboardViewModel.this.getNotifications().addAll(response.getData());
              DashboardViewModel.this.getNotificationList().postValue(DashboardViewModel.this.getNotifications());
            } else {
              if (!response.getStatus()) {
                DashboardViewModel.this.getErrorMessage().postValue(response.getMessage());
              }
            }
          }

          // The app code is checked separately from the status, so one result can post to
          // errorMessage twice; if both postValue calls happen before the main thread runs, only
          // the later value reaches observers.
          IntHolder appError = it.getApp();
          if (appError != null) {
            switch (appError.getValue()) {
              case 1001: {
                // Example: code 1001 with no response data posts network_unavailable, while code
                // 1001 with data whose message is "Timeout" posts "Timeout". Codes other than
                // 1001, 1000 and 500 post nothing.
                DashboardViewModel.this.getErrorMessage().postValue(message.length() == 0 ? "network_unavailable" : message);
                break;
              }

              case 1000: {
                DashboardViewModel.this.getErrorMessage().postValue(message.length() == 0 ? "unexpected_error" : message);
                break;
              }

              case 500: {
                DashboardViewModel.this.getErrorMessage().postValue(message.length() == 0 ? "SERVER_CONNECTION_ERROR" : message);
                break;
              }
            }
          }
        }
      }
    });
  }

  public final ObservableField<String> getCashbackAmount() {
    return cashbackAmount;
  }

  public final MutableLiveData<CashBackUnRedeemed> getCashbackRequest() {
    return cashbackRequest;
  }

  public final MutableLiveData<CashbackUnredeemedResponse> getCashbackResponse() {
    return cashbackResponse;
  }

  public final MutableLiveData<String> getErrorMessage() {
    return errorMessage;
  }

  public final MutableLiveData<List<NotificationData>> getNotificationList() {
    return notificationList;
  }

  public final ObservableInt getPageSize() {
    return pageSize;
  }

  public final MutableLiveData<Pair<Boolean, String>> getLoadingState() {
    return loadingState;
  }

  public final MutableLiveData<String> getUnreadCountToken() {
    return unreadCountToken;
  }

  public final ObservableField<String> getUnreadCount() {
    return unreadCount;
  }

  /**
   * Registers the permanent unread-count observer using the same guard and error mapping as the
   * notification observer; a successful response is forwarded whole to unreadCountResponse, and
   * progress and loading state are left untouched.
   */
  public final void observeUnreadCount() {
    if (unreadCountResource.hasObservers()) return;
    unreadCountResource.observeForever(new Observer<ValueHolder<NotificationUnreadCountResponse>>() {
      @Override
      public final void onChanged(ValueHolder<NotificationUnreadCountResponse> it) {
        if (it != null) {
          NotificationUnreadCountResponse response = it.getData();
          NotificationUnreadCountResponse data = it.getData();
          String message = data != null ? data.getMessage() : null;
          if (message == null) {
            message = "";
          }

          if (response != null) {
            if (response.getStatus()) {
              DashboardViewModel.this.getUnreadCountResponse().postValue(response);
            } else {
              if (!response.getStatus()) {
                DashboardViewModel.this.getErrorMessage().postValue(response.getMessage());
              }
            }
          }

          // A known code still posts to errorMessage after a successful status, because this check
          // does not depend on the branch above.
          IntHolder appError = it.getApp();
          if (appError != null) {
            switch (appError.getValue()) {
              case 1001: {
                DashboardViewModel.this.getErrorMessage().postValue(message.length() == 0 ? "network_unavailable" : message);
                break;
              }

              case 1000: {
                DashboardViewModel.this.getErrorMessage().postValue(message.length() == 0 ? "unexpected_error" : message);
                break;
              }

              case 500: {
                DashboardViewModel.this.getErrorMessage().postValue(message.length() == 0 ? "SERVER_CONNECTION_ERROR" : message);
                break;
              }
            }
          }
        }
      }
    });
  }

  public final MutableLiveData<NotificationUnreadCountResponse> getUnreadCountResponse() {
    return unreadCountResponse;
  }

  public final ObservableInt getPage() {
    return page;
  }

  public final ArrayList<NotificationData> getNotifications() {
    return notifications;
  }

  public final SingleLiveEvent<String> getPaymentSuccessMessage() {
    return paymentSuccessMessage;
  }

  public final void observeProfile() {
    // The early return comes before the loading post, so loading is shown only on the first
    // registration; the next profile result clears it.
    if (profileResource.hasObservers()) return;
    loadingState.postValue(new Pair<>(true, this.resourceProvider.getString(R.string.loading)));
    profileResource.observeForever(new Observer<ValueHolder<ProfileResponse>>() {
      @Override
      public final void onChanged(ValueHolder<ProfileResponse> it) {
        DashboardViewModel.this.getLoadingState().postValue(new Pair<>(false, ""));
        if (it != null) {
          ProfileResponse response = it.getData();
          ProfileResponse data = it.getData();
          String message = data != null ? data.getMessage() : null;
          if (message == null) {
            message = "";
          }

          if (response != null) {
            if (response.getStatus()) {
              // Saving first lets submitPayment, which reads the profile from the repository, find
              // the phone number.
              DashboardViewModel.this.appRepository.saveProfile(response);
              // ObservableField.set notifies bound views on the calling thread right away, while
              // postValue on the next line reaches LiveData observers later on the main thread.
              DashboardViewModel.this.getProfileObservable().set(response);
              DashboardViewModel.this.getProfile().postValue(response);
            } else {
              if (!response.getStatus()) {
                // Only the server message is posted here; the repository keeps whatever profile it
                // held before.
                DashboardViewModel.this.getErrorMessage().postValue(response.getMessage());
              }
            }
          }

          IntHolder appError = it.getApp();
          if (appError != null) {
            switch (appError.getValue()) {
              case 1001: {
                DashboardViewModel.this.getErrorMessage().postValue(message.length() == 0 ? "network_unavailable" : message);
                break;
              }

              case 1000: {
                DashboardViewModel.this.getErrorMessage().postValue(message.length() == 0 ? "unexpected_error" : message);
                break;
              }

              case 500: {
                DashboardViewModel.this.getErrorMessage().postValue(message.length() == 0 ? "SERVER_CONNECTION_ERROR" : message);
                break;
              }
            }
          }
        }
      }
    });
  }

  public final ObservableField<ProfileResponse> getProfileObservable() {
    return profileObservable;
  }

  public final MutableLiveData<String> getAuthToken() {
    return authToken;
  }

  public final MutableLiveData<ProfileResponse> getProfile() {
    return profile;
  }

  public final ObservableField<String> getAmount() {
    return amount;
  }

  public final SingleLiveEvent<String> getNotificationSuccessMessage() {
    return notificationSuccessMessage;
  }

  /**
   * Registers the permanent payment result observer. A payment request posted before this runs is
   * still sent once it does, because switchMap then receives the latest value of paymentRequest.
   */
  public final void observePaymentResult() {
    if (paymentResource.hasObservers()) return;
    paymentResource.observeForever(new Observer<ValueHolder<CommonApiResponse>>() {
      @Override
      public final void onChanged(ValueHolder<CommonApiResponse> it) {
        // Clears loading for any payment result, successful or not.
        DashboardViewModel.this.getLoadingState().postValue(new Pair<>(false, ""));
        if (it != null) {
          CommonApiResponse response = it.getData();
          CommonApiResponse data = it.getData();
          String message = data != null ? data.getMessage() : null;
          if (message == null) {
            message = "";
          }

          if (response != null) {
            if (response.getStatus()) {
              // Success is reported through a separate event from errors, so the view can react to
              // the two differently.
              DashboardViewModel.this.getPaymentSuccessMessage().postValue(response.getMessage());
            } else {
              if (!response.getStatus()) {
                DashboardViewModel.this.getErrorMessage().postValue(response.getMessage());
              }
            }
          }

          IntHolder appError = it.getApp();
          if (appError != null) {
            switch (appError.getValue()) {
              case 1001: {
                DashboardViewModel.this.getErrorMessage().postValue(message.length() == 0 ? "network_unavailable" : message);
                break;
              }

              case 1000: {
                DashboardViewModel.this.getErrorMessage().postValue(message.length() == 0 ? "unexpected_error" : message);
                break;
              }

              case 500: {
                DashboardViewModel.this.getErrorMessage().postValue(message.length() == 0 ? "SERVER_CONNECTION_ERROR" : message);
                break;
              }
            }
          }
        }
      }
    });
  }

  /**
   * Builds a payment only when an amount is set and the stored profile has a phone number. Any
   * null along that chain means no request and no error message.
   */
  public final void submitPayment() {
    // Reads the profile the repository holds, which the profile observer stores through
    // saveProfile, rather than the profile LiveData.
    ProfileResponse localProfileResponse = this.appRepository.getProfile();
    if (localProfileResponse != null) {
      ProfileData response = localProfileResponse.getData();
      if (response != null) {
        Contact contact = response.getContact();
        if (contact != null) {
          Phone phone = contact.getPhone();
          if (phone != null) {
            String phoneNumber = phone.getNumber();
            // Example: amount "250" and a stored phone number produce one PaymentRequest with
            // "250" and that number; the amount text is passed on as it is, without parsing.
            if (phoneNumber != null && this.amount.get() != null) {
              this.paymentRequest.postValue(new PaymentRequest(this.amount.get(), phoneNumber));
            }
          }
        }
      }
    }
  }

  /**
   * Only registers the cashback result observer. The fetch itself starts when a value is posted to
   * cashbackRequest.
   */
  public final void fetchCashback() {
    if (cashbackResource.hasObservers()) return;
    cashbackResource.observeForever(new Observer<ValueHolder<CashbackUnredeemedResponse>>() {
      @Override
      public final void onChanged(ValueHolder<CashbackUnredeemedResponse> it) {
        if (it != null) {
          CashbackUnredeemedResponse response = it.getData();
          CashbackUnredeemedResponse data = it.getData();
          String message = data != null ? data.getMessage() : null;
          if (message == null) {
            message = "";
          }

          if (response != null) {
            if (response.getStatus()) {
              // A successful response goes to cashbackResponse whole.
              DashboardViewModel.this.getCashbackResponse().postValue(response);
            } else {
              if (!response.getStatus()) {
                // A false status posts the server message, which may be null if the response
                // carries none.
                DashboardViewModel.this.getErrorMessage().postValue(response.getMessage());
              }
            }
          }

          IntHolder appError = it.getApp();
          if (appError != null) {
            switch (appError.getValue()) {
              case 1001: {
                DashboardViewModel.this.getErrorMessage().postValue(message.length() == 0 ? "network_unavailable" : message);
                break;
              }

              case 1000: {
                DashboardViewModel.this.getErrorMessage().postValue(message.length() == 0 ? "unexpected_error" : message);
                break;
              }

              case 500: {
                DashboardViewModel.this.getErrorMessage().postValue(message.length() == 0 ? "SERVER_CONNECTION_ERROR" : message);
                break;
              }
            }
          }
        }
      }
    });
  }

  public final SingleLiveEvent<Boolean> getProgressVisible() {
    return progressVisible;
  }

  /**
   * page must be set before posting, because the switchMap reads page when the trigger fires and
   * the observer compares it with 1. Two calls before the main thread runs can merge into a single
   * request for the later page, since postValue delivers only the last pending value.
   */
  public final void setPage(int pageNumber) {
    this.page.set(pageNumber);
    pageTrigger.postValue(pageNumber);
  }

  @Override
  protected void onCleared() {
    super.onCleared();
    // Removes the network observer, so later connection changes no longer call into this view
    // model.
    networkLiveData.removeObserver(networkObserver);
  }
}
