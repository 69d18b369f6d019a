/*
 * Drives AppRepository over real HTTP. Each test starts a BackendServer on a free port, sets the
 * apollo.baseUrl property to it and builds the repository by hand from the app's factories. Every
 * repository call returns LiveData, which Session.result waits on while running the main looper.
 * The tests cover a 401 that resets the saved session, a server that cannot be reached, and an
 * invoice that is rejected, resubmitted and approved, along with the cashback and notifications
 * that follow.
 */
package app.data.repo

import android.app.Application
import app.di.AuthInterceptorFactory
import app.di.GsonFactory
import app.di.NetworkModule_ProvideOkHttpClientFactory
import app.di.RetrofitFactory
import app.di.SharedPreferencesFactory
import app.di.WebServicesFactory
import backend.BackendServer
import com.dorvito.apollo.Session.result
import com.dorvito.apollo.data.models.Address
import com.dorvito.apollo.data.models.Contact
import com.dorvito.apollo.data.models.DealerContact
import com.dorvito.apollo.data.models.DealerPhone
import com.dorvito.apollo.data.models.Name
import com.dorvito.apollo.data.models.Phone
import com.dorvito.apollo.data.models.requests.aggregation.AddInvoiceRequest
import com.dorvito.apollo.data.models.requests.aggregation.Amount
import com.dorvito.apollo.data.models.requests.aggregation.CashBackUnRedeemed
import com.dorvito.apollo.data.models.requests.auth.SignupRequest
import com.dorvito.apollo.data.models.requests.auth.VerifyDealerOtpRequest
import com.dorvito.apollo.data.models.requests.auth.VerifySalesOtpRequest
import com.dorvito.apollo.utils.PreferenceHelperFactory
import com.dorvito.apollo.views.App
import java.util.logging.Handler
import java.util.logging.LogRecord
import java.util.logging.Logger
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The repository through the app's own Retrofit, OkHttp and Gson wiring, against the backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AppRepositoryTest {
    /**
     * Same numbers as in Session; lastOtp looks codes up by these number strings.
     */
    private val salesPhone = Phone("India", "91", "in", "9000000001")
    private val dealerPhone = DealerPhone("India", "91", "in", "9810000001")
    /**
     * Created fresh for each test in setUp and stopped in tearDown.
     */
    private lateinit var server: BackendServer
    private lateinit var app: App
    private lateinit var repository: AppRepository

    @Before
    fun setUp() {
        // Port 0 lets the system pick a free port, and baseUrl reports the one chosen.
        server = BackendServer.start(0)
        System.setProperty("apollo.baseUrl", server.baseUrl())
        val gson = GsonFactory.provideGson()
        val preferences = PreferenceHelperFactory.newInstance(gson,
            SharedPreferencesFactory.provideSharedPreferences(RuntimeEnvironment.getApplication()))
        val client = NetworkModule_ProvideOkHttpClientFactory.provideOkHttpClient(AuthInterceptorFactory.provideAuthInterceptor(preferences))
        // A bare App instead of Robolectric's application, which @Config makes a plain
        // Application; the 401 test reads this App's fcmTokenLiveData.
        app = App()
        repository = AppRepositoryFactory.newInstance(app, gson,
            WebServicesFactory.provideWebServices(RetrofitFactory.provideRetrofit(client, gson)), preferences)
    }

    @After
    fun tearDown() {
        server.stop()
        // Cleared so later test classes are not pointed at this stopped server.
        System.clearProperty("apollo.baseUrl")
    }

    /** Signs a salesperson up under the first dealer, confirms both OTPs and returns the token. */
    private fun signUpAndLogIn(): String {
        // The first dealer in the list; its phone number goes into the signup's dealer contact.
        val dealer = result(repository.getDealerCodes()).data!!.data[0]
        assertEquals(200, result(repository.signup(SignupRequest(dealer._id, Address(),
            Contact("", salesPhone), DealerContact(Phone(number = dealer.contact.phone.number)), Name("Ravi")))).app.value)
        // The sales OTP, with purpose SIGNUP, is confirmed first and the dealer OTP second. Each
        // code is read from the server by phone number, and the dealer step's reply carries the
        // token.
        result(repository.verifySalesOtp(VerifySalesOtpRequest(server.lastOtp(salesPhone.number), salesPhone, "SIGNUP", "device", "fcm")))
        val verified = result(repository.verifyDealerOtp(VerifyDealerOtpRequest(dealerPhone, "device", "fcm",
            server.lastOtp(dealerPhone.number), salesPhone)))
        return verified.data!!.data.token
    }

    @Test
    fun unauthorisedCallClearsTheSessionAndPostsTheMessage() {
        // The device id is created before the 401 so the test can check that it survives the
        // session reset.
        val deviceId = repository.getOrCreateDeviceId()
        repository.saveAuthToken("stale")
        repository.setSalesVerified(true)
        // The 401 must set the token to an empty string and drop the verified flag, but keep the
        // device id. It must also post the expiry message on fcmTokenLiveData.
        assertEquals(401, result(repository.fetchProfile("Bearer stale")).app.value)
        assertEquals("", repository.getAuthToken())
        assertFalse(repository.isSalesVerified())
        assertEquals(deviceId, repository.getOrCreateDeviceId())
        assertEquals("Your session has expired. Please log in again.", result(app.fcmTokenLiveData))
    }

    @Test
    fun noServerDeliversTheMappedCode() {
        // With the server stopped first, the connection fails. The repository reports that as 500
        // with null data instead of throwing.
        server.stop()
        val reply = result(repository.getDealerCodes())
        assertEquals(500, reply.app.value)
        assertEquals(null, reply.data)
    }

    @Test
    fun resubmittedInvoiceEarnsCashbackAndNotificationsPageByPage() {
        val logged = StringBuilder()
        // Collects what OkHttp logs through java.util.logging under OkHttpClient's class name. It
        // is attached only around sign-in and removed before the invoice calls.
        val log = object : Handler() {
            override fun publish(record: LogRecord) { logged.append(record.message).append('\n') }
            override fun flush() {}
            override fun close() {}
        }
        Logger.getLogger(OkHttpClient::class.java.name).addHandler(log)
        val token = "Bearer " + signUpAndLogIn()
        Logger.getLogger(OkHttpClient::class.java.name).removeHandler(log)
        // The client logs its calls but no bodies: the token and the salesperson's number stay out of the log.
        assertTrue(logged.contains("api/auth/login/verify-dealer-otp"))
        assertFalse(logged.contains(token.removePrefix("Bearer ")) || logged.contains(salesPhone.number))
        // Builds the same invoice, numbered INV-1, from a given id and amount. The first add
        // passes "0", and the resubmission passes the id the server returned.
        val request = { id: String, amount: String ->
            AddInvoiceRequest(Amount("INR", amount), id, "2024-01-02T00:00:00.000Z", "INV-1", listOf("photo"), "4",
                "p00000000000000000000001", "s00000000000000000000002")
        }
        val created = result(repository.addInvoice(token, request("0", "1000"))).data!!.data
        // The rejection has to come before submitInvoice, and the approval after it, so that only
        // the resubmitted invoice earns cashback.
        server.reject("INV-1", "blurred photo")
        assertEquals(200, result(repository.submitInvoice(token, request(created._id, "12000"))).app.value)
        server.approve("INV-1")
        // The settings' rule is 2 % of the amount.
        val userId = result(repository.fetchProfile(token)).data!!.data._id!!
        // 240 is 2 % of 12000, the resubmitted amount; the rejected 1000 adds nothing to the sum.
        assertEquals("240", result(repository.fetchUnredeemedCashback(token, CashBackUnRedeemed(listOf(userId)))).data!!.data[0].cashbackSum)
        // Two one-item requests, for pages 1 and 2, return the approval and then the rejection, so
        // notifications come newest first.
        val first = result(repository.fetchNotifications(token, 1, 1)).data!!.data
        val second = result(repository.fetchNotifications(token, 2, 1)).data!!.data
        assertEquals(listOf("Invoice approved", "Invoice rejected"), (first + second).map { it.title })
    }
}
