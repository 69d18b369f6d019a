/*
 * Builds DealerOTPViewModel instances for Dagger through its Factory interface. It holds one
 * Provider for each constructor argument and, on each get(), pulls a value from every provider and
 * passes them to newInstance in constructor order. create wraps four providers into a factory, and
 * newInstance builds the ViewModel straight from values that are already resolved.
 */
package com.dorvito.apollo.views.home.otp.dealerotp;

import android.content.Context;

import app.data.repo.AppRepository;
import app.di.StringResourceProvider;

import com.dorvito.apollo.utils.NetworkLiveData;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DealerOTPViewModel_Factory implements Factory<DealerOTPViewModel> {
    private final Provider<Context> contextProvider;
    private final Provider<AppRepository> appRepositoryProvider;
    private final Provider<StringResourceProvider> resourceProviderProvider;
    private final Provider<NetworkLiveData> networkLiveDataProvider;

    public DealerOTPViewModel_Factory(Provider<Context> contextProvider,
                                      Provider<AppRepository> appRepositoryProvider,
                                      Provider<StringResourceProvider> resourceProviderProvider,
                                      Provider<NetworkLiveData> networkLiveDataProvider) {
        this.contextProvider = contextProvider;
        this.appRepositoryProvider = appRepositoryProvider;
        this.resourceProviderProvider = resourceProviderProvider;
        this.networkLiveDataProvider = networkLiveDataProvider;
    }

    /**
     * Static entry point that only wraps the four providers; no provider is read until get() runs.
     */
    public static DealerOTPViewModel_Factory create(Provider<Context> contextProvider,
                                                    Provider<AppRepository> appRepositoryProvider,
                                                    Provider<StringResourceProvider> resourceProviderProvider,
                                                    Provider<NetworkLiveData> networkLiveDataProvider) {
        return new DealerOTPViewModel_Factory(contextProvider, appRepositoryProvider, resourceProviderProvider, networkLiveDataProvider);
    }

    public static DealerOTPViewModel newInstance(Context context,
                                                 AppRepository appRepository,
                                                 StringResourceProvider resourceProvider,
                                                 NetworkLiveData networkLiveData) {
        return new DealerOTPViewModel(context, appRepository, resourceProvider, networkLiveData);
    }

    /**
     * Every call reads the providers again and constructs a new ViewModel, so keeping one instance
     * is up to the caller. Each new instance also registers its own network observer and OTP
     * callback.
     */
    @Override
    public DealerOTPViewModel get() {
        return newInstance(contextProvider.get(), appRepositoryProvider.get(), resourceProviderProvider.get(), networkLiveDataProvider.get());
    }
}
