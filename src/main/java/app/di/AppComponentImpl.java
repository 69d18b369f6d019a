/*
 * Wires the app's object graph by hand. initialize turns the App instance into a chain of
 * providers that runs from Gson and SharedPreferences through PreferenceHelper, the auth
 * interceptor, OkHttpClient, Retrofit and ApolloApi to one AppRepository, and then into 17 view
 * model providers gathered in a class-keyed map behind a ViewModelProvider.Factory. inject(App)
 * gives the application a DispatchingAndroidInjector that maps AppFireBaseMessagingService and
 * HomeActivity to their subcomponent builders. The HomeActivity subcomponent hands out a 20-entry
 * injector map. Its fragment subcomponents read the outer providers and push the view model
 * factory, the StringResourceProvider and, for some screens, the repository into each fragment.
 * Every path depends on initialize having run, and the private constructor calls it, so components
 * are created only through builder().app(...).build().
 */
package app.di;

import android.content.Context;
import android.content.SharedPreferences;

import app.network.api.ApolloApi;
import app.data.repo.AppRepositoryFactory;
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

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.google.gson.Gson;

import dagger.android.AndroidInjector;
import dagger.android.DaggerApplication_MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import g.a.DoubleCheck;
import g.a.InstanceFactory;
import g.a.MapBuilder;
import g.a.MapProviderFactory;
import g.a.Preconditions;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

/**
 * Owns the application-wide provider graph for as long as the component lives. All state is the
 * provider fields below, set once by initialize and then only read: by the two dispatching
 * injectors, by the nested subcomponents and by the view model map.
 */
public final class AppComponentImpl implements AppComponent {

    /**
     * The 17 view model providers are made in initialize from each view model's factory, fed with
     * the repository, NetworkLiveData and StringResourceProvider providers. They are read only
     * when viewModelMapProvider is built. Unlike the shared infrastructure providers, they are
     * stored without a DoubleCheck.provider wrapper.
     */
    private Provider<SplashViewModel> splashViewModelProvider;

    private Provider<LoginViewModel> loginViewModelProvider;

    private Provider<OtpViewModel> otpViewModelProvider;

    /**
     * Besides the usual three inputs, DealerOTPViewModel's factory also takes contextProvider.
     */
    private Provider<DealerOTPViewModel> dealerOTPViewModelProvider;

    private Provider<SignUpViewModel> signUpViewModelProvider;

    private Provider<DashboardViewModel> dashboardViewModelProvider;

    private Provider<InvoiceViewModel> invoiceViewModelProvider;

    private Provider<InvoiceDetailViewModel> invoiceDetailViewModelProvider;

    /**
     * The one view model whose factory also receives utilsProvider, the PreferenceHelper, in
     * addition to repository, StringResourceProvider and NetworkLiveData.
     */
    private Provider<ProfileViewModel> profileViewModelProvider;

    private Provider<EditProfileViewModel> editProfileViewModelProvider;

    private Provider<SettingsViewModel> settingsViewModelProvider;

    private Provider<RedeemHistoryViewModel> redeemHistoryViewModelProvider;

    private Provider<PolicyTermsViewModel> policyTermsViewModelProvider;

    /**
     * Backs the ProfileUpdateNumberFragment screen, which HomeActivity's injector map also covers.
     */
    private Provider<ProfileUpdateNumberViewModel> profileUpdateNumberViewModelProvider;

    private Provider<ContactViewModel> contactViewModelProvider;

    /**
     * UploadInvoiceViewModel, like DealerOTPViewModel, takes contextProvider as its first
     * argument.
     */
    private Provider<UploadInvoiceViewModel> uploadInvoiceViewModelProvider;

    /**
     * The only view model besides Splash that is built without the StringResourceProvider; it gets
     * network and repository providers only.
     */
    private Provider<NotificationViewModel> notificationViewModelProvider;

    /**
     * Maps each view model class to the provider that creates it. Only ViewModelFactoryFactory
     * reads it, so a view model missing from this map cannot be produced through the injected
     * factory.
     */
    private Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> viewModelMapProvider;
    /**
     * Built over viewModelMapProvider. It is then wrapped into lifecycleViewModelFactoryProvider
     * rather than handed to fragments directly.
     */
    private Provider<ViewModelFactory> viewModelFactoryProvider;
    /**
     * The androidx ViewModelProvider.Factory that BaseFragmentInjector and
     * NotificationFragmentInjector receive for every fragment or sheet that gets a factory.
     */
    private Provider<ViewModelProvider.Factory> lifecycleViewModelFactoryProvider;
    /**
     * Value under AppFireBaseMessagingService.class in both injector maps; each get() yields a new
     * builder.
     */
    private Provider<FirebaseMessagingSubcomponent.Builder> appFirebaseServiceBuilderProvider;
    /**
     * Value under HomeActivity.class in both injector maps; each get() yields a new builder, and
     * with it a new per-activity subcomponent.
     */
    private Provider<HomeActivitySubcomponent.Builder> homeActivityBuilderProvider;
    /**
     * Wraps the App given to the builder so that factories taking a Provider<App> can receive it:
     * context, repository and NetworkLiveData.
     */
    private Provider<App> appProvider;
    /**
     * Shared Gson source, passed to PreferenceHelper, Retrofit and the repository factory alike.
     */
    private Provider<Gson> gsonProvider;
    /**
     * Derived from appProvider. It feeds SharedPreferences, the StringResourceProvider and the two
     * view models that need a context.
     */
    private Provider<Context> contextProvider;
    private Provider<SharedPreferences> sharedPreferencesProvider;
    /**
     * PreferenceHelper built from Gson and SharedPreferences. The auth interceptor, the repository
     * and ProfileViewModel all read it.
     */
    private Provider<PreferenceHelper> utilsProvider;
    /**
     * Built from utilsProvider, so the HTTP stack below depends on PreferenceHelper.
     */
    private Provider<AuthInterceptor> authInterceptorProvider;
    private Provider<OkHttpClient> okHttpClientProvider;
    /**
     * Takes both the OkHttpClient provider and the shared Gson provider.
     */
    private Provider<Retrofit> retrofitProvider;
    /**
     * ApolloApi created from Retrofit. Its only reader here is the repository factory.
     */
    private Provider<ApolloApi> apiServiceProvider;
    /**
     * Holds the AppRepository produced by AppRepositoryFactory. This one provider is shared by every
     * view model, the Firebase service and the fragments that take a repository directly.
     */
    private Provider<AppRepository> dataRepositoryProvider;
    /**
     * NetworkLiveData built from appProvider alone. Every view model factory in initialize
     * receives it.
     */
    private Provider<NetworkLiveData> networkUtilsProvider;

    /**
     * Provides the StringResourceProvider, built from contextProvider. All view models except
     * Splash and Notification get it, and so does every injected fragment except
     * InvoiceSucessfullySudmittedFragment.
     */
    private Provider<StringResourceProvider> appViewModelFactoryProvider;
    /**
     * The App passed to the builder. The Firebase service and HomeActivity injections read this
     * field directly rather than going through appProvider.
     */
    private final App application;

    /**
     * Private so that instances come only from AppComponentBuilder.build(). Calling initialize
     * here means every provider field is assigned before the object is returned.
     */
    private AppComponentImpl(App application){
        this.application = application;
        initialize(application);
    }

    /**
     * Creates a new injector, and a new map, on each call, from activityInjectorMap plus an empty
     * second map. It relies on initialize having set the two builder providers, which the
     * constructor guarantees before inject(App) can run.
     */
    private DispatchingAndroidInjector<Object> dispatchingAndroidInjector() {
        return DispatchingAndroidInjector_Factory.newInstance(activityInjectorMap(), Collections.emptyMap());
    }

    /**
     * Only two entries at application level, the Firebase service and HomeActivity. Fragments are
     * resolved through HomeActivity's own map instead. The raw (Provider) casts are needed because
     * a Provider of a specific builder type is not, under Java generics, a
     * Provider<AndroidInjector.Factory<?>>.
     */
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> activityInjectorMap() {
        return MapBuilder
                .<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(2)
                .put(AppFireBaseMessagingService.class, (Provider) appFirebaseServiceBuilderProvider)
                .put(HomeActivity.class, (Provider) homeActivityBuilderProvider)
                .build();
    }

    /**
     * Entry point for creating the component. Callers must chain app(...) before build().
     */
    public static AppComponent.Builder builder() {
        return new AppComponentBuilder();
    }

    /**
     * Assignment order matters here. Each factory call receives the value a provider field holds
     * at that moment, so a field must be set before any line that passes it on. For example,
     * contextProvider is set before sharedPreferencesProvider and appViewModelFactoryProvider, and
     * all 17 view model providers exist before the map at the end collects them. Moving a line
     * above its dependencies would hand null to that factory.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final App app) {
        // An anonymous provider rather than a stored builder, so each get() creates a fresh
        // AppFirebaseServiceSubcomponentBuilder. Being an inner class, it reaches the outer
        // application field and dataRepositoryProvider when the service is injected.
        this.appFirebaseServiceBuilderProvider =
                new Provider<FirebaseMessagingSubcomponent.Builder>() {
                    @Override
                    public FirebaseMessagingSubcomponent.Builder get() {
                        return new AppFirebaseServiceSubcomponentBuilder();
                    }
                };
        this.homeActivityBuilderProvider =
                new Provider<HomeActivitySubcomponent.Builder>() {
                    @Override
                    public HomeActivitySubcomponent.Builder get() {
                        return new HomeActivitySubcomponentBuilder();
                    }
                };
        // Built first because contextProvider, the repository and NetworkLiveData all take
        // appProvider.
        this.appProvider = InstanceFactory.create(app);
        this.gsonProvider = DoubleCheck.provider(GsonFactory.create());
        // Must follow appProvider, its only input.
        this.contextProvider = DoubleCheck.provider(AppModule_ProvideContextFactory.create(appProvider));

        // SharedPreferences depends on contextProvider, so it comes after it and before
        // PreferenceHelper.
        this.sharedPreferencesProvider =
                DoubleCheck.provider(SharedPreferencesFactory.create(contextProvider));
        this.utilsProvider =
                DoubleCheck.provider(
                        PreferenceHelperFactory.create(
                                gsonProvider,
                                sharedPreferencesProvider));
        // Network chain in strict order: PreferenceHelper, then AuthInterceptor, then
        // OkHttpClient, then Retrofit (which also takes Gson), then ApolloApi. Each step takes the
        // provider of the step before it.
        this.authInterceptorProvider =
                DoubleCheck.provider(AuthInterceptorFactory.create(utilsProvider));
        this.okHttpClientProvider =
                DoubleCheck.provider(
                        NetworkModule_ProvideOkHttpClientFactory.create(
                                authInterceptorProvider));
        this.retrofitProvider =
                DoubleCheck.provider(RetrofitFactory.create(okHttpClientProvider, gsonProvider));
        this.apiServiceProvider =
                DoubleCheck.provider(WebServicesFactory.create(retrofitProvider));

        // Needs appProvider, gsonProvider, apiServiceProvider and utilsProvider. It therefore has
        // to come after the whole network chain and before any view model factory, since all 17
        // take it.
        this.dataRepositoryProvider =
                DoubleCheck.provider(AppRepositoryFactory.create(
                                appProvider,
                                gsonProvider,
                                apiServiceProvider,
                                utilsProvider));
        // Depends only on appProvider, but must be set before SplashViewModelFactory on the next
        // line reads it.
        this.networkUtilsProvider = DoubleCheck.provider(AppUtilsFactory.create(appProvider));
        // Splash is the one view model created before appViewModelFactoryProvider is assigned.
        // That works only because its factory takes just the repository and network providers.
        this.splashViewModelProvider = SplashViewModelFactory.create( dataRepositoryProvider, networkUtilsProvider);

        // Assigned here because every view model factory from Login onward, except Notification,
        // takes it.
        this.appViewModelFactoryProvider =
                DoubleCheck.provider(StringResourceProviderFactory.create(contextProvider));
        // The order of arguments differs between factories: repository first for Login, Otp,
        // SignUp, Dashboard and Profile, and network first for Invoice, Settings and several
        // others. Each call must follow its own factory's create signature rather than a common
        // pattern.
        this.loginViewModelProvider = LoginViewModel_Factory.create(dataRepositoryProvider, networkUtilsProvider, appViewModelFactoryProvider);
        this.otpViewModelProvider = OtpViewModelFactory.create(dataRepositoryProvider, appViewModelFactoryProvider, networkUtilsProvider);

        // Context comes first in this call, then the repository, StringResourceProvider and
        // network providers.
        this.dealerOTPViewModelProvider = DealerOTPViewModel_Factory.create(contextProvider, dataRepositoryProvider, appViewModelFactoryProvider, networkUtilsProvider);

        this.signUpViewModelProvider = SignUpViewModel_Factory.create(dataRepositoryProvider, appViewModelFactoryProvider, networkUtilsProvider);
        this.dashboardViewModelProvider = DashboardViewModelFactory.create(dataRepositoryProvider, appViewModelFactoryProvider, networkUtilsProvider);

        // One of the network-first factories.
        this.invoiceViewModelProvider = InvoiceViewModelFactory.create(networkUtilsProvider, dataRepositoryProvider, appViewModelFactoryProvider);


        // Same network, repository, StringResourceProvider order as InvoiceViewModel above.
        this.invoiceDetailViewModelProvider = InvoiceDetailViewModel_Factory.create( networkUtilsProvider, dataRepositoryProvider, appViewModelFactoryProvider);
        // Four inputs. utilsProvider goes third, between the StringResourceProvider and network
        // providers.
        this.profileViewModelProvider = ProfileViewModel_Factory.create(dataRepositoryProvider, appViewModelFactoryProvider, utilsProvider, networkUtilsProvider);
        this.editProfileViewModelProvider = EditProfileViewModel_Factory.create(dataRepositoryProvider, networkUtilsProvider, appViewModelFactoryProvider);
        this.settingsViewModelProvider = SettingsViewModel_Factory.create(networkUtilsProvider, dataRepositoryProvider, appViewModelFactoryProvider);
        this.redeemHistoryViewModelProvider = RedeemHistoryViewModel_Factory.create(networkUtilsProvider, dataRepositoryProvider, appViewModelFactoryProvider);
        this.policyTermsViewModelProvider = PolicyTermsViewModel_Factory.create(networkUtilsProvider, dataRepositoryProvider, appViewModelFactoryProvider);
        this.profileUpdateNumberViewModelProvider = ProfileUpdateNumberViewModel_Factory.create(dataRepositoryProvider, appViewModelFactoryProvider,networkUtilsProvider);

        this.contactViewModelProvider = ContactViewModelFactory.create( networkUtilsProvider,dataRepositoryProvider, appViewModelFactoryProvider);
        // Context first, then repository, network and StringResourceProvider; the last two are in
        // the opposite order from DealerOTPViewModel's call.
        this.uploadInvoiceViewModelProvider = UploadInvoiceViewModel_Factory.create(contextProvider,dataRepositoryProvider, networkUtilsProvider,  appViewModelFactoryProvider);
        // Two inputs only: network, then repository.
        this.notificationViewModelProvider = NotificationViewModelFactory.create( networkUtilsProvider, dataRepositoryProvider);

        // Collects the 17 view model providers under their own classes, and the capacity 17
        // matches the number of put calls. The raw casts let each Provider of a concrete view
        // model type sit under the Provider<ViewModel> value type. Adding a view model takes a
        // field, a factory call above and a put here; without the put, the factory has no entry
        // for that class.
        this.viewModelMapProvider = MapProviderFactory
                        .<Class<? extends ViewModel>, ViewModel>builder(17)
                        .put(SplashViewModel.class, (Provider) splashViewModelProvider)
                        .put(LoginViewModel.class, (Provider) loginViewModelProvider)
                        .put(OtpViewModel.class, (Provider) otpViewModelProvider)
                        .put(DealerOTPViewModel.class, (Provider) dealerOTPViewModelProvider)
                        .put(SignUpViewModel.class, (Provider) signUpViewModelProvider)
                        .put(DashboardViewModel.class, (Provider) dashboardViewModelProvider)
                        .put(InvoiceViewModel.class, (Provider) invoiceViewModelProvider)
                        .put(InvoiceDetailViewModel.class, (Provider) invoiceDetailViewModelProvider)
                        .put(ProfileViewModel.class, (Provider) profileViewModelProvider)
                        .put(EditProfileViewModel.class, (Provider) editProfileViewModelProvider)
                        .put(SettingsViewModel.class, (Provider) settingsViewModelProvider)
                        .put(RedeemHistoryViewModel.class, (Provider) redeemHistoryViewModelProvider)
                        .put(PolicyTermsViewModel.class, (Provider) policyTermsViewModelProvider)
                        .put(ProfileUpdateNumberViewModel.class, (Provider) profileUpdateNumberViewModelProvider)
                        .put(ContactViewModel.class, (Provider) contactViewModelProvider)
                        .put(UploadInvoiceViewModel.class, (Provider) uploadInvoiceViewModelProvider)
                        .put(NotificationViewModel.class, (Provider) notificationViewModelProvider)
                        .build();
        // Last two steps, because both depend on the finished map. The resulting
        // lifecycleViewModelFactoryProvider is what all fragment injections below read.
        this.viewModelFactoryProvider = DoubleCheck.provider(ViewModelFactoryFactory.create(viewModelMapProvider));
        this.lifecycleViewModelFactoryProvider = DoubleCheck.provider(ViewModelFactoryModuleProvider.create(viewModelFactoryProvider));
    }

    /**
     * Sets the AndroidInjector that the dagger.android DaggerApplication base class expects, using
     * the two-entry dispatching injector. Only the Firebase service and HomeActivity can be
     * injected through the application this way.
     */
    private App injectApplication(App instance) {
        DaggerApplication_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjector());
        return instance;
    }
    /**
     * Injects the App passed in, whatever object that is. application and appProvider still refer
     * to the instance given to the builder.
     */
    @Override
    public void inject(App app) {
        injectApplication(app);
    }

    /**
     * Returned by homeActivityBuilderProvider. Each create call builds a new
     * HomeActivitySubcomponentImpl, with its own set of fragment builder providers.
     */
    private final class HomeActivitySubcomponentBuilder
            implements HomeActivitySubcomponent.Builder {
        @Override
        public HomeActivitySubcomponent create(HomeActivity homeActivity) {
            Preconditions.checkNotNull(homeActivity);
            return new HomeActivitySubcomponentImpl(homeActivity);
        }
    }

    /**
     * Firebase counterpart of HomeActivitySubcomponentBuilder, returned by
     * appFirebaseServiceBuilderProvider.
     */
    private final class AppFirebaseServiceSubcomponentBuilder
            implements FirebaseMessagingSubcomponent.Builder {
        @Override
        public FirebaseMessagingSubcomponent create(AppFireBaseMessagingService instance) {
            Preconditions.checkNotNull(instance);
            return new AppFirebaseServiceSubcomponentImpl(instance);
        }
    }

    /**
     * Holds no state of its own. Injection reads the outer application field and
     * dataRepositoryProvider at the moment inject is called.
     */
    private final class AppFirebaseServiceSubcomponentImpl
            implements FirebaseMessagingSubcomponent {

        private AppFirebaseServiceSubcomponentImpl(AppFireBaseMessagingService appFireBaseMessagingServiceException){}

        /**
         * Gives the service the builder's App and the same AppRepository provider the view models
         * use, so the service reaches the data layer without a ViewModel.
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
     * Per-activity subcomponent. As a non-static inner class it reads the outer providers
     * directly, so every fragment it injects shares the application-level repository,
     * StringResourceProvider and view model factory. Its own fields are 18 builder providers, one
     * for each fragment or sheet class in injectorMap.
     */
    private final class HomeActivitySubcomponentImpl implements HomeActivitySubcomponent {


        /**
         * Each builder provider below returns a new builder on every get() and is read only as a
         * value in injectorMap.
         */
        private Provider<SplashFragmentSubcomponent.Builder> splashBuilderProvider;

        private Provider<LoginFragmentSubcomponent.Builder> loginBuilderProvider;

        private Provider<SignUpFragmentSubcomponent.Builder> signUpBuilderProvider;
        private Provider<OTPFragmentSubcomponent.Builder> otpBuilderProvider;

        private Provider<DealerOTPFragmentSubcomponent.Builder> dealerOtpBuilderProvider;

        private Provider<PrivacyTermFragmentSubcomponent.Builder> privacyTermBuilderProvider;

        private Provider<SettingsFragmentSubcomponent.Builder> settingsBuilderProvider;

        private Provider<RedeemHistoryFragmentSubcomponent.Builder> redeemHistoryBuilderProvider;

        private Provider<ProfileFragmentSubcomponent.Builder> profileBuilderProvider;

        private Provider<EditProfileFragmentSubcomponent.Builder> editProfileBuilderProvider;

        private Provider<ContactFragmentSubcomponent.Builder> contactBuilderProvider;

        private Provider<InvoiceFragmentSubcomponent.Builder> invoiceBuilderProvider;

        private Provider<InvoiceDetailFragmentSubcomponent.Builder> invoiceDetailBuilderProvider;

        private Provider<UploadInvoiceFragmentSubcomponent.Builder> uploadInvoiceBuilderProvider;


        /**
         * Keyed in injectorMap under InvoiceSucessfullySudmittedFragment.class. Its subcomponent
         * injects no members.
         */
        private Provider<InvoiceSubmittedFragmentSubcomponent.Builder> invoiceSuccessBuilderProvider;

        private Provider<DashboardFragmentSubcomponent.Builder> dashboardBuilderProvider;


        private Provider<ProfileUpdateNumberFragmentSubcomponent.Builder> profileUpdateNumberBuilderProvider;


        /**
         * Keyed under NotificationSheet.class; its builder creates DashboardSheetSubcomponentImpl.
         */
        private Provider<NotificationSheetSubcomponent.Builder> dashboardSheetBuilderProvider;

        /**
         * Assigns all 18 builder providers. injectorMap reads them only when
         * dispatchingAndroidInjector runs, so they just need to be set before
         * inject(HomeActivity), which the constructor ensures.
         */
        @SuppressWarnings("unchecked")
        private void initialize(final HomeActivity activity) {
            this.splashBuilderProvider =
                    new Provider<SplashFragmentSubcomponent.Builder>() {
                @Override
                public SplashFragmentSubcomponent.Builder get() {
                    return new SplashSubcomponentBuilder();
                }
            };
            this.loginBuilderProvider =
                    new Provider<LoginFragmentSubcomponent.Builder>() {
                        @Override
                        public LoginFragmentSubcomponent.Builder get() {
                            return new LoginSubcomponentBuilder();
                        }
                    };
            this.signUpBuilderProvider =
                    new Provider<SignUpFragmentSubcomponent.Builder>() {
                        @Override
                        public SignUpFragmentSubcomponent.Builder get() {
                            return new SignUpSubcomponentBuilder();
                        }
                    };
            this.otpBuilderProvider =
                    new Provider<OTPFragmentSubcomponent.Builder>() {
                        @Override
                        public OTPFragmentSubcomponent.Builder get() {
                            return new OtpSubcomponentBuilder();
                        }
                    };
            this.dealerOtpBuilderProvider = new Provider<DealerOTPFragmentSubcomponent.Builder>() {
                @Override
                public DealerOTPFragmentSubcomponent.Builder get() {
                    return new DealerOtpSubcomponentBuilder();
                }
            };
            this.privacyTermBuilderProvider = new Provider<PrivacyTermFragmentSubcomponent.Builder>() {
                @Override
                public PrivacyTermFragmentSubcomponent.Builder get() {
                    return new PrivacyTermSubcomponentBuilder();
                }
            };
            this.settingsBuilderProvider = new Provider<SettingsFragmentSubcomponent.Builder>() {
                @Override
                public SettingsFragmentSubcomponent.Builder get() {
                    return new SettingsSubcomponentBuilder();
                }
            };
            this.redeemHistoryBuilderProvider = new Provider<RedeemHistoryFragmentSubcomponent.Builder>() {
                @Override
                public RedeemHistoryFragmentSubcomponent.Builder get() {
                    return new RedeemHistorySubcomponentBuilder();
                }
            };

            this.profileBuilderProvider =
                    new Provider<ProfileFragmentSubcomponent.Builder>() {
                        @Override
                        public ProfileFragmentSubcomponent.Builder get() {
                            return new ProfileSubcomponentBuilder();
                        }
                    };
            this.editProfileBuilderProvider =
                    new Provider<EditProfileFragmentSubcomponent.Builder>() {
                        @Override
                        public EditProfileFragmentSubcomponent.Builder get() {
                            return new EditProfileSubcomponentBuilder();
                        }
                    };

            this.contactBuilderProvider = new Provider<ContactFragmentSubcomponent.Builder>() {
                @Override
                public ContactFragmentSubcomponent.Builder get() {
                    return new ContactSubcomponentBuilder();
                }
            };


            this.invoiceBuilderProvider = new Provider<InvoiceFragmentSubcomponent.Builder>() {
                @Override
                public InvoiceFragmentSubcomponent.Builder get() {
                    return new InvoiceSubcomponentBuilder();
                }
            };

            this.invoiceDetailBuilderProvider = new Provider<InvoiceDetailFragmentSubcomponent.Builder>() {
                @Override
                public InvoiceDetailFragmentSubcomponent.Builder get() {
                    return new InvoiceDetailSubcomponentBuilder();
                }
            };
            this.uploadInvoiceBuilderProvider = new Provider<UploadInvoiceFragmentSubcomponent.Builder>() {
                @Override
                public UploadInvoiceFragmentSubcomponent.Builder get() {
                    return new UploadInvoiceSubcomponentBuilder();
                }
            };
            this.invoiceSuccessBuilderProvider = new Provider<InvoiceSubmittedFragmentSubcomponent.Builder>() {
                @Override
                public InvoiceSubmittedFragmentSubcomponent.Builder get() {
                    return new InvoiceSuccessSubcomponentBuilder();
                }
            };

            this.dashboardBuilderProvider =
                    new Provider<DashboardFragmentSubcomponent.Builder>() {
                        @Override
                        public DashboardFragmentSubcomponent.Builder get() {
                            return new DashboardSubcomponentBuilder();
                        }
                    };

            this.profileUpdateNumberBuilderProvider =
                    new Provider<ProfileUpdateNumberFragmentSubcomponent.Builder>() {
                        @Override
                        public ProfileUpdateNumberFragmentSubcomponent.Builder get() {
                            return new ProfileUpdateNumberSubcomponentBuilder();
                        }
                    };


            this.dashboardSheetBuilderProvider =
                    new Provider<NotificationSheetSubcomponent.Builder>() {
                        @Override
                        public NotificationSheetSubcomponent.Builder get() {
                            return new DashboardSheetSubcomponentBuilder();
                        }
                    };
        }

        /**
         * First gives the activity its AndroidInjector through the dagger.android
         * DaggerAppCompatActivity hook, built from this subcomponent's 20-entry map, then the App
         * from the builder. Fragments that look their injector up through this activity are
         * resolved against that map.
         */
        private HomeActivity injectHomeActivity(HomeActivity instance) {
            DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjector());
            HomeActivityInjector.injectApp(instance, application);
            return instance;
        }

        /**
         * Inside this class this method hides the outer one of the same name. injectHomeActivity
         * therefore gets the 20-entry map, not the application's two-entry map. A new injector and
         * map are made on each call.
         */
        private DispatchingAndroidInjector<Object> dispatchingAndroidInjector() {
            return DispatchingAndroidInjector_Factory.newInstance(injectorMap(), Collections.emptyMap());
        }
        /**
         * Repeats the two application-level entries next to the 18 fragment entries, making 20,
         * which is the capacity given to newMapBuilder. Keys are concrete classes, and the
         * dispatching injector looks up the instance's own class, so a subclass of a listed
         * fragment has no entry.
         */
        private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> injectorMap() {
            return MapBuilder
                    .<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(20)
                    .put(AppFireBaseMessagingService.class, (Provider) appFirebaseServiceBuilderProvider)
                    .put(HomeActivity.class, (Provider) homeActivityBuilderProvider)
                    .put(SplashFragment.class, (Provider) splashBuilderProvider)
                    .put(LoginFragment.class, (Provider) loginBuilderProvider)
                    .put(SignUpFragment.class, (Provider) signUpBuilderProvider)
                    .put(OTPFragment.class, (Provider) otpBuilderProvider)
                    .put(DealerOTPFragment.class, (Provider) dealerOtpBuilderProvider)
                    .put(PrivacyTermFragment.class, (Provider) privacyTermBuilderProvider)

                    .put(SettingsFragment.class, (Provider) settingsBuilderProvider)
                    .put(RedeemHistoryFragment.class, (Provider) redeemHistoryBuilderProvider)

                    .put(ProfileFragment.class, (Provider) profileBuilderProvider)
                    .put(EditProfileFragment.class, (Provider) editProfileBuilderProvider)

                    .put(ContactFragment.class, (Provider) contactBuilderProvider)
                    .put(InvoiceFragment.class, (Provider) invoiceBuilderProvider)
                    .put(InvoiceDetailFragment.class, (Provider) invoiceDetailBuilderProvider)
                    .put(UploadInvoiceFragment.class, (Provider) uploadInvoiceBuilderProvider)
                    .put(InvoiceSucessfullySudmittedFragment.class, (Provider) invoiceSuccessBuilderProvider)
                    .put(DashboardFragment.class, (Provider) dashboardBuilderProvider)
                    .put(ProfileUpdateNumberFragment.class, (Provider) profileUpdateNumberBuilderProvider)
                    .put(NotificationSheet.class, (Provider) dashboardSheetBuilderProvider)
                    .build();
        }

        /**
         * Runs only initialize, so every builder provider is set before the instance reaches
         * HomeActivitySubcomponentBuilder's caller.
         */
        private HomeActivitySubcomponentImpl(HomeActivity activity){initialize(activity);}

        @Override
        public void inject(HomeActivity activity) {
            injectHomeActivity(activity);
        }


        /**
         * This builder shape repeats for every fragment below. create runs
         * Preconditions.checkNotNull on the instance and returns a new subcomponent; that
         * subcomponent's inject calls a private method that sets fields through the fragment's
         * injector helper.
         */
        private final class SplashSubcomponentBuilder implements SplashFragmentSubcomponent.Builder {
            @Override
            public SplashFragmentSubcomponent create(SplashFragment instance) {
                Preconditions.checkNotNull(instance);
                return new SplashSubcomponentImpl(instance);
            }
        }

        private final class SplashSubcomponentImpl implements SplashFragmentSubcomponent {

            private SplashSubcomponentImpl(SplashFragment splashFragmentException ){}

            /**
             * The view model factory goes in through BaseFragmentInjector, then the
             * StringResourceProvider through SplashFragmentInjector.injectFragment. Both come from
             * outer providers read at inject time, not at subcomponent creation.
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
                Preconditions.checkNotNull(instance);
                return new LoginSubcomponentImpl(instance);
            }
        }

        private final class LoginSubcomponentImpl implements LoginFragmentSubcomponent {
            private LoginSubcomponentImpl(LoginFragment loginFragmentException ){}

            /**
             * Login receives the view model factory and the StringResourceProvider, but no
             * repository. Its view model gets the repository through LoginViewModel's factory
             * instead.
             */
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
                Preconditions.checkNotNull(instance);
                return new SignUpSubcomponentImpl(instance);
            }
        }

        private final class SignUpSubcomponentImpl implements SignUpFragmentSubcomponent {


            private SignUpSubcomponentImpl(SignUpFragment signUpFragmentException ){}

            /**
             * Same two values as Login: view model factory, then StringResourceProvider through
             * SignUpFragmentInjector.
             */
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
                Preconditions.checkNotNull(instance);

                return new OtpSubcomponentImpl(instance);
            }
        }

        private final class OtpSubcomponentImpl implements OTPFragmentSubcomponent {


            private OtpSubcomponentImpl(OTPFragment otpFragmentException ){}

            /**
             * The helper class here is spelled OtpFragmentInjector, while the fragment is
             * OTPFragment. It sets the StringResourceProvider after the base view model factory.
             */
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

                Preconditions.checkNotNull(instance);
                return new DealerOtpSubcomponentImpl(instance);
            }
        }

        private final class DealerOtpSubcomponentImpl implements DealerOTPFragmentSubcomponent {


            private DealerOtpSubcomponentImpl(DealerOTPFragment dealerOTPFragmentException ){}

            /**
             * Same pair as the other OTP screen. DealerOTPViewModel itself is the one that takes
             * contextProvider.
             */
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

                Preconditions.checkNotNull(instance);
                return new PrivacyTermSubcomponentImpl(instance);
            }
        }

        private final class PrivacyTermSubcomponentImpl implements PrivacyTermFragmentSubcomponent {

            private PrivacyTermSubcomponentImpl(PrivacyTermFragment privacyTermFragmentException ){}

            /**
             * The StringResourceProvider goes through PrivacyTermFragment_MembersInjector; the
             * view model factory goes through the shared BaseFragmentInjector.
             */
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

                Preconditions.checkNotNull(instance);
                return new SettingsSubcomponentImpl(instance);
            }
        }

        private final class SettingsSubcomponentImpl implements SettingsFragmentSubcomponent {

            private SettingsSubcomponentImpl(SettingsFragment settingsFragmentException ){}

            /**
             * Settings gets only the view model factory and StringResourceProvider. Any repository
             * access goes through SettingsViewModel.
             */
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

                Preconditions.checkNotNull(instance);
                return new RedeemHistorySubcomponentImpl(instance);
            }
        }

        private final class RedeemHistorySubcomponentImpl implements RedeemHistoryFragmentSubcomponent {

            private RedeemHistorySubcomponentImpl(RedeemHistoryFragment redeemHistoryFragmentException ){}

            /**
             * One of the five fragment-level targets that also receive the AppRepository directly.
             * The other four are Profile, Invoice, Dashboard and NotificationSheet. The repository
             * is set last here.
             */
            private RedeemHistoryFragment injectFragment(RedeemHistoryFragment instance) {
                BaseFragmentInjector.injectViewModelFactory(instance, lifecycleViewModelFactoryProvider.get());
                RedeemHistoryFragmentInjector.injectResourceProvider(instance, appViewModelFactoryProvider.get());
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

                Preconditions.checkNotNull(instance);
                return new ProfileSubcomponentImpl(instance);
            }
        }

        private final class ProfileSubcomponentImpl implements ProfileFragmentSubcomponent {


            private ProfileSubcomponentImpl(ProfileFragment profileFragmentException ){}

            /**
             * Receives the view model factory, the StringResourceProvider and the AppRepository,
             * in that order. The helper class follows the ProfileFragment_MembersInjector naming.
             */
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

                Preconditions.checkNotNull(instance);
                return new EditProfileSubcomponentImpl(instance);
            }
        }

        private final class EditProfileSubcomponentImpl implements EditProfileFragmentSubcomponent {


            private EditProfileSubcomponentImpl(EditProfileFragment editProfileFragmentException ){}

            /**
             * Unlike ProfileFragment, EditProfile gets no repository, only the view model factory
             * and StringResourceProvider.
             */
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

                Preconditions.checkNotNull(instance);
                return new ContactSubcomponentImpl(instance);
            }
        }

        private final class ContactSubcomponentImpl implements ContactFragmentSubcomponent {


            private ContactSubcomponentImpl(ContactFragment contactFragmentException ){}

            /**
             * View model factory plus StringResourceProvider. ContactViewModel reaches the
             * repository through its own factory.
             */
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
                Preconditions.checkNotNull(instance);
                return new InvoiceSubcomponentImpl(instance);
            }
        }


        private final class InvoiceSubcomponentImpl implements InvoiceFragmentSubcomponent {
            private InvoiceSubcomponentImpl(InvoiceFragment invoiceFragmentException ){}
            /**
             * Like RedeemHistory and Profile, the invoice list gets the repository directly as its
             * third value.
             */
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
                Preconditions.checkNotNull(instance);
                return new InvoiceDetailSubcomponentImpl(instance);
            }
        }


        private final class InvoiceDetailSubcomponentImpl implements InvoiceDetailFragmentSubcomponent {
            private InvoiceDetailSubcomponentImpl(InvoiceDetailFragment invoiceDetailFragmentException ){}
            /**
             * The detail screen gets no direct repository, unlike InvoiceFragment; its data path
             * is InvoiceDetailViewModel.
             */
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
                Preconditions.checkNotNull(instance);
                return new UploadInvoiceSubcomponentImpl(instance);
            }
        }


        private final class UploadInvoiceSubcomponentImpl implements UploadInvoiceFragmentSubcomponent {
            private UploadInvoiceSubcomponentImpl(UploadInvoiceFragment uploadInvoiceFragmentException ){}
            /**
             * The StringResourceProvider goes through
             * UploadInvoiceFragmentInjector.injectFragment, a method name shared with
             * SplashFragmentInjector, rather than injectResourceProvider.
             */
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
                Preconditions.checkNotNull(instance);
                return new InvoiceSuccessSubcomponentImpl(instance);
            }
        }


        /**
         * Still needs a builder and an injectorMap entry so that the dispatching injector finds a
         * factory for this fragment class, even though inject does nothing.
         */
        private final class InvoiceSuccessSubcomponentImpl implements InvoiceSubmittedFragmentSubcomponent {
            private InvoiceSuccessSubcomponentImpl(InvoiceSucessfullySudmittedFragment invoiceSucessfullySudmittedFragmentException ){}

            // This fragment has no injected members.
            @Override
            public void inject(InvoiceSucessfullySudmittedFragment instance) {

            }

        }

        private final class DashboardSubcomponentBuilder implements DashboardFragmentSubcomponent.Builder {

            @Override
            public DashboardFragmentSubcomponent create(DashboardFragment instance) {
                Preconditions.checkNotNull(instance);
                return new DashboardSubcomponentImpl(instance);
            }
        }


        private final class DashboardSubcomponentImpl implements DashboardFragmentSubcomponent {
            private DashboardSubcomponentImpl(DashboardFragment dashboardFragmentException ){}

            /**
             * The repository is set before the StringResourceProvider here, the reverse of the
             * Profile, RedeemHistory and Invoice order. Both come from outer providers read at
             * this call.
             */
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
                Preconditions.checkNotNull(instance);
                return new ProfileUpdateNumberSubcomponentImpl(instance);
            }
        }


        private final class ProfileUpdateNumberSubcomponentImpl implements ProfileUpdateNumberFragmentSubcomponent {
            private ProfileUpdateNumberSubcomponentImpl(ProfileUpdateNumberFragment profileUpdateNumberFragment ){}

            /**
             * View model factory and StringResourceProvider only; ProfileUpdateNumberViewModel
             * reaches the repository through its own factory.
             */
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
        /**
         * Builder for NotificationSheet, keyed in injectorMap by that class, despite the builder's
         * own name.
         */
        private final class DashboardSheetSubcomponentBuilder implements NotificationSheetSubcomponent.Builder {

            @Override
            public NotificationSheetSubcomponent create(NotificationSheet instance) {
                Preconditions.checkNotNull(instance);
                return new DashboardSheetSubcomponentImpl(instance);
            }
        }


        private final class DashboardSheetSubcomponentImpl implements NotificationSheetSubcomponent {
            private DashboardSheetSubcomponentImpl(NotificationSheet dashboardSheetException ){}

            /**
             * Unlike the fragments, the sheet receives all three values through
             * NotificationFragmentInjector rather than BaseFragmentInjector. The
             * StringResourceProvider goes first, then the view model factory, then the repository.
             */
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
     * app(...) must be called before build(). Otherwise the field is still null when
     * build() passes it on.
     */
    private static final class AppComponentBuilder implements AppComponent.Builder {
        /**
         * Set only by app(...) and read once per build() call.
         */
        private App application;

        @Override
        public AppComponentBuilder app(App app) {
            Preconditions.checkNotNull(app);
            this.application = app;
            return this;
        }

        @Override
        public AppComponent build() {
            Preconditions.checkIsSet(application, App.class);
            return new AppComponentImpl(application);
        }
    }


}
