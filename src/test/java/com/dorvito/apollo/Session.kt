package com.dorvito.apollo

import android.content.Context
import android.net.ConnectivityManager
import android.os.Looper
import androidx.arch.core.internal.SafeIterableMap
import androidx.lifecycle.LiveData
import app.data.repo.AppRepositoryFactory
import app.di.AuthInterceptorFactory
import app.di.GsonFactory
import app.di.NetworkModule_ProvideOkHttpClientFactory
import app.di.RetrofitFactory
import app.di.SharedPreferencesFactory
import app.di.WebServicesFactory
import backend.BackendServer
import com.dorvito.apollo.data.models.Address
import com.dorvito.apollo.data.models.Contact
import com.dorvito.apollo.data.models.DealerContact
import com.dorvito.apollo.data.models.DealerPhone
import com.dorvito.apollo.data.models.Name
import com.dorvito.apollo.data.models.Phone
import com.dorvito.apollo.data.models.requests.auth.SignupRequest
import com.dorvito.apollo.data.models.requests.auth.VerifyDealerOtpRequest
import com.dorvito.apollo.data.models.requests.auth.VerifySalesOtpRequest
import com.dorvito.apollo.utils.PreferenceHelperFactory
import com.dorvito.apollo.views.App
import org.junit.rules.ExternalResource
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * For tests that start logged in: signs a salesperson up on the backend stand-in under its first dealer,
 * confirms both OTPs and stores the token and the remembered flag where the app keeps them after its own
 * OTP screens.
 */
object Session {
    val salesPhone = Phone("India", "91", "in", "9000000001")
    private val dealerPhone = DealerPhone("India", "91", "in", "9810000001")

    fun logIn(backend: BackendServer) {
        val app = RuntimeEnvironment.getApplication() as App
        val gson = GsonFactory.provideGson()
        val preferences = PreferenceHelperFactory.newInstance(gson, SharedPreferencesFactory.provideSharedPreferences(app))
        val client = NetworkModule_ProvideOkHttpClientFactory.provideOkHttpClient(AuthInterceptorFactory.provideAuthInterceptor(preferences))
        val repository = AppRepositoryFactory.newInstance(app, gson,
            WebServicesFactory.provideWebServices(RetrofitFactory.provideRetrofit(client, gson)), preferences)
        val dealer = result(repository.getDealerCodes()).data!!.data[0]
        result(repository.signup(SignupRequest(dealer._id, Address(), Contact("", salesPhone),
            DealerContact(Phone(number = dealer.contact.phone.number)), Name("Ravi"))))
        result(repository.verifySalesOtp(VerifySalesOtpRequest(backend.lastOtp(salesPhone.number), salesPhone, "SIGNUP", "device", "fcm")))
        val verified = result(repository.verifyDealerOtp(VerifyDealerOtpRequest(dealerPhone, "device", "fcm",
            backend.lastOtp(dealerPhone.number), salesPhone)))
        repository.saveAuthToken(verified.data!!.data.token)
        repository.setSalesVerified(true)
    }

    /** The first value a request's LiveData delivers, running the main looper while it waits. */
    fun <T> result(liveData: LiveData<T>): T {
        waitFor { liveData.value != null }
        return liveData.value!!
    }

    /** How many observers a view model's LiveData field has: its own must not pile up as the network comes back. */
    fun observers(viewModel: Any, field: String): Int {
        val liveData = viewModel.javaClass.getDeclaredField(field).apply { isAccessible = true }.get(viewModel)
        val map = LiveData::class.java.getDeclaredField("mObservers").apply { isAccessible = true }.get(liveData)
        return (map as SafeIterableMap<*, *>).size()
    }

    /** The network going down ([on] false) or coming up, as the app's default-network callbacks hear it; runs the main looper. */
    @JvmStatic
    fun network(context: Context, on: Boolean) {
        shadowOf(context.getSystemService(ConnectivityManager::class.java)).setDefaultNetworkActive(on)
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Runs the main looper until the condition holds, for 10 s at most. */
    fun waitFor(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!condition()) {
            check(System.currentTimeMillis() < deadline) { "timed out" }
            Thread.sleep(5)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }
}

/** The backend stand-in on a free port of this machine, with the app pointed at it, for one test. */
class Backend : ExternalResource() {
    lateinit var server: BackendServer

    override fun before() {
        server = BackendServer.start(0)
        System.setProperty("apollo.baseUrl", server.baseUrl())
    }

    override fun after() {
        server.stop()
        System.clearProperty("apollo.baseUrl")
    }
}
