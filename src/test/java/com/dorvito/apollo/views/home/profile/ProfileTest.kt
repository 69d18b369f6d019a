/*
 * Robolectric tests that start HomeActivity logged in against the Backend rule's server and drive
 * the profile, edit-profile, number-change, settings, redeem-history and contact screens through
 * bottom navigation. The shared flow is that start() logs in, builds the activity, waits for the
 * dashboard and reports the network as up. Each step then polls with until(), which alternates
 * real sleeps with main-looper idling, so both background calls and posted UI work can finish.
 * Helpers return the current screen's binding, and repository() reaches the profile screen's
 * AppRepository so tests can check the server's state directly. Several tests switch the network
 * off after leaving a screen to check that the screen's view model no longer reacts.
 */
package com.dorvito.apollo.views.home.profile

import android.app.Activity
import android.content.Intent
import android.location.Address
import android.location.Geocoder
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.data.repo.AppRepository
import app.databinding.ContactBaseBinding
import app.databinding.EditProfileBinding
import app.databinding.OtpBindingBase
import app.databinding.ProfileBinding
import app.databinding.RedeemHistoryBaseBinding
import app.databinding.SettingsBaseBinding
import com.dorvito.apollo.AppTestRunner
import com.dorvito.apollo.Backend
import com.dorvito.apollo.Session
import com.dorvito.apollo.data.models.Phone
import com.dorvito.apollo.data.models.requests.aggregation.AddInvoiceRequest
import com.dorvito.apollo.data.models.requests.aggregation.Amount
import com.dorvito.apollo.data.models.requests.payment.PaymentRequest
import com.dorvito.apollo.data.models.responses.SettingsResponse
import com.dorvito.apollo.views.BaseFragment
import com.dorvito.apollo.views.home.contact.ContactFragment
import com.dorvito.apollo.views.home.HomeActivity
import com.dorvito.apollo.views.home.profile.editprofile.EditProfileFragment
import com.dorvito.apollo.views.home.profile.editprofile.profileupdatenumber.ProfileUpdateNumberFragment
import com.dorvito.apollo.views.home.policyterms.PrivacyTermFragment
import com.dorvito.apollo.views.home.settings.SettingsFragment
import com.dorvito.apollo.views.home.settings.redeemhistoy.RedeemHistoryFragment
import com.google.android.libraries.places.widget.AutocompleteActivity
import com.dorvito.apollosip.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import java.awt.image.BufferedImage
import java.io.File
import java.time.Duration
import java.util.Locale
import javax.imageio.ImageIO

/** Profile, edit profile and number change, settings, redeem history and contact us, logged in, through HomeActivity. */
@RunWith(AppTestRunner::class)
@Config(shadows = [ProfileTest.DeviceGeocoder::class])
class ProfileTest {
    /** The device's geocoder: every search and every point resolve to one address in Kolkata. */
    @Implements(Geocoder::class)
    class DeviceGeocoder {
        /**
         * One shared single-address list serves both lookups. Its latitude 22.55 and longitude
         * 88.35 later come back from the server as geo [88.35, 22.55], with longitude first.
         */
        private val found = listOf(Address(Locale.US).apply {
            setAddressLine(0, "4 Park Street, Kolkata")
            countryName = "India"
            locality = "Kolkata"
            postalCode = "700016"
            adminArea = "West Bengal"
            latitude = 22.55
            longitude = 88.35
        })

        /**
         * Returns the same list whatever point or maxResults is passed.
         */
        @Implementation
        protected fun getFromLocation(latitude: Double, longitude: Double, maxResults: Int): List<Address> = found

        /**
         * Calls the listener synchronously on the caller's thread, before this method returns,
         * with the fixed list.
         */
        @Implementation
        protected fun getFromLocationName(name: String, maxResults: Int, listener: Geocoder.GeocodeListener) = listener.onGeocode(found)
    }

    @get:Rule
    val backendRule = Backend()
    /**
     * Read from the rule on every use rather than stored.
     */
    private val backend get() = backendRule.server
    /**
     * Set afresh in start() before each test.
     */
    private lateinit var activity: HomeActivity

    @Before
    fun start() {
        // Logging in comes before the activity is built, so the activity can land on
        // dashboardFragment, which the wait below requires.
        Session.logIn(backend)
        activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        // Advances the main looper's clock by 1.5 s so tasks posted with delays run before polling
        // begins.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500))
        until { activity.navController.currentDestination?.id == R.id.dashboardFragment }
        // Android tells each new default-network callback of the network that is up; Robolectric leaves it to the test.
        network(true)
    }

    /**
     * Reports the network as up or down to the activity through Session.
     */
    private fun network(on: Boolean) = Session.network(activity, on)

    /**
     * Checks the condition first, so a condition that already holds returns without idling.
     * Otherwise it keeps going for up to 10 s of wall-clock time and then throws
     * IllegalStateException("timed out").
     */
    private fun until(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!condition()) {
            check(System.currentTimeMillis() < deadline) { "timed out" }
            // The real 5 ms sleep gives background threads, such as requests to the backend, time
            // to progress. Idling 20 ms of looper time then delivers whatever they posted to the
            // main thread.
            Thread.sleep(5)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        }
    }

    /**
     * The nav host's primary navigation fragment is the current destination; the !! fails the test
     * if either the host or that fragment is missing.
     */
    private fun screen(): Fragment = activity.supportFragmentManager.findFragmentById(R.id.mainNavigationFragment)!!
        .childFragmentManager.primaryNavigationFragment!!

    /**
     * B is cast unchecked, so asking for the wrong binding type only fails where the caller uses
     * the result.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <B> open(destination: Int, screenClass: Class<out Fragment>): B {
        // Selects the bottom tab only when the destination is not already current.
        if (activity.navController.currentDestination?.id != destination) {
            activity.binding.bottomNavigationView.selectedItemId = destination
        }
        until { screenClass.isInstance(screen()) }
        return (screen() as BaseFragment<*, *>).binding as B
    }

    /**
     * The profile screen shows the name in addressText, so a non-empty addressText means the
     * profile has loaded.
     */
    private fun openProfile(): ProfileBinding = open<ProfileBinding>(R.id.profileFragment, ProfileFragment::class.java)
        .also { binding -> until { binding.addressText.text.isNotEmpty() } }

    private fun openEditProfile(): EditProfileBinding {
        openProfile()
        // The edit-profile entry is a menu item on the profile screen.
        shadowOf(activity).clickMenuItem(R.id.edit_profile)
        until { screen() is EditProfileFragment }
        val binding = (screen() as EditProfileFragment).binding
        // The edit screen's name field is mobileEditText; it fills asynchronously with the
        // logged-in name "Ravi".
        until { binding.mobileEditText.text.toString() == "Ravi" }
        return binding
    }

    /**
     * Navigates to the profile tab as a side effect, which is why callers reopen their screen
     * afterwards.
     */
    private fun repository(): AppRepository {
        open<ProfileBinding>(R.id.profileFragment, ProfileFragment::class.java)
        return (screen() as ProfileFragment).appRepository
    }

    @Test
    fun profileShowsTheSalespersonAndLogOutEndsTheSessionKeepingTheDeviceId() {
        val binding = openProfile()
        assertEquals("Ravi", binding.addressText.text.toString())
        assertEquals("+919000000001", binding.saveText.text.toString())
        assertEquals("Shree Ganesh Tyres", binding.labelText.text.toString())
        assertEquals("DLR-1001", binding.subtitleText.text.toString())
        // The profile tab is already current here, so this call does not navigate.
        val repository = repository()
        val deviceId = repository.getOrCreateDeviceId()
        val token = repository.getAuthToken()
        // The view model is captured now, because the screen changes once the log-out click lands
        // on loginFragment.
        val viewModel = (screen() as ProfileFragment).viewModel
        binding.emailText.performClick()
        until { activity.navController.currentDestination?.id == R.id.loginFragment }
        // The profile screen left behind hears the network no more.
        network(false)
        assertEquals("network_available", viewModel.errorMessage.value)
        assertEquals(deviceId, repository.getOrCreateDeviceId())
        assertEquals("", repository.getAuthToken())
        // The token held before log-out is now rejected by the server with 401.
        assertEquals(401, Session.result(repository.fetchProfile("Bearer $token")).app.value)
    }

    @Test
    fun editProfileSavesTheNameTheAddressPickedAndTheCroppedPicture() {
        val binding = openEditProfile()
        val viewModel = binding.editProfileViewModel!!
        binding.mobileEditText.setText("Ravi Kumar")
        // Tapping the address field starts the place search for a result. The test then builds
        // that search activity itself from the started intent.
        binding.addressEditText.performClick()
        val search = shadowOf(activity).nextStartedActivityForResult
        val places = Robolectric.buildActivity(AutocompleteActivity::class.java, search.intent).setup().get()
        // The search form's content child holds the text field at index 0 and the button at index
        // 1. The query resolves through DeviceGeocoder to the single Kolkata address.
        val form = places.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ViewGroup
        (form.getChildAt(0) as EditText).setText("Park Street")
        form.getChildAt(1).performClick()
        until { places.isFinishing }
        // Hands the search activity's result code and intent back to the activity that asked for
        // them.
        shadowOf(activity).receiveResult(search.intent, shadowOf(places).resultCode, shadowOf(places).resultIntent)
        until { binding.addressEditText.text.toString() == "4 Park Street, Kolkata" }
        val photo = File(activity.cacheDir, "cropped.jpg")
        // Writes an 8x8 black JPEG into the cache dir to serve as the cropped picture.
        ImageIO.write(BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "jpg", photo)
        binding.cameraImage.performClick()
        // Tapping the camera image starts the crop screen for a result; its result is delivered
        // next.
        val crop = shadowOf(activity).nextStartedActivityForResult
        // The crop screen's result, as a path Uri: Robolectric's ImageDecoder can't open a file Uri for setImageURI.
        shadowOf(activity).receiveResult(crop.intent, Activity.RESULT_OK, Intent().putExtra("CROP_IMAGE_EXTRA_URI", Uri.parse(photo.path)))
        // Waits until the first element of the loading pair turns false before saving.
        until { viewModel.loadingState.value?.first == false }
        binding.saveButton.performClick()
        until { screen() is ProfileFragment }
        // The edit screen left behind hears the network no more.
        network(false)
        assertNotEquals("network_unavailable", viewModel.errorMessage.value)
        // The network comes back up so the profile screen can load the saved data.
        network(true)
        val profile = openProfile()
        until { profile.addressText.text.toString() == "Ravi Kumar" }
        assertEquals("4 Park Street, Kolkata", profile.titleText.text.toString())
        val saved = repository().getProfile()!!.data
        // The saved geo pair is ordered longitude first, then latitude.
        assertEquals(listOf(88.35, 22.55), saved.address.geo)
        // The stored picture URL points at the backend server, which shows the cropped file was
        // uploaded.
        assertTrue(saved.picture, saved.picture.startsWith(backend.baseUrl()))
        assertEquals(saved.picture, profile.profileViewModel!!.displayName.get())
    }

    @Test
    fun aChangedNumberIsConfirmedByOtpOnTheUpdateScreen() {
        val edit = openEditProfile()
        edit.mobileEditText.setText("Ravi Kumar")
        // On the edit screen, emailEditText carries the phone number, without the +91 prefix.
        edit.emailEditText.setText("9000000002")
        edit.saveButton.performClick()
        until { screen() is ProfileUpdateNumberFragment }
        // The new number reaches the update screen as a Phone argument named "newPhoneData".
        assertEquals("9000000002", screen().requireArguments().getParcelable<Phone>("newPhoneData")!!.number)
        val update = (screen() as ProfileUpdateNumberFragment).binding as OtpBindingBase
        // Tapping otpSentText asks the server for a new OTP; the success view confirms it with the
        // otpresentsuccess string.
        update.otpSentText.performClick()
        until { update.successView.contentLayout.visibility == View.VISIBLE }
        assertEquals(activity.getString(R.string.otpresentsuccess), update.successView.titleText.text.toString())
        update.successView.fab.performClick()
        // The fab closes the success view first; then the code the backend last issued for the new
        // number is entered.
        update.otpView.setText(backend.lastOtp("9000000002"))
        update.submitButton.performClick()
        until { screen() is EditProfileFragment }
        activity.onBackPressed()
        val profile = openProfile()
        // The profile shows the number with its +91 prefix once the change has been saved.
        until { profile.saveText.text.toString() == "+919000000002" }
        // The number change sends nothing else: the name typed with it is not saved.
        assertEquals("Ravi", profile.addressText.text.toString())
    }

    @Test
    fun anInvalidNewNumberShowsItsMessageAndSendsNoOtp() {
        val edit = openEditProfile()
        edit.emailEditText.setText("12")
        edit.saveButton.performClick()
        // Idles a fixed 200 ms instead of polling, because nothing is expected to change apart
        // from the field error.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        assertEquals(activity.getString(R.string.please_enter_valid_number), edit.emailEditText.error.toString())
        assertTrue(screen() is EditProfileFragment)
    }

    @Test
    fun settingsShowAndChangeThePushSettingAndOpenTheLinks() {
        var settings = open<SettingsBaseBinding>(R.id.settingsFragment, SettingsFragment::class.java)
        // The switch turns on once the server's setting, which starts enabled, has loaded.
        until { settings.simpleSwitch.isChecked }
        settings.simpleSwitch.toggle()
        val repository = repository()
        val token = "Bearer " + repository.getAuthToken()
        // Reads the setting back from the server until the toggle has been stored as disabled.
        until { !Session.result(repository.fetchSettings(token)).data!!.data[0].isNotificationEnabled }
        // repository() left the settings tab, so settings opens as a new screen that loads from
        // the server.
        settings = open(R.id.settingsFragment, SettingsFragment::class.java)
        until { (screen() as SettingsFragment).viewModel.settingsData.value != null }
        assertFalse(settings.simpleSwitch.isChecked)
        // Each link opens PrivacyTermFragment with its own "heading" argument, and back returns to
        // settings.
        for ((link, heading) in listOf(settings.privacyPolicy to "Privacy Policy", settings.termCondition to "Terms & Conditions")) {
            link.performClick()
            until { screen() is PrivacyTermFragment }
            assertEquals(heading, screen().requireArguments().getString("heading"))
            activity.onBackPressed()
            until { screen() is SettingsFragment }
        }
        settings.redeemHistory.performClick()
        until { screen() is RedeemHistoryFragment }
    }

    @Test
    fun settingsHandleEachResultOnceAfterAReconnectAndHearNoNetworkOnceClosed() {
        val settings = open<SettingsBaseBinding>(R.id.settingsFragment, SettingsFragment::class.java)
        until { settings.simpleSwitch.isChecked }
        val viewModel = (screen() as SettingsFragment).viewModel
        // The loaded setting, differing from the switch's default, is sent back once.
        until { viewModel.successMessage.value != null }
        var shown = 0
        // observeForever delivers the current non-null value at once, so the count is taken as a
        // baseline afterwards instead of being assumed zero.
        viewModel.successMessage.observeForever { shown++ }
        val before = shown
        settings.simpleSwitch.toggle()
        until { shown == before + 1 }
        network(false)
        // Going offline hides the screen's root layout, and reconnecting shows it again.
        until { settings.rootLayout.visibility == View.GONE }
        network(true)
        until { settings.rootLayout.visibility == View.VISIBLE }
        // Leaves 500 ms for any repeated delivery to appear before counting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        // The push's answer came once; a reconnect doesn't show it again.
        assertEquals(before + 1, shown)
        activity.onBackPressed()
        until { screen() !is SettingsFragment }
        network(false)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        // The closed screen's view model hears the network no more.
        assertEquals("network_available", viewModel.errorMessage.value)
    }

    @Test
    fun contactUsShowsTheBackendsContactAndOpensDialerMapAndMail() {
        val contact = open<ContactBaseBinding>(R.id.contactFragment, ContactFragment::class.java)
        until { contact.emailText.text.isNotEmpty() }
        assertEquals("support@example.com", contact.emailText.text.toString())
        assertEquals("+911800000000", contact.phoneText.text.toString())
        assertEquals("Sector 32, Gurugram, Haryana 122001", contact.addressText.text.toString())
        contact.phoneText.performClick()
        val dial = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        // The plus sign of the number appears percent-encoded as %2B in the dialler Uri.
        assertEquals("tel:%2B911800000000", dial.data.toString())
        contact.addressText.performClick()
        // The map link carries the contact coordinates as loc:latitude,longitude.
        assertEquals("http://maps.google.com/maps?q=loc:28.4473,77.0448", shadowOf(activity).nextStartedActivity.data.toString())
        contact.emailText.performClick()
        val mail = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        assertEquals("mailto:support@example.com", mail.data.toString())
        // Reconnects reuse the screen's one settings observer; settings with no entries show empty texts.
        val viewModel = (screen() as ContactFragment).viewModel
        network(false)
        network(true)
        // Session.observers counts the observers on the view model's "settingsResult" member; one
        // means the reconnect added none.
        assertEquals(1, Session.observers(viewModel, "settingsResult"))
        val empty = SettingsResponse(emptyList(), "Settings", true)
        // The empty response is set on both the observable field and the LiveData; idling then
        // lets the UI redraw.
        viewModel.settingsResponseData.set(empty)
        viewModel.settingsResponse.value = empty
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("", contact.emailText.text.toString())
        // The closed screen's view model hears the network no more.
        activity.navController.popBackStack()
        until { screen() !is ContactFragment }
        network(false)
        assertEquals("network_available", viewModel.message.value)
    }

    /** Twelve approved invoices, the first of them redeemed; opens redeem history from settings before they exist. */
    private fun openRedeemHistoryThenEarn(): RedeemHistoryBaseBinding {
        // Taken first, since repository() switches to the profile tab before settings is opened.
        val repository = repository()
        val settings = open<SettingsBaseBinding>(R.id.settingsFragment, SettingsFragment::class.java)
        settings.redeemHistory.performClick()
        until { screen() is RedeemHistoryFragment }
        val history = (screen() as RedeemHistoryFragment).binding
        // No invoices exist yet, so the history first shows its empty view.
        until { history.emptyView.visibility == View.VISIBLE }
        val token = "Bearer " + repository.getAuthToken()
        // Each invoice is added and then approved on the backend. A single payment of 20 follows
        // the first invoice, which gives one redeem row against twelve cashback rows.
        for (i in 1..12) {
            Session.result(repository.addInvoice(token, AddInvoiceRequest(Amount("INR", "1000"), "0", "2024-01-02T00:00:00.000Z",
                "INV-$i", listOf("photo"), "4", "p00000000000000000000001", "s00000000000000000000002")))
            backend.approve("INV-$i")
            if (i == 1) Session.result(repository.makePayment(token, PaymentRequest("20", "9000000001")))
        }
        return history
    }

    /**
     * Reads SwipeRefreshLayout's private mListener by reflection and calls onRefresh directly.
     * This runs the screen's refresh handler without a swipe gesture.
     */
    private fun refresh(history: RedeemHistoryBaseBinding) {
        val listener = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        (listener.get(history.swipeLayout) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
    }

    /**
     * Scrolls 10 px per polling round, so the list's paging can fire, until the adapter holds the
     * given number of rows.
     */
    private fun scrollUntil(history: RedeemHistoryBaseBinding, rows: Int) {
        until {
            history.recyclerView.scrollBy(0, 10)
            history.recyclerView.adapter!!.itemCount == rows
        }
    }

    /**
     * The tests compare these view types with layout ids, so each row's view type is the id of the
     * layout it uses.
     */
    private fun rowLayouts(history: RedeemHistoryBaseBinding): Set<Int> =
        (0 until history.recyclerView.adapter!!.itemCount).map { history.recyclerView.adapter!!.getItemViewType(it) }.toSet()

    @Test
    fun redeemHistoryShowsTheEmptyViewRefreshesAndPagesTheCashbackAdded() {
        val history = openRedeemHistoryThenEarn()
        network(false)
        until { history.rootLayout.visibility == View.GONE }
        network(true)
        until { history.rootLayout.visibility == View.VISIBLE }
        // A refresh is needed to pick up the redeem row added after the screen first loaded.
        refresh(history)
        until { history.recyclerView.adapter!!.itemCount == 1 }
        assertEquals(View.GONE, history.emptyView.visibility)
        assertEquals(setOf(R.layout.redeemhistory_item_layout), rowLayouts(history))
        // primaryButton switches to the cashback list. Its first page shows 10 of the 12 rows,
        // scrolling loads the other two, and a refresh goes back to the first 10.
        history.primaryButton.performClick()
        until { history.recyclerView.adapter!!.itemCount == 10 }
        assertEquals(setOf(R.layout.cashbackadded_item_layout), rowLayouts(history))
        scrollUntil(history, 12)
        refresh(history)
        until { history.recyclerView.adapter!!.itemCount == 10 }
    }

    @Test
    fun eachHistoryListShowsOnlyItsOwnRowsAfterTheOtherWasPaged() {
        val history = openRedeemHistoryThenEarn()
        history.primaryButton.performClick()
        until { history.recyclerView.adapter!!.itemCount == 10 }
        scrollUntil(history, 12)
        // After the cashback list was paged to 12, secondaryButton switches back to the redeem
        // list.
        history.secondaryButton.performClick()
        until { history.recyclerView.adapter!!.itemCount == 1 }
        // Waits 500 ms to confirm that no leftover cashback rows arrive later.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        assertEquals(1, history.recyclerView.adapter!!.itemCount)
        assertEquals(setOf(R.layout.redeemhistory_item_layout), rowLayouts(history))
        val viewModel = (screen() as RedeemHistoryFragment).viewModel
        activity.onBackPressed()
        until { screen() is SettingsFragment }
        network(false)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        // The closed screen's view model hears the network no more.
        assertEquals("network_available", viewModel.errorMessage.value)
    }

    @Test
    fun redeemHistoryAsksTheNextPageWhenTheListJumpsToItsEnd() {
        val history = openRedeemHistoryThenEarn()
        history.primaryButton.performClick()
        until { history.recyclerView.adapter!!.itemCount == 10 }
        // Jumping straight to row 9, the last row of the first page, loads the next page without
        // any gradual scrolling.
        history.recyclerView.scrollToPosition(9)
        until { history.recyclerView.adapter!!.itemCount == 12 }
    }
}
