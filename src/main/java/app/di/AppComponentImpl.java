package app.di;

import android.content.Context;
import android.content.SharedPreferences;

import app.network.api.ApolloApi;
import app.data.repo.ApiServiceFactory;
import app.data.repo.AppRepository;

import com.dorvito.apollo.pushnotification.AppFireBaseMessagingService;
import com.dorvito.apollo.pushnotification.AppFireBaseMessagingServiceInjector;
import com.dorvito.apollo.utils.NetworkLiveData;
import com.dorvito.apollo.utils.PreferenceHelper;
import com.dorvito.apollo.utils.PreferenceHelperFactory;
import com.dorvito.apollo.views.App;
import com.dorvito.apollo.views.BaseFragmentInjector;
import com.dorvito.apollo.views.home.HomeActivity;
import com.dorvito.apollo.views.home.HomeActivityInjector;
import com.dorvito.apollo.views.home.contact.ContactFragment;
import com.dorvito.apollo.views.home.contact.ContactFragmentInjector;
import com.dorvito.apollo.views.home.contact.ContactViewModel;
import com.dorvito.apollo.views.home.contact.ContactViewModelFactory;
import com.dorvito.apollo.views.home.dashboard.DashboardFragment;
import com.dorvito.apollo.views.home.dashboard.DashboardFragmentMembersInjector;
import com.dorvito.apollo.views.home.dashboard.DashboardViewModel;
import com.dorvito.apollo.views.home.dashboard.DashboardViewModelFactory;
import com.dorvito.apollo.views.home.dashboard.notification.NotificationFragmentInjector;
import com.dorvito.apollo.views.home.dashboard.notification.NotificationSheet;
import com.dorvito.apollo.views.home.dashboard.notification.NotificationViewModel;
import com.dorvito.apollo.views.home.dashboard.notification.NotificationViewModelFactory;
import com.dorvito.apollo.views.home.invoice.InvoiceFragment;
import com.dorvito.apollo.views.home.invoice.InvoiceFragmentInjector;
import com.dorvito.apollo.views.home.invoice.InvoiceViewModel;
import com.dorvito.apollo.views.home.invoice.InvoiceViewModelFactory;
import com.dorvito.apollo.views.home.invoice.invoicedetail.InvoiceDetailFragment;
import com.dorvito.apollo.views.home.invoice.invoicedetail.InvoiceDetailFragmentInjector;
import com.dorvito.apollo.views.home.invoice.invoicedetail.InvoiceDetailViewModel;
import com.dorvito.apollo.views.home.invoice.invoicedetail.InvoiceDetailViewModel_Factory;
import com.dorvito.apollo.views.home.login.LoginFragment;
import com.dorvito.apollo.views.home.login.LoginFragmentInjector;
import com.dorvito.apollo.views.home.login.LoginViewModel;
import com.dorvito.apollo.views.home.login.LoginViewModel_Factory;
import com.dorvito.apollo.views.home.otp.OTPFragment;
import com.dorvito.apollo.views.home.otp.OtpFragmentInjector;
import com.dorvito.apollo.views.home.otp.OtpViewModel;
import com.dorvito.apollo.views.home.otp.OtpViewModelFactory;
import com.dorvito.apollo.views.home.otp.dealerotp.DealerOTPFragment;
import com.dorvito.apollo.views.home.otp.dealerotp.DealerOTPFragmentInjector;
import com.dorvito.apollo.views.home.otp.dealerotp.DealerOTPViewModel;
import com.dorvito.apollo.views.home.otp.dealerotp.DealerOTPViewModel_Factory;
import com.dorvito.apollo.views.home.policyterms.PolicyTermsViewModel;
import com.dorvito.apollo.views.home.policyterms.PolicyTermsViewModel_Factory;
import com.dorvito.apollo.views.home.policyterms.PrivacyTermFragment;
import com.dorvito.apollo.views.home.policyterms.PrivacyTermFragment_MembersInjector;
import com.dorvito.apollo.views.home.profile.ProfileFragment;
import com.dorvito.apollo.views.home.profile.ProfileFragment_MembersInjector;
import com.dorvito.apollo.views.home.profile.ProfileViewModel;
import com.dorvito.apollo.views.home.profile.ProfileViewModel_Factory;
import com.dorvito.apollo.views.home.profile.editprofile.EditProfileFragment;
import com.dorvito.apollo.views.home.profile.editprofile.EditProfileFragmentInjector;
import com.dorvito.apollo.views.home.profile.editprofile.EditProfileViewModel;
import com.dorvito.apollo.views.home.profile.editprofile.EditProfileViewModel_Factory;
import com.dorvito.apollo.views.home.profile.editprofile.profileupdatenumber.ProfileUpdateNumberFragment;
import com.dorvito.apollo.views.home.profile.editprofile.profileupdatenumber.ProfileUpdateNumberFragmentInjector;
import com.dorvito.apollo.views.home.profile.editprofile.profileupdatenumber.ProfileUpdateNumberViewModel;
import com.dorvito.apollo.views.home.profile.editprofile.profileupdatenumber.ProfileUpdateNumberViewModel_Factory;
import com.dorvito.apollo.views.home.settings.SettingsFragment;
import com.dorvito.apollo.views.home.settings.SettingsFragmentInjector;
import com.dorvito.apollo.views.home.settings.SettingsViewModel;
import com.dorvito.apollo.views.home.settings.SettingsViewModel_Factory;
import com.dorvito.apollo.views.home.settings.redeemhistoy.RedeemHistoryFragment;
import com.dorvito.apollo.views.home.settings.redeemhistoy.RedeemHistoryFragmentInjector;
import com.dorvito.apollo.views.home.settings.redeemhistoy.RedeemHistoryViewModel;
import com.dorvito.apollo.views.home.settings.redeemhistoy.RedeemHistoryViewModel_Factory;
import com.dorvito.apollo.views.home.signup.SignUpFragment;
import com.dorvito.apollo.views.home.signup.SignUpFragmentInjector;
import com.dorvito.apollo.views.home.signup.SignUpViewModel;
import com.dorvito.apollo.views.home.signup.SignUpViewModel_Factory;
import com.dorvito.apollo.views.home.splash.SplashFragment;
import com.dorvito.apollo.views.home.splash.SplashFragmentInjector;
import com.dorvito.apollo.views.home.splash.SplashViewModel;
import com.dorvito.apollo.views.home.splash.SplashViewModelFactory;
import com.dorvito.apollo.views.home.uploadinvoice.InvoiceSucessfullySudmittedFragment;
import com.dorvito.apollo.views.home.uploadinvoice.UploadInvoiceFragment;
import com.dorvito.apollo.views.home.uploadinvoice.UploadInvoiceFragmentInjector;
import com.dorvito.apollo.views.home.uploadinvoice.UploadInvoiceViewModel;
import com.dorvito.apollo.views.home.uploadinvoice.UploadInvoiceViewModel_Factory;

import dagger.android.DispatchingAndroidInjector;

import g.a.c;
import g.a.e_2;
import g.a.f_2;
import g.a.h_2;

import java.util.Collections;
import java.util.Map;

/**
 * Root component. Its constructor is private, so instances come only through builder(). The App
 * given there is kept for the life of the component and handed straight to the Firebase service
 * and to HomeActivity.
 */
public final class AppComponentImpl implements AppComponent {

    private i.a.a<SplashViewModel> splashViewModelProvider;

    private i.a.a<LoginViewModel> loginViewModelProvider;

    private i.a.a<OtpViewModel> otpViewModelProvider;

    private i.a.a<DealerOTPViewModel> dealerOTPViewModelProvider;

    private i.a.a<SignUpViewModel> signUpViewModelProvider;

    private i.a.a<DashboardViewModel> dashboardViewModelProvider;

    private i.a.a<InvoiceViewModel> invoiceViewModelProvider;

    private i.a.a<InvoiceDetailViewModel> invoiceDetailViewModelProvider;

    private i.a.a<ProfileViewModel> profileViewModelProvider;

    private i.a.a<EditProfileViewModel> editProfileViewModelProvider;

    private i.a.a<SettingsViewModel> settingsViewModelProvider;

    private i.a.a<RedeemHistoryViewModel> redeemHistoryViewModelProvider;

    private i.a.a<PolicyTermsViewModel> policyTermsBuilderProvider;

    private i.a.a<ProfileUpdateNumberViewModel> profileUpdateNumberViewModelProvider;

    private i.a.a<ContactViewModel> contactViewModelProvider;

    private i.a.a<UploadInvoiceViewModel> uploadInvoiceViewModelProvider;

    private i.a.a<NotificationViewModel> notificationViewModelProvider;

    /**
     * Keys are view model classes. The map built in initialize holds one entry for each view model
     * provider field above, 17 in all.
     */
    private i.a.a<Map<Class<? extends androidx.lifecycle.b0>, i.a.a<androidx.lifecycle.b0>>> viewModelMapProvider;
    private i.a.a<ViewModelFactory> viewModelFactoryProvider;
    private i.a.a<androidx.lifecycle.c0.b> lifecycleViewModelFactoryProvider;
    private i.a.a<FirebaseMessagingSubcomponent.Builder> appFirebaseServiceBuilderProvider;
    private i.a.a<HomeActivitySubcomponent.Builder> homeActivityBuilderProvider;
    private i.a.a<App> appProvider;
    private i.a.a<com.google.gson.f_2> gsonProvider;
    private i.a.a<Context> contextProvider;
    private i.a.a<SharedPreferences> sharedPreferencesProvider;
    /**
     * Holds the PreferenceHelper, built from gsonProvider and sharedPreferencesProvider.
     */
    private i.a.a<PreferenceHelper> utilsProvider;
    /**
     * Holds the AuthInterceptor built from utilsProvider. The client provider below is created
     * from it.
     */
    private i.a.a<AuthInterceptor> preferenceManagerProvider;
    private i.a.a<j.a0> okHttpClientProvider;
    private i.a.a<retrofit2.t> retrofitProvider;
    private i.a.a<ApolloApi> apiServiceProvider;
    /**
     * Holds the AppRepository produced by ApiServiceFactory. This one provider is shared by every
     * view model, the Firebase service and the fragments that take a repository directly.
     */
    private i.a.a<AppRepository> dataRepositoryProvider;
    /**
     * Holds the NetworkLiveData built from appProvider.
     */
    private i.a.a<NetworkLiveData> networkUtilsProvider;

    /**
     * Holds the StringResourceProvider built from contextProvider. Every fragment except the
     * submitted-invoice one receives it.
     */
    private i.a.a<StringResourceProvider> appViewModelFactoryProvider;
    /**
     * Set before initialize runs and never reassigned. The Firebase service and HomeActivity get
     * this instance directly rather than through appProvider.
     */
    private final App application;

    private AppComponentImpl(App application){
        this.application = application;
        initialize(application);
    }

    /**
     * Builds a new dispatcher from a freshly built map on every call. Only the Firebase service
     * and HomeActivity are keyed here, so fragments are resolved through the activity's own
     * dispatcher instead.
     */
    private DispatchingAndroidInjector<Object> dispatchingAndroidInjector() {
        return dagger.android.e_2.a(activityInjectorMap(), Collections.emptyMap());
    }

    /**
     * The 2 passed first equals the number of entries added below, so keep the two in step when a
     * service or activity is added. The raw casts are needed because a field typed to one specific
     * Builder cannot be passed as the map's wider value type under Java's invariant generics. With
     * the cast, a builder registered under the wrong key shows up only at run time.
     */
    private Map<Class<?>, i.a.a<dagger.android.b.a<?>>> activityInjectorMap() {
        return f_2
                .<Class<?>, i.a.a<dagger.android.b.a<?>>>a(2)
                .a(AppFireBaseMessagingService.class, (i.a.a) appFirebaseServiceBuilderProvider)
                .a(HomeActivity.class, (i.a.a) homeActivityBuilderProvider)
                .a();
    }

    public static AppComponent.Builder builder() {
        return new AppComponentBuilder();
    }

    /**
     * Order matters here. Each factory call reads the provider fields as they stand at that
     * moment, so any field used as an argument must already be assigned above. Moving a line above
     * its inputs passes null into that factory.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final App app) {
        // Each get() returns a new builder, and the builder holds no state of its own.
        this.appFirebaseServiceBuilderProvider =
                new i.a.a<FirebaseMessagingSubcomponent.Builder>() {
                    @Override
                    public FirebaseMessagingSubcomponent.Builder get() {
                        return new AppFirebaseServiceSubcomponentBuilder();
                    }
                };
        this.homeActivityBuilderProvider =
                new i.a.a<HomeActivitySubcomponent.Builder>() {
                    @Override
                    public HomeActivitySubcomponent.Builder get() {
                        return new HomeActivitySubcomponentBuilder();
                    }
                };
        // Every other chain starts from appProvider: context, then shared preferences,
        // PreferenceHelper, AuthInterceptor, client, retrofit, ApolloApi and finally
        // AppRepository.
        this.appProvider = e_2.a(app);
        // gsonProvider must come before utilsProvider, retrofitProvider and
        // dataRepositoryProvider, because all three take it.
        this.gsonProvider = c.a(GsonFactory.create());
        this.contextProvider = c.a(AppModule_ProvideContextFactory.create(appProvider));

        this.sharedPreferencesProvider =
                c.a(SharedPreferencesFactory.create(contextProvider));
        this.utilsProvider =
                c.a(
                        PreferenceHelperFactory.create(
                                gsonProvider,
                                sharedPreferencesProvider));
        // Takes utilsProvider, so it must stay after the PreferenceHelper line.
        this.preferenceManagerProvider =
                c.a(AuthInterceptorFactory.create(utilsProvider));
        this.okHttpClientProvider =
                c.a(
                        NetworkModule_ProvideOkHttpClientFactory.create(
                                preferenceManagerProvider));
        // Takes both the client provider and gsonProvider; both must be assigned first.
        this.retrofitProvider =
                c.a(RetrofitFactory.create(okHttpClientProvider, gsonProvider));
        this.apiServiceProvider =
                c.a(WebServicesFactory.create(retrofitProvider));

        // Takes appProvider, gsonProvider, apiServiceProvider and utilsProvider, and all four must
        // be assigned before this line.
        this.dataRepositoryProvider =
                c.a(ApiServiceFactory.create(
                                appProvider,
                                gsonProvider,
                                apiServiceProvider,
                                utilsProvider));
        this.networkUtilsProvider = c.a(AppUtilsFactory.create(appProvider));
        // Every view model provider from here down takes dataRepositoryProvider and
        // networkUtilsProvider, so they have to stay below those two assignments.
        this.splashViewModelProvider = SplashViewModelFactory.create( dataRepositoryProvider, networkUtilsProvider);

        // Must come before the login view model and every view model after it, since they all take
        // this provider. The splash view model does not use it, which is why that one can sit
        // above.
        this.appViewModelFactoryProvider =
                c.a(StringResourceProviderFactory.create(contextProvider));
        // Argument order differs from factory to factory; compare login, invoice and settings.
        // Follow each factory's own parameter list rather than copying the line next to it.
        this.loginViewModelProvider = LoginViewModel_Factory.newInstance(dataRepositoryProvider, networkUtilsProvider, appViewModelFactoryProvider);
        this.otpViewModelProvider = OtpViewModelFactory.create(dataRepositoryProvider, appViewModelFactoryProvider, networkUtilsProvider);

        // DealerOTPViewModel and UploadInvoiceViewModel are the only view models that also take
        // contextProvider.
        this.dealerOTPViewModelProvider = DealerOTPViewModel_Factory.newInstance(contextProvider, dataRepositoryProvider, appViewModelFactoryProvider, networkUtilsProvider);

        this.signUpViewModelProvider = SignUpViewModel_Factory.create(dataRepositoryProvider, appViewModelFactoryProvider, networkUtilsProvider);
        this.dashboardViewModelProvider = DashboardViewModelFactory.create(dataRepositoryProvider, appViewModelFactoryProvider, networkUtilsProvider);

        this.invoiceViewModelProvider = InvoiceViewModelFactory.create(networkUtilsProvider, dataRepositoryProvider, appViewModelFactoryProvider);


        this.invoiceDetailViewModelProvider = InvoiceDetailViewModel_Factory.newInstance( networkUtilsProvider, dataRepositoryProvider, appViewModelFactoryProvider);
        // ProfileViewModel is the only view model that also takes utilsProvider.
        this.profileViewModelProvider = ProfileViewModel_Factory.create(dataRepositoryProvider, appViewModelFactoryProvider, utilsProvider, networkUtilsProvider);
        this.editProfileViewModelProvider = EditProfileViewModel_Factory.newInstance(dataRepositoryProvider, networkUtilsProvider, appViewModelFactoryProvider);
        this.settingsViewModelProvider = SettingsViewModel_Factory.create(networkUtilsProvider, dataRepositoryProvider, appViewModelFactoryProvider);
        this.redeemHistoryViewModelProvider = RedeemHistoryViewModel_Factory.create(networkUtilsProvider, dataRepositoryProvider, appViewModelFactoryProvider);
        this.policyTermsBuilderProvider = PolicyTermsViewModel_Factory.create(networkUtilsProvider, dataRepositoryProvider, appViewModelFactoryProvider);
        this.profileUpdateNumberViewModelProvider = ProfileUpdateNumberViewModel_Factory.newInstance(dataRepositoryProvider, appViewModelFactoryProvider,networkUtilsProvider);

        this.contactViewModelProvider = ContactViewModelFactory.newInstance( networkUtilsProvider,dataRepositoryProvider, appViewModelFactoryProvider);
        this.uploadInvoiceViewModelProvider = UploadInvoiceViewModel_Factory.create(contextProvider,dataRepositoryProvider, networkUtilsProvider,  appViewModelFactoryProvider);
        // Like SplashViewModel, NotificationViewModel takes no StringResourceProvider.
        this.notificationViewModelProvider = NotificationViewModelFactory.create( networkUtilsProvider, dataRepositoryProvider);

        // Every view model provider must be assigned before this point, because the map captures
        // the field values as they are now. The 17 equals the number of entries below, so keep it
        // in step when adding or removing one. The raw casts serve the same purpose as in
        // activityInjectorMap.
        this.viewModelMapProvider = g.a.g_2
                        .<Class<? extends androidx.lifecycle.b0>, i.a.a<androidx.lifecycle.b0>>a(17)
                        .a_5(SplashViewModel.class, (i.a.a) splashViewModelProvider)
                        .a_5(LoginViewModel.class, (i.a.a) loginViewModelProvider)
                        .a_5(OtpViewModel.class, (i.a.a) otpViewModelProvider)
                        .a_5(DealerOTPViewModel.class, (i.a.a) dealerOTPViewModelProvider)
                        .a_5(SignUpViewModel.class, (i.a.a) signUpViewModelProvider)
                        .a_5(DashboardViewModel.class, (i.a.a) dashboardViewModelProvider)
                        .a_5(InvoiceViewModel.class, (i.a.a) invoiceViewModelProvider)
                        .a_5(InvoiceDetailViewModel.class, (i.a.a) invoiceDetailViewModelProvider)
                        .a_5(ProfileViewModel.class, (i.a.a) profileViewModelProvider)
                        .a_5(EditProfileViewModel.class, (i.a.a) editProfileViewModelProvider)
                        .a_5(SettingsViewModel.class, (i.a.a) settingsViewModelProvider)
                        .a_5(RedeemHistoryViewModel.class, (i.a.a) redeemHistoryViewModelProvider)
                        .a_5(PolicyTermsViewModel.class, (i.a.a) policyTermsBuilderProvider)
                        .a_5(ProfileUpdateNumberViewModel.class, (i.a.a) profileUpdateNumberViewModelProvider)
                        .a_5(ContactViewModel.class, (i.a.a) contactViewModelProvider)
                        .a_5(UploadInvoiceViewModel.class, (i.a.a) uploadInvoiceViewModelProvider)
                        .a_5(NotificationViewModel.class, (i.a.a) notificationViewModelProvider)
                        .a();
        // Built from the finished map, so it must come after it.
        this.viewModelFactoryProvider = c.a(ViewModelFactoryFactory.newInstance(viewModelMapProvider));
        // This is the value fragments receive through injectViewModelFactory. It is built from
        // viewModelFactoryProvider, so it must be assigned after that.
        this.lifecycleViewModelFactoryProvider = c.a(ViewModelFactoryModuleProvider.provideFactory(viewModelFactoryProvider));
    }

    /**
     * A new dispatcher is built on every call and stored on the application.
     */
    private App injectApplication(App instance) {
        dagger.android.d_2.a(instance, dispatchingAndroidInjector());
        return instance;
    }
    @Override
    public void inject(App app) {
        injectApplication(app);
    }

    /**
     * The builders and subcomponents are inner (non-static) classes. That lets them read the root
     * component's provider fields and its application field directly.
     */
    private final class HomeActivitySubcomponentBuilder
            implements HomeActivitySubcomponent.Builder {
        @Override
        public HomeActivitySubcomponent create(HomeActivity homeActivity) {
            h_2.a(homeActivity);
            return new HomeActivitySubcomponentImpl(homeActivity);
        }
    }

    private final class AppFirebaseServiceSubcomponentBuilder
            implements FirebaseMessagingSubcomponent.Builder {
        @Override
        public FirebaseMessagingSubcomponent create(AppFireBaseMessagingService instance) {
            h_2.a(instance);
            return new AppFirebaseServiceSubcomponentImpl(instance);
        }
    }

    /**
     * Keeps no per-service state. Each inject call reads the application field and fetches a
     * repository from dataRepositoryProvider at that moment.
     */
    private final class AppFirebaseServiceSubcomponentImpl
            implements FirebaseMessagingSubcomponent {

        private AppFirebaseServiceSubcomponentImpl(AppFireBaseMessagingService appFireBaseMessagingServiceException){}

        /**
         * The repository comes from the same dataRepositoryProvider the view models use, so the
         * service shares their provider chain.
         */
        private AppFireBaseMessagingService injectAppFirebaseService(AppFireBaseMessagingService instance) {
            AppFireBaseMessagingServiceInjector.injectApp(instance, application);
            AppFireBaseMessagingServiceInjector.injectDependency(instance, dataRepositoryProvider.get());
            return instance;
        }
        @Override
        public void inject(AppFireBaseMessagingService instance) {
            injectAppFirebaseService(instance);
        }
    }

    /**
     * Per-activity component. Its initialize only creates builder providers for the fragments;
     * each fragment's subcomponent then reads the root's providers at injection time.
     */
    private final class HomeActivitySubcomponentImpl implements HomeActivitySubcomponent {


        private i.a.a<SplashFragmentSubcomponent.Builder> splashBuilderProvider;

        private i.a.a<LoginFragmentSubcomponent.Builder> loginBuilderProvider;

        private i.a.a<SignUpFragmentSubcomponent.Builder> signUpBuilderProvider;
        private i.a.a<OTPFragmentSubcomponent.Builder> otpBuilderProvider;

        private i.a.a<DealerOTPFragmentSubcomponent.Builder> dealerOtpBuilderProvider;

        private i.a.a<PrivacyTermFragmentSubcomponent.Builder> privacyTermBuilderProvider;

        private i.a.a<SettingsFragmentSubcomponent.Builder> settingsBuilderProvider;

        private i.a.a<RedeemHistoryFragmentSubcomponent.Builder> redeemHistoryBuilderProvider;

        private i.a.a<ProfileFragmentSubcomponent.Builder> profileBuilderProvider;

        private i.a.a<EditProfileFragmentSubcomponent.Builder> editProfileBuilderProvider;

        private i.a.a<ContactFragmentSubcomponent.Builder> contactBuilderProvider;

        private i.a.a<InvoiceFragmentSubcomponent.Builder> invoiceBuilderProvider;

        private i.a.a<InvoiceDetailFragmentSubcomponent.Builder> invoiceDetailBuilderProvider;

        private i.a.a<UploadInvoiceFragmentSubcomponent.Builder> uploadInvoiceBuilderProvider;


        private i.a.a<InvoiceSubmittedFragmentSubcomponent.Builder> invoiceSuccessBuilderProvider;

        private i.a.a<DashboardFragmentSubcomponent2.Builder> dashboardBuilderProvider;


        private i.a.a<ProfileUpdateNumberFragmentSubcomponent.Builder> profileUpdateNumberBuilderProvider;


        /**
         * This provider builds the subcomponent for NotificationSheet. DashboardFragment uses
         * dashboardBuilderProvider instead.
         */
        private i.a.a<DashboardFragmentSubcomponent.Builder> dashboardSheetBuilderProvider;

        @SuppressWarnings("unchecked")
        private void initialize(final HomeActivity activity) {
            this.splashBuilderProvider =
                    new i.a.a<SplashFragmentSubcomponent.Builder>() {
                @Override
                public SplashFragmentSubcomponent.Builder get() {
                    return new SplashSubcomponentBuilder();
                }
            };
            this.loginBuilderProvider =
                    new i.a.a<LoginFragmentSubcomponent.Builder>() {
                        @Override
                        public LoginFragmentSubcomponent.Builder get() {
                            return new LoginSubcomponentBuilder();
                        }
                    };
            this.signUpBuilderProvider =
                    new i.a.a<SignUpFragmentSubcomponent.Builder>() {
                        @Override
                        public SignUpFragmentSubcomponent.Builder get() {
                            return new SignUpSubcomponentBuilder();
                        }
                    };
            this.otpBuilderProvider =
                    new i.a.a<OTPFragmentSubcomponent.Builder>() {
                        @Override
                        public OTPFragmentSubcomponent.Builder get() {
                            return new OtpSubcomponentBuilder();
                        }
                    };
            this.dealerOtpBuilderProvider = new i.a.a<DealerOTPFragmentSubcomponent.Builder>() {
                @Override
                public DealerOTPFragmentSubcomponent.Builder get() {
                    return new DealerOtpSubcomponentBuilder();
                }
            };
            this.privacyTermBuilderProvider = new i.a.a<PrivacyTermFragmentSubcomponent.Builder>() {
                @Override
                public PrivacyTermFragmentSubcomponent.Builder get() {
                    return new PrivacyTermSubcomponentBuilder();
                }
            };
            this.settingsBuilderProvider = new i.a.a<SettingsFragmentSubcomponent.Builder>() {
                @Override
                public SettingsFragmentSubcomponent.Builder get() {
                    return new SettingsSubcomponentBuilder();
                }
            };
            this.redeemHistoryBuilderProvider = new i.a.a<RedeemHistoryFragmentSubcomponent.Builder>() {
                @Override
                public RedeemHistoryFragmentSubcomponent.Builder get() {
                    return new RedeemHistorySubcomponentBuilder();
                }
            };

            this.profileBuilderProvider =
                    new i.a.a<ProfileFragmentSubcomponent.Builder>() {
                        @Override
                        public ProfileFragmentSubcomponent.Builder get() {
                            return new ProfileSubcomponentBuilder();
                        }
                    };
            this.editProfileBuilderProvider =
                    new i.a.a<EditProfileFragmentSubcomponent.Builder>() {
                        @Override
                        public EditProfileFragmentSubcomponent.Builder get() {
                            return new EditProfileSubcomponentBuilder();
                        }
                    };

            this.contactBuilderProvider = new i.a.a<ContactFragmentSubcomponent.Builder>() {
                @Override
                public ContactFragmentSubcomponent.Builder get() {
                    return new ContactSubcomponentBuilder();
                }
            };


            this.invoiceBuilderProvider = new i.a.a<InvoiceFragmentSubcomponent.Builder>() {
                @Override
                public InvoiceFragmentSubcomponent.Builder get() {
                    return new InvoiceSubcomponentBuilder();
                }
            };

            this.invoiceDetailBuilderProvider = new i.a.a<InvoiceDetailFragmentSubcomponent.Builder>() {
                @Override
                public InvoiceDetailFragmentSubcomponent.Builder get() {
                    return new InvoiceDetailSubcomponentBuilder();
                }
            };
            this.uploadInvoiceBuilderProvider = new i.a.a<UploadInvoiceFragmentSubcomponent.Builder>() {
                @Override
                public UploadInvoiceFragmentSubcomponent.Builder get() {
                    return new UploadInvoiceSubcomponentBuilder();
                }
            };
            this.invoiceSuccessBuilderProvider = new i.a.a<InvoiceSubmittedFragmentSubcomponent.Builder>() {
                @Override
                public InvoiceSubmittedFragmentSubcomponent.Builder get() {
                    return new InvoiceSuccessSubcomponentBuilder();
                }
            };

            this.dashboardBuilderProvider =
                    new i.a.a<DashboardFragmentSubcomponent2.Builder>() {
                        @Override
                        public DashboardFragmentSubcomponent2.Builder get() {
                            return new DashboardSubcomponentBuilder();
                        }
                    };

            this.profileUpdateNumberBuilderProvider =
                    new i.a.a<ProfileUpdateNumberFragmentSubcomponent.Builder>() {
                        @Override
                        public ProfileUpdateNumberFragmentSubcomponent.Builder get() {
                            return new ProfileUpdateNumberSubcomponentBuilder();
                        }
                    };


            this.dashboardSheetBuilderProvider =
                    new i.a.a<DashboardFragmentSubcomponent.Builder>() {
                        @Override
                        public DashboardFragmentSubcomponent.Builder get() {
                            return new DashboardSheetSubcomponentBuilder();
                        }
                    };
        }

        /**
         * The activity gets its own dispatcher, which carries the fragment builders. Its
         * application is set from the root's application field.
         */
        private HomeActivity injectHomeActivity(HomeActivity instance) {
            dagger.android.g.c.a(instance, dispatchingAndroidInjector());
            HomeActivityInjector.injectApp(instance, application);
            return instance;
        }

        /**
         * Inside this class, this method shadows the root's method of the same name, so
         * injectHomeActivity gets the 20-entry map, not the 2-entry one. It is rebuilt on every
         * call.
         */
        private DispatchingAndroidInjector<Object> dispatchingAndroidInjector() {
            return dagger.android.e_2.a(injectorMap(), Collections.emptyMap());
        }
        /**
         * Repeats the root's two entries and adds 18 fragment builders, 20 in all, matching the
         * size passed first. Keep both in step. A fragment missing here has no builder in the
         * activity's dispatcher.
         */
        private Map<Class<?>, i.a.a<dagger.android.b.a<?>>> injectorMap() {
            return f_2
                    .<Class<?>, i.a.a<dagger.android.b.a<?>>>a(20)
                    .a(AppFireBaseMessagingService.class, (i.a.a) appFirebaseServiceBuilderProvider)
                    .a(HomeActivity.class, (i.a.a) homeActivityBuilderProvider)
                    .a(SplashFragment.class, (i.a.a) splashBuilderProvider)
                    .a(LoginFragment.class, (i.a.a) loginBuilderProvider)
                    .a(SignUpFragment.class, (i.a.a) signUpBuilderProvider)
                    .a(OTPFragment.class, (i.a.a) otpBuilderProvider)
                    .a(DealerOTPFragment.class, (i.a.a) dealerOtpBuilderProvider)
                    .a(PrivacyTermFragment.class, (i.a.a) privacyTermBuilderProvider)

                    .a(SettingsFragment.class, (i.a.a) settingsBuilderProvider)
                    .a(RedeemHistoryFragment.class, (i.a.a) redeemHistoryBuilderProvider)

                    .a(ProfileFragment.class, (i.a.a) profileBuilderProvider)
                    .a(EditProfileFragment.class, (i.a.a) editProfileBuilderProvider)

                    .a(ContactFragment.class, (i.a.a) contactBuilderProvider)
                    .a(InvoiceFragment.class, (i.a.a) invoiceBuilderProvider)
                    .a(InvoiceDetailFragment.class, (i.a.a) invoiceDetailBuilderProvider)
                    .a(UploadInvoiceFragment.class, (i.a.a) uploadInvoiceBuilderProvider)
                    .a(InvoiceSucessfullySudmittedFragment.class, (i.a.a) invoiceSuccessBuilderProvider)
                    .a(DashboardFragment.class, (i.a.a) dashboardBuilderProvider)
                    .a(ProfileUpdateNumberFragment.class, (i.a.a) profileUpdateNumberBuilderProvider)
                    .a(NotificationSheet.class, (i.a.a) dashboardSheetBuilderProvider)
                    .a();
        }

        /**
         * initialize must run here, before any inject, because injectHomeActivity reaches the
         * builder providers through injectorMap.
         */
        private HomeActivitySubcomponentImpl(HomeActivity activity){initialize(activity);}

        @Override
        public void inject(HomeActivity activity) {
            injectHomeActivity(activity);
        }


        private final class SplashSubcomponentBuilder implements SplashFragmentSubcomponent.Builder {
            @Override
            public SplashFragmentSubcomponent create(SplashFragment instance) {
                h_2.a(instance);
                return new SplashSubcomponentImpl(instance);
            }
        }

        private final class SplashSubcomponentImpl implements SplashFragmentSubcomponent {

            private SplashSubcomponentImpl(SplashFragment splashFragmentException ){}

            /**
             * The shared lifecycle factory is set first, then the StringResourceProvider. Both are
             * fetched from the root's providers on every injection.
             */
            private SplashFragment injectFragment(SplashFragment instance) {
                BaseFragmentInjector.injectViewModelFactory(instance, lifecycleViewModelFactoryProvider.get());
                SplashFragmentInjector.injectFragment(instance, appViewModelFactoryProvider.get());
                return instance;
            }
            @Override
            public void inject(SplashFragment instance) {
                injectFragment(instance);

            }
        }

        private final class LoginSubcomponentBuilder implements LoginFragmentSubcomponent.Builder{
            @Override
            public LoginFragmentSubcomponent create(LoginFragment instance) {
                h_2.a(instance);
                return new LoginSubcomponentImpl(instance);
            }
        }

        private final class LoginSubcomponentImpl implements LoginFragmentSubcomponent {
            private LoginSubcomponentImpl(LoginFragment loginFragmentException ){}

            private LoginFragment injectFragment(LoginFragment instance) {
                BaseFragmentInjector.injectViewModelFactory(instance, lifecycleViewModelFactoryProvider.get());
                LoginFragmentInjector.injectResourceProvider(instance, appViewModelFactoryProvider.get());
                return instance;
            }
            @Override
            public void inject(LoginFragment instance) {
                injectFragment(instance);

            }

        }

        private final class SignUpSubcomponentBuilder implements SignUpFragmentSubcomponent.Builder{
            @Override
            public SignUpFragmentSubcomponent create(SignUpFragment instance) {
                h_2.a(instance);
                return new SignUpSubcomponentImpl(instance);
            }
        }

        private final class SignUpSubcomponentImpl implements SignUpFragmentSubcomponent {


            private SignUpSubcomponentImpl(SignUpFragment signUpFragmentException ){}

            private SignUpFragment injectFragment(SignUpFragment instance) {
                BaseFragmentInjector.injectViewModelFactory(instance, lifecycleViewModelFactoryProvider.get());
                SignUpFragmentInjector.injectResourceProvider(instance, appViewModelFactoryProvider.get());
                return instance;
            }
            @Override
            public void inject(SignUpFragment instance) {
                injectFragment(instance);

            }

        }


        private final class OtpSubcomponentBuilder implements OTPFragmentSubcomponent.Builder{


            @Override
            public OTPFragmentSubcomponent create(OTPFragment instance) {
                h_2.a(instance);

                return new OtpSubcomponentImpl(instance);
            }
        }

        private final class OtpSubcomponentImpl implements OTPFragmentSubcomponent {


            private OtpSubcomponentImpl(OTPFragment otpFragmentException ){}

            private OTPFragment injectFragment(OTPFragment instance) {
                BaseFragmentInjector.injectViewModelFactory(instance, lifecycleViewModelFactoryProvider.get());
                OtpFragmentInjector.injectResourceProvider(instance, appViewModelFactoryProvider.get());
                return instance;
            }
            @Override
            public void inject(OTPFragment instance) {
                injectFragment(instance);

            }

        }

        private final class DealerOtpSubcomponentBuilder implements DealerOTPFragmentSubcomponent.Builder{


            @Override
            public DealerOTPFragmentSubcomponent create(DealerOTPFragment instance) {

                h_2.a(instance);
                return new DealerOtpSubcomponentImpl(instance);
            }
        }

        private final class DealerOtpSubcomponentImpl implements DealerOTPFragmentSubcomponent {


            private DealerOtpSubcomponentImpl(DealerOTPFragment dealerOTPFragmentException ){}

            private DealerOTPFragment injectFragment(DealerOTPFragment instance) {
                BaseFragmentInjector.injectViewModelFactory(instance, lifecycleViewModelFactoryProvider.get());
                DealerOTPFragmentInjector.injectResourceProvider(instance, appViewModelFactoryProvider.get());
               return instance;
            }
            @Override
            public void inject(DealerOTPFragment instance) {
                injectFragment(instance);

            }

        }
        private final class PrivacyTermSubcomponentBuilder implements PrivacyTermFragmentSubcomponent.Builder{


            @Override
            public PrivacyTermFragmentSubcomponent create(PrivacyTermFragment instance) {

                h_2.a(instance);
                return new PrivacyTermSubcomponentImpl(instance);
            }
        }

        private final class PrivacyTermSubcomponentImpl implements PrivacyTermFragmentSubcomponent {

            private PrivacyTermSubcomponentImpl(PrivacyTermFragment privacyTermFragmentException ){}

            private PrivacyTermFragment injectFragment(PrivacyTermFragment instance) {
                BaseFragmentInjector.injectViewModelFactory(instance, lifecycleViewModelFactoryProvider.get());
                PrivacyTermFragment_MembersInjector.injectResourceProvider(instance, appViewModelFactoryProvider.get());

                return instance;
            }
            @Override
            public void inject(PrivacyTermFragment instance) {
                injectFragment(instance);
            }

        }
        private final class SettingsSubcomponentBuilder implements SettingsFragmentSubcomponent.Builder{


            @Override
            public SettingsFragmentSubcomponent create(SettingsFragment instance) {

                h_2.a(instance);
                return new SettingsSubcomponentImpl(instance);
            }
        }

        private final class SettingsSubcomponentImpl implements SettingsFragmentSubcomponent {

            private SettingsSubcomponentImpl(SettingsFragment settingsFragmentException ){}

            private SettingsFragment injectFragment(SettingsFragment instance) {
                BaseFragmentInjector.injectViewModelFactory(instance, lifecycleViewModelFactoryProvider.get());
                SettingsFragmentInjector.injectResourceProvider(instance, appViewModelFactoryProvider.get());

                return instance;
            }
            @Override
            public void inject(SettingsFragment instance) {
                injectFragment(instance);
            }

        }
        private final class RedeemHistorySubcomponentBuilder implements RedeemHistoryFragmentSubcomponent.Builder{


            @Override
            public RedeemHistoryFragmentSubcomponent create(RedeemHistoryFragment instance) {

                h_2.a(instance);
                return new RedeemHistorySubcomponentImpl(instance);
            }
        }

        private final class RedeemHistorySubcomponentImpl implements RedeemHistoryFragmentSubcomponent {

            private RedeemHistorySubcomponentImpl(RedeemHistoryFragment redeemHistoryFragmentException ){}

            private RedeemHistoryFragment injectFragment(RedeemHistoryFragment instance) {
                BaseFragmentInjector.injectViewModelFactory(instance, lifecycleViewModelFactoryProvider.get());
                RedeemHistoryFragmentInjector.injectResourceProvider(instance, appViewModelFactoryProvider.get());
                // RedeemHistory, Profile, Invoice, Dashboard and NotificationSheet also receive
                // the AppRepository directly, on top of their view model factory.
                RedeemHistoryFragmentInjector.injectAppRepository(instance, dataRepositoryProvider.get());

                return instance;
            }
            @Override
            public void inject(RedeemHistoryFragment instance) {
                injectFragment(instance);
            }

        }

        private final class ProfileSubcomponentBuilder implements ProfileFragmentSubcomponent.Builder{


            @Override
            public ProfileFragmentSubcomponent create(ProfileFragment instance) {

                h_2.a(instance);
                return new ProfileSubcomponentImpl(instance);
            }
        }

        private final class ProfileSubcomponentImpl implements ProfileFragmentSubcomponent {


            private ProfileSubcomponentImpl(ProfileFragment profileFragmentException ){}

            private ProfileFragment injectFragment(ProfileFragment instance) {
                BaseFragmentInjector.injectViewModelFactory(instance, lifecycleViewModelFactoryProvider.get());
                ProfileFragment_MembersInjector.injectResourceProvider(instance, appViewModelFactoryProvider.get());
                ProfileFragment_MembersInjector.injectAppRepository(instance, dataRepositoryProvider.get());

                return instance;
            }
            @Override
            public void inject(ProfileFragment instance) {
                injectFragment(instance);

            }

        }

        private final class EditProfileSubcomponentBuilder implements EditProfileFragmentSubcomponent.Builder{


            @Override
            public EditProfileFragmentSubcomponent create(EditProfileFragment instance) {

                h_2.a(instance);
                return new EditProfileSubcomponentImpl(instance);
            }
        }

        private final class EditProfileSubcomponentImpl implements EditProfileFragmentSubcomponent {


            private EditProfileSubcomponentImpl(EditProfileFragment editProfileFragmentException ){}

            private EditProfileFragment injectFragment(EditProfileFragment instance) {
                BaseFragmentInjector.injectViewModelFactory(instance, lifecycleViewModelFactoryProvider.get());
                EditProfileFragmentInjector.injectResourceProvider(instance, appViewModelFactoryProvider.get());

                return instance;
            }
            @Override
            public void inject(EditProfileFragment instance) {
                injectFragment(instance);

            }

        }

        private final class ContactSubcomponentBuilder implements ContactFragmentSubcomponent.Builder{


            @Override
            public ContactFragmentSubcomponent create(ContactFragment instance) {

                h_2.a(instance);
                return new ContactSubcomponentImpl(instance);
            }
        }

        private final class ContactSubcomponentImpl implements ContactFragmentSubcomponent {


            private ContactSubcomponentImpl(ContactFragment contactFragmentException ){}

            private ContactFragment injectFragment(ContactFragment instance) {
                BaseFragmentInjector.injectViewModelFactory(instance, lifecycleViewModelFactoryProvider.get());
                ContactFragmentInjector.injectResourceProvider(instance, appViewModelFactoryProvider.get());

                return instance;
            }
            @Override
            public void inject(ContactFragment instance) {
                injectFragment(instance);

            }

        }

        private final class InvoiceSubcomponentBuilder implements InvoiceFragmentSubcomponent.Builder {

            @Override
            public InvoiceFragmentSubcomponent create(InvoiceFragment instance) {
                h_2.a(instance);
                return new InvoiceSubcomponentImpl(instance);
            }
        }


        private final class InvoiceSubcomponentImpl implements InvoiceFragmentSubcomponent {
            private InvoiceSubcomponentImpl(InvoiceFragment invoiceFragmentException ){}
            private InvoiceFragment injectFragment(InvoiceFragment instance) {
                BaseFragmentInjector.injectViewModelFactory(instance, lifecycleViewModelFactoryProvider.get());
                InvoiceFragmentInjector.injectResourceProvider(instance, appViewModelFactoryProvider.get());
                InvoiceFragmentInjector.injectAppRepository(instance, dataRepositoryProvider.get());
                return instance;
            }
            @Override
            public void inject(InvoiceFragment instance) {
                injectFragment(instance);
            }

        }

        private final class InvoiceDetailSubcomponentBuilder implements InvoiceDetailFragmentSubcomponent.Builder {

            @Override
            public InvoiceDetailFragmentSubcomponent create(InvoiceDetailFragment instance) {
                h_2.a(instance);
                return new InvoiceDetailSubcomponentImpl(instance);
            }
        }


        private final class InvoiceDetailSubcomponentImpl implements InvoiceDetailFragmentSubcomponent {
            private InvoiceDetailSubcomponentImpl(InvoiceDetailFragment invoiceDetailFragmentException ){}
            private InvoiceDetailFragment injectFragment(InvoiceDetailFragment instance) {
                BaseFragmentInjector.injectViewModelFactory(instance, lifecycleViewModelFactoryProvider.get());
                InvoiceDetailFragmentInjector.injectResourceProvider(instance, appViewModelFactoryProvider.get());
                return instance;
            }
            @Override
            public void inject(InvoiceDetailFragment instance) {
                injectFragment(instance);
            }

        }


        private final class UploadInvoiceSubcomponentBuilder implements UploadInvoiceFragmentSubcomponent.Builder {

            @Override
            public UploadInvoiceFragmentSubcomponent create(UploadInvoiceFragment instance) {
                h_2.a(instance);
                return new UploadInvoiceSubcomponentImpl(instance);
            }
        }


        private final class UploadInvoiceSubcomponentImpl implements UploadInvoiceFragmentSubcomponent {
            private UploadInvoiceSubcomponentImpl(UploadInvoiceFragment uploadInvoiceFragmentException ){}
            private UploadInvoiceFragment injectFragment(UploadInvoiceFragment instance) {
                BaseFragmentInjector.injectViewModelFactory(instance, lifecycleViewModelFactoryProvider.get());
                UploadInvoiceFragmentInjector.injectFragment(instance, appViewModelFactoryProvider.get());
                return instance;
            }
            @Override
            public void inject(UploadInvoiceFragment instance) {
                injectFragment(instance);
            }

        }

        private final class InvoiceSuccessSubcomponentBuilder implements InvoiceSubmittedFragmentSubcomponent.Builder {

            @Override
            public InvoiceSubmittedFragmentSubcomponent create(InvoiceSucessfullySudmittedFragment instance) {
                h_2.a(instance);
                return new InvoiceSuccessSubcomponentImpl(instance);
            }
        }


        private final class InvoiceSuccessSubcomponentImpl implements InvoiceSubmittedFragmentSubcomponent {
            private InvoiceSuccessSubcomponentImpl(InvoiceSucessfullySudmittedFragment invoiceSucessfullySudmittedFragmentException ){}

            // This fragment has no injected members.
            @Override
            public void inject(InvoiceSucessfullySudmittedFragment instance) {

            }

        }

        private final class DashboardSubcomponentBuilder implements DashboardFragmentSubcomponent2.Builder {

            @Override
            public DashboardFragmentSubcomponent2 create(DashboardFragment instance) {
                h_2.a(instance);
                return new DashboardSubcomponentImpl(instance);
            }
        }


        private final class DashboardSubcomponentImpl implements DashboardFragmentSubcomponent2 {
            private DashboardSubcomponentImpl(DashboardFragment dashboardFragmentException ){}

            private DashboardFragment injectFragment(DashboardFragment instance) {
                BaseFragmentInjector.injectViewModelFactory(instance, lifecycleViewModelFactoryProvider.get());
                DashboardFragmentMembersInjector.injectAppRepository(instance, dataRepositoryProvider.get());
                DashboardFragmentMembersInjector.injectResourceProvider(instance, appViewModelFactoryProvider.get());
                return instance;
            }
            @Override
            public void inject(DashboardFragment instance) {
                injectFragment(instance);
            }

        }

        private final class ProfileUpdateNumberSubcomponentBuilder implements ProfileUpdateNumberFragmentSubcomponent.Builder {

            @Override
            public ProfileUpdateNumberFragmentSubcomponent create(ProfileUpdateNumberFragment instance) {
                h_2.a(instance);
                return new ProfileUpdateNumberSubcomponentImpl(instance);
            }
        }


        private final class ProfileUpdateNumberSubcomponentImpl implements ProfileUpdateNumberFragmentSubcomponent {
            private ProfileUpdateNumberSubcomponentImpl(ProfileUpdateNumberFragment profileUpdateNumberFragment ){}

            private ProfileUpdateNumberFragment injectFragment(ProfileUpdateNumberFragment instance) {
                BaseFragmentInjector.injectViewModelFactory(instance, lifecycleViewModelFactoryProvider.get());
                ProfileUpdateNumberFragmentInjector.injectResourceProvider(instance, appViewModelFactoryProvider.get());
                return instance;
            }
            @Override
            public void inject(ProfileUpdateNumberFragment instance) {
                injectFragment(instance);
            }

        }
        private final class DashboardSheetSubcomponentBuilder implements DashboardFragmentSubcomponent.Builder {

            @Override
            public DashboardFragmentSubcomponent create(NotificationSheet instance) {
                h_2.a(instance);
                return new DashboardSheetSubcomponentImpl(instance);
            }
        }


        /**
         * NotificationSheet does not go through BaseFragmentInjector. Its view model factory,
         * resource provider and repository are all set through NotificationFragmentInjector.
         */
        private final class DashboardSheetSubcomponentImpl implements DashboardFragmentSubcomponent {
            private DashboardSheetSubcomponentImpl(NotificationSheet dashboardSheetException ){}

            private NotificationSheet injectDashboardSheet(NotificationSheet instance) {

                NotificationFragmentInjector.injectResourceProvider(instance, appViewModelFactoryProvider.get());
                NotificationFragmentInjector.injectViewModelFactory(instance, lifecycleViewModelFactoryProvider.get());
                NotificationFragmentInjector.injectAppRepository(instance, dataRepositoryProvider.get());
                return instance;
            }
            @Override
            public void inject(NotificationSheet instance) {
                injectDashboardSheet(instance);
            }

        }

    }

    /**
     * application(...) must be called before build(). Otherwise the field is still null when
     * build() passes it on.
     */
    private static final class AppComponentBuilder implements AppComponent.Builder {
        private App application;

        @Override
        public AppComponentBuilder application(App app) {
            h_2.a(app);
            this.application = app;
            return this;
        }

        @Override
        public AppComponent build() {
            h_2.a(application, App.class);
            return new AppComponentImpl(application);
        }
    }


}
