/*
 * Exercises the dashboard's totals, its notification sheet, redeem, session expiry and the offline
 * view, each test logged in through Session.logIn against a fresh Backend rule. startLoggedIn
 * builds HomeActivity through a kept ActivityController, waits out the splash and raises the
 * network. It then waits until the dashboard shows zero cashback and a non-empty second line.
 * approvedInvoices adds invoices through the fragment's own repository and approves them on the
 * server. returnToDashboard then pauses and resumes the activity so new figures load. close
 * destroys the controller after each test.
 */
package com.dorvito.apollo.views.home.dashboard

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.dorvito.apollo.AppTestRunner
import com.dorvito.apollo.Backend
import com.dorvito.apollo.Session
import com.dorvito.apollo.Session.waitFor
import com.dorvito.apollo.data.models.requests.aggregation.AddInvoiceRequest
import com.dorvito.apollo.data.models.requests.aggregation.Amount
import com.dorvito.apollo.views.home.HomeActivity
import com.dorvito.apollo.views.home.dashboard.notification.NotificationSheet
import com.dorvito.apollo.views.home.dashboard.notification.NotificationViewModel
import com.dorvito.apollosip.R
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog

/** The dashboard, its notifications sheet and redeem, logged in against the backend stand-in. */
@RunWith(AppTestRunner::class)
class DashboardTest {
    @get:Rule
    val backend = Backend()
    /**
     * Kept so a test can pause, resume, destroy and restart the activity. start reassigns it.
     */
    private lateinit var controller: ActivityController<HomeActivity>
    private lateinit var dashboard: DashboardFragment

    @Before
    fun startLoggedIn() {
        Session.logIn(backend.server)
        start()
        network(true)
        dashboard = controller.get().supportFragmentManager.findFragmentById(R.id.mainNavigationFragment)!!
            .childFragmentManager.primaryNavigationFragment as DashboardFragment
        // Waits for the first load to finish, so every test begins from an account with no
        // cashback.
        waitFor { dashboard.binding.earnedamount.text == "0" && dashboard.binding.secondText.text.isNotEmpty() }
    }

    /** Requests still in flight then answer no screen of the next test. */
    @After
    fun close() {
        controller.destroy()
    }

    /** Starts HomeActivity as the launcher does and waits out the splash; gives the screen reached. */
    private fun start(): Int {
        controller = Robolectric.buildActivity(HomeActivity::class.java).setup()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500))
        // Login or dashboard, depending on the stored token and verified flag.
        return controller.get().navController.currentDestination!!.id
    }

    private fun network(on: Boolean) = Session.network(controller.get(), on)

    /** Approved invoices of Rs 12000 each: 2 % cashback and one notification each. */
    private fun approvedInvoices(numbers: IntRange) {
        for (number in numbers) {
            // Each invoice goes through the same repository the screen uses and is then approved
            // on the server by its number INV-n.
            Session.result(dashboard.appRepository.addInvoice("Bearer " + dashboard.appRepository.getAuthToken(),
                AddInvoiceRequest(Amount("INR", "12000"), "0", "2024-01-02T00:00:00.000Z", "INV-$number", listOf("photo"), "4",
                    "p00000000000000000000001", "s00000000000000000000002")))
            backend.server.approve("INV-$number")
        }
    }

    /** The dashboard goes to the back and comes to the front again, as when the user returns to it. */
    private fun returnToDashboard() {
        // The dashboard reloads its figures on resume. Tests that add invoices call this before
        // waiting on new numbers.
        controller.pause().resume()
    }

    /**
     * Throws a NullPointerException if no dialog has been shown yet.
     */
    private fun dialogText() = ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.errormessage).text.toString()

    private fun openSheet(): NotificationSheet {
        // imageView opens the sheet as a child fragment of the dashboard. single fails if there
        // are none or several.
        dashboard.binding.imageView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        return dashboard.childFragmentManager.fragments.filterIsInstance<NotificationSheet>().single()
    }

    @Test
    fun dashboardShowsCashbackDealerAndUnreadCount() {
        approvedInvoices(1..2)
        returnToDashboard()
        // Two invoices at 2 % of 12000 give 240 each, 480 in all, and two unread notifications.
        waitFor { dashboard.binding.earnedamount.text == "480" && dashboard.binding.firstText.text == "2" }
        assertEquals("DLR-1001", dashboard.binding.secondText.text.toString())
        assertEquals("New Delhi", dashboard.binding.thirdText.text.toString())
        assertEquals("Shree Ganesh Tyres", dashboard.binding.fourthText.text.toString())
    }

    @Test
    fun sheetPagesByTenAsItScrollsRefreshesFromPageOneAndCloses() {
        approvedInvoices(1..11)
        val sheet = openSheet()
        val list = sheet.binding.recyclerView
        waitFor { list.adapter!!.itemCount == 10 }
        assertEquals(View.GONE, sheet.binding.nonotification.visibility)
        // The next page waits until the last row is scrolled into view.
        assertEquals(1, sheet.viewModel.page.get())
        // Bringing row index 9, the tenth, into view loads page two, which holds the eleventh
        // notification.
        list.scrollToPosition(9)
        waitFor { list.adapter!!.itemCount == 11 }
        // The refresh listener is a private field of SwipeRefreshLayout, so reflection reads
        // mListener and calls it as a pull would. The list then falls back to the first page of
        // ten.
        val refresh = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        (refresh.get(sheet.binding.swipeLayout) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        waitFor { list.adapter!!.itemCount == 10 }
        sheet.requireView().findViewById<View>(R.id.notificationcancel).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The cancel button removes the sheet from the dashboard.
        assertFalse(sheet.isAdded)
        // The closed sheet's view model hears the network no more.
        network(false)
        // The value is still network_available, so the drop after closing did not reach this view
        // model.
        assertEquals("network_available", sheet.viewModel.errorMessage.value)
    }

    @Test
    fun sheetWithoutNotificationsShowsTheEmptyView() {
        val sheet = openSheet()
        waitFor { sheet.binding.nonotification.visibility == View.VISIBLE }
        assertEquals(View.GONE, sheet.binding.recyclerView.visibility)
    }

    @Test
    fun redeemSendsTheCashbackToTheWalletAndShowsTheNewBalance() {
        approvedInvoices(1..1)
        returnToDashboard()
        // One invoice gives 2 % of 12000, which is 240.
        waitFor { dashboard.binding.earnedamount.text == "240" }
        dashboard.binding.titleText.performClick()
        // titleText opens a confirm dialog, and btn_ok sends the redeem.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_ok).performClick()
        waitFor { dashboard.binding.earnedamount.text == "0" }
        // The message names the salesperson phone number held by Session.
        assertEquals("Rs 240 sent to the wallet linked to " + Session.salesPhone.number, dialogText())
        // A network that comes back shows the payment's result no second time.
        val dialogs = ShadowDialog.getShownDialogs().size
        network(false)
        network(true)
        // An unchanged count of shown dialogs means the reconnect added none.
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size)
    }

    @Test
    fun refusedRedeemShowsTheServersReason() {
        approvedInvoices(1..1)
        returnToDashboard()
        waitFor { dashboard.binding.earnedamount.text == "240" }
        // More cashback arrives after the dashboard has shown 240, so the 240 sent no longer matches.
        approvedInvoices(2..2)
        // The redeem still asks for 240 while the server holds 480, so the server's reason is
        // shown as it sent it.
        dashboard.binding.titleText.performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_ok).performClick()
        waitFor { dialogText() == "The amount must be the cashback you have: Rs 480" }
    }

    @Test
    fun expiredSessionShowsTheMessageOnceAndGoesToLogin() {
        val token = dashboard.appRepository.getAuthToken()!!
        // A token the server does not know makes the next load fail as expired. The real token is
        // kept for logging back in.
        dashboard.appRepository.saveAuthToken("expired")
        returnToDashboard()
        waitFor { controller.get().navController.currentDestination!!.id == R.id.loginFragment }
        assertEquals("Your session has expired. Please log in again.", dialogText())
        // The stored token is cleared to an empty string.
        assertEquals("", dashboard.appRepository.getAuthToken())
        // Later starts in the same process show the expiry no more: login while logged out, the dashboard once logged in again.
        val dialogs = ShadowDialog.getShownDialogs().size
        // Destroying before each start leaves one live activity. start returns the destination it
        // reached.
        controller.destroy()
        assertEquals(R.id.loginFragment, start())
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size)
        dashboard.appRepository.saveAuthToken(token)
        // Both the token and the verified flag are needed to land on the dashboard again.
        dashboard.appRepository.setSalesVerified(true)
        controller.destroy()
        assertEquals(R.id.dashboardFragment, start())
    }

    @Test
    fun notificationViewModelLoadsTheFirstPageOnceConnected() {
        approvedInvoices(1..1)
        // Built with the dashboard as owner and its factory. This instance runs its first load on
        // its own once connected.
        val viewModel = ViewModelProvider(dashboard, dashboard.viewModelFactory).get(NotificationViewModel::class.java)
        waitFor { viewModel.notificationsLiveData.value?.size == 1 }
        network(false)
        network(true)
        // After a drop and a reconnect, exactly one observer remains on responseLiveData.
        assertEquals(1, Session.observers(viewModel, "responseLiveData"))
    }

    @Test
    fun lostNetworkShowsTheErrorViewUntilItComesBack() {
        network(false)
        // Losing the network swaps the container for the error layout at once, without pumping the
        // looper. Regaining it swaps them back.
        assertEquals(View.GONE, dashboard.binding.containerLayout.visibility)
        assertEquals(View.VISIBLE, dashboard.binding.errorLayout.errorLayout.visibility)
        network(true)
        assertEquals(View.VISIBLE, dashboard.binding.containerLayout.visibility)
        assertEquals(View.GONE, dashboard.binding.errorLayout.errorLayout.visibility)
    }
}
