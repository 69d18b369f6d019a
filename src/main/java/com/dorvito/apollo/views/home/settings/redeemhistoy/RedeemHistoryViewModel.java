/*
 * Fetches redeem history page by page and keeps the rows in one growing list exposed as LiveData,
 * together with loading, refresh, success and error signals. Setting pageTrigger, through reload,
 * loadPage or loadNextPage, runs a switchMap that picks one of two repository calls by initialLoad
 * and reads pageNumber and pageSize at that moment. The result observer, attached in the
 * constructor and removed in onCleared, clears loading and refresh state, replaces the rows on
 * page 1 and appends them otherwise, then maps failures to errorMessage. The network observer only
 * posts connectivity keys and never refetches.
 */
package com.dorvito.apollo.views.home.settings.redeemhistoy;

import androidx.databinding.ObservableInt;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import com.dorvito.apollo.data.models.responses.RedeemData;
import com.dorvito.apollo.data.models.responses.RedeemHistoryResponse;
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

public final class RedeemHistoryViewModel extends ViewModel {

    private final NetworkLiveData networkLiveData;
    private final AppRepository appRepository;
    private final StringResourceProvider resourceProvider;

    private final MutableLiveData<Pair<Boolean, String>> loadingState;
    private final SingleLiveEvent<String> successMessage;
    private final MutableLiveData<String> errorMessage;

    /*Pagination Data */
    // Trigger for pagination
    private final MediatorLiveData<Integer> pageTrigger;

    // Observable page number & size for UI binding
    private final ObservableInt pageNumber;
    /**
     * Starts at 10 and is read on every fetch; nothing here changes it.
     */
    private final ObservableInt pageSize;

    // List used for paging data
    private final ArrayList<RedeemData> redeemList;

    /**
     * Gets the same redeemList object after each successful page, so observers see one growing
     * list, not copies.
     */
    private final MutableLiveData<List<RedeemData>> redeemListData;

    // Swipe-to-refresh event
    private final SingleLiveEvent<Boolean> refreshing;


    /**
     * Picks fetchUserRedeemHistory when true and fetchRedeemHistory when false; it is read as
     * pageTrigger emits, so it must be set before the trigger.
     */
    private boolean initialLoad;


    /**
     * Both branches ignore the emitted page and read pageNumber and pageSize as they stand during
     * the emission; the first branch also passes an empty string as its second argument.
     */
    private final LiveData<ValueHolder<RedeemHistoryResponse>> redeemResult;

    private Observer<ConnectionState> networkObserver;
    /**
     * Kept with networkObserver so onCleared can detach both, since observeForever has no
     * lifecycle owner.
     */
    private Observer<ValueHolder<RedeemHistoryResponse>> redeemObserver;

    public RedeemHistoryViewModel(
            NetworkLiveData networkLiveData,
            AppRepository appRepository,
            StringResourceProvider resourceProvider
    ) {
        this.networkLiveData = networkLiveData;
        this.appRepository = appRepository;
        this.resourceProvider = resourceProvider;
        loadingState = new MutableLiveData<>();
        successMessage = new SingleLiveEvent<>();
        errorMessage = new MutableLiveData<>();
        pageTrigger = new MediatorLiveData<>();
        pageNumber = new ObservableInt(1);
        pageSize = new ObservableInt(10);
        redeemList = new ArrayList<>();
        redeemListData = new MutableLiveData<>();
        refreshing = new SingleLiveEvent<>();
        initialLoad = true;
        redeemResult = Transformations.switchMap(pageTrigger, page -> {
            if (initialLoad) {
                return appRepository.fetchUserRedeemHistory("Bearer " + appRepository.getAuthToken(), "", pageNumber.get(), pageSize.get());
            } else {
                // Later loads switch on the page trigger once more
                return Transformations.switchMap(pageTrigger, nextPage ->
                        appRepository.fetchRedeemHistory(
                                "Bearer " + appRepository.getAuthToken(),
                                pageNumber.get(),
                                pageSize.get()
                        ));
            }
        });
        // No fetch starts here, since pageTrigger has no value yet, so the loading pair stays true
        // until reload, loadPage or loadNextPage brings a first result.
        loadingState.setValue(new Pair<>(true, resourceProvider.getString(R.string.loading)));
        // Observing in the constructor keeps redeemResult active, so each pageTrigger value acts
        // at once.
        observeRedeemHistory();
        networkLiveData.observeForever(networkObserver = state -> {
            if (state != null) {
                switch (state) {
                    // A reconnect only posts the connectivity key; unlike SettingsViewModel it
                    // does not refetch.
                    case CONNECTED:

                        errorMessage.setValue("network_available");
                        break;
                    case DISCONNECTED:
                        errorMessage.setValue("network_unavailable");
                        break;
                    default:
                        break;
                }
            }

        });
    }

    //Redeem History Fetch
    private void observeRedeemHistory() {
        redeemResult.observeForever(redeemObserver = response -> {
            // Every result, success or failure, clears loading and refreshing, so a
            // swipe-to-refresh spinner stops even on error.
            loadingState.setValue(new Pair<>(false, ""));
            refreshing.setValue(false);
            if (response != null) {
                RedeemHistoryResponse data = response.getData();
                RedeemHistoryResponse messageSource = response.getData();
                String message = "";
                if (messageSource != null && messageSource.getMessage() != null) {
                    message = messageSource.getMessage();
                }
                if (data != null) {
                    boolean status = data.getStatus();
                    if (status) {
                        successMessage.setValue(data.getMessage());

                        // Clear existing list on fresh reload
                        if (pageNumber.get() == 1) {
                            redeemList.clear();
                        }

                        redeemList.addAll(data.getData());
                        redeemListData.setValue(redeemList);


                    } else if (!status) {
                        errorMessage.setValue(data.getMessage());
                    }
                }
                // The app code is checked after the status, so its errorMessage value is set last;
                // with no payload and code 1000 the key "unexpected_error" is sent.
                IntHolder app = response.getApp();
                if (app != null) {
                    switch (app.getValue()) {
                        // 1000 means an unexpected error
                        case 1000:
                            errorMessage.setValue(message.isEmpty() ? "unexpected_error" : message);
                            break;
                        case 1001:
                            errorMessage.setValue(message.isEmpty() ? "network_unavailable" : message);
                            break;
                        case 500:
                            errorMessage.setValue(message.isEmpty() ? "SERVER_CONNECTION_ERROR" : message);
                            break;
                        default:
                            break;
                    }
                }
            }

        });
    }


    @Override
    protected void onCleared() {
        super.onCleared();
        networkLiveData.removeObserver(networkObserver);
        redeemResult.removeObserver(redeemObserver);
    }

    public void reload() {
        // Each list starts again from its first page, which also clears the rows shown.
        initialLoad = true;
        pageNumber.set(1);
        pageTrigger.setValue(1);
    }

    public SingleLiveEvent<Boolean> getRefreshing() {
        return refreshing;
    }

    public boolean isInitialLoad() {
        return initialLoad;
    }

    public MutableLiveData<String> getErrorMessage() {
        return errorMessage;
    }

    public MutableLiveData<List<RedeemData>> getRedeemListData() {
        return redeemListData;
    }

    public ObservableInt getPageSize() {
        return pageSize;
    }

    public MutableLiveData<Pair<Boolean, String>> getLoadingState() {
        return loadingState;
    }

    public ObservableInt getPageNumber() {
        return pageNumber;
    }

    /**
     * Returns the list itself, not a copy, so changes made through it show in redeemListData's
     * value.
     */
    public ArrayList<RedeemData> getRedeemList() {
        return redeemList;
    }

    public MediatorLiveData<Integer> getPageTrigger() {
        return pageTrigger;
    }

    public SingleLiveEvent<String> getSuccessMessage() {
        return successMessage;
    }

    /**
     * Sets pageNumber before the trigger because the switchMap reads it during that emission; for
     * example, loadPage(3) fetches page 3.
     */
    public void loadPage(int page) {
        pageNumber.set(page);
        pageTrigger.setValue(page);
    }

    public void loadNextPage() {
        // Switches to the other list from its first page. The emitted value 1 is ignored.
        initialLoad = false;
        pageNumber.set(1);
        pageTrigger.setValue(1);
    }
}
