package com.dorvito.apollo.views.home.splash;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;

import app.data.repo.AppRepository;
import app.di.SingleLiveEvent;

import com.dorvito.apollo.utils.ConnectionState;
import com.dorvito.apollo.utils.NetworkLiveData;

/**
 * Reports the login outcome as two separate events, so observers react to whichever one fires
 * rather than to a true or false value.
 */
public final class SplashViewModel extends ViewModel {

	private final SingleLiveEvent<Boolean> loggedInLiveData = new SingleLiveEvent<>();
	private final SingleLiveEvent<Boolean> loggedOutLiveData = new SingleLiveEvent<>();
	private final AppRepository appRepository;
	private final NetworkLiveData networkLiveData;
	private Observer<ConnectionState> networkObserver;
	private final MutableLiveData<String> networkStatus = new MutableLiveData<>();

	/**
	 * Instantiates a new Splash view model.
	 *
	 * @param appRepository   the app repository
	 * @param networkLiveData the network live data
	 */
	public SplashViewModel(AppRepository appRepository, NetworkLiveData networkLiveData) {
		this.appRepository = appRepository;
		this.networkLiveData = networkLiveData;

		// Each view model instance registers its own observer here, so status updates start as
		// soon as it is constructed.
		networkLiveData.observeForever(networkObserver = new Observer<ConnectionState>() {

			@Override
			public void onChanged(ConnectionState connection) {
				// A null state is ignored, as is any value other than CONNECTED or DISCONNECTED,
				// which leaves the last status unchanged.
				if (connection != null)
					switch (connection) {
						case CONNECTED:
							getNetworkStatus().postValue("network_available");
							break;
						case DISCONNECTED:
							getNetworkStatus().postValue("network_unavailable");
							break;
					}
			}
		});
	}

	/**
	 * Gets  network status.
	 *
	 * @return the network status
	 */
	public MutableLiveData<String> getNetworkStatus() {
		return this.networkStatus;
	}

	/**
	 * Logged out single live event.
	 *
	 * @return the single live event
	 */
	public SingleLiveEvent<Boolean> getLoggedOut() {
		return loggedOutLiveData;
	}

	/**
	 * Logged in single live event.
	 *
	 * @return the single live event
	 */
	public SingleLiveEvent<Boolean> getLoggedIn() {
		return loggedInLiveData;
	}

	/**
	 * Check login state.
	 */
	public void checkLoginState() {
		// Sales verification alone decides the login state. Each call posts true to exactly one of
		// the two events, and false is never posted.
		boolean isLoggedIn = appRepository.isSalesVerified();
		if (isLoggedIn) {
			loggedInLiveData.postValue(true);
		} else {
			loggedOutLiveData.postValue(true);
		}
	}

	@Override
	protected void onCleared() {
		super.onCleared();
		networkLiveData.removeObserver(networkObserver);
	}
}
