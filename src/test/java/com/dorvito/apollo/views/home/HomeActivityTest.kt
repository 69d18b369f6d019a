/*
 * Checks which screen HomeActivity reaches after the splash, whether the bottom bar and fab show
 * there, and that a rooted device is refused. Each test builds its own activity and advances the
 * main looper 1.5 s to pass the splash. The Backend rule's server serves the logged-in case.
 */
package com.dorvito.apollo.views.home

import android.os.Looper
import android.view.View
import com.dorvito.apollo.AppTestRunner
import com.dorvito.apollo.Backend
import com.dorvito.apollo.Session
import com.dorvito.apollo.views.home.splash.SplashFragment
import com.dorvito.apollosip.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBuild
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(AppTestRunner::class)
class HomeActivityTest {
    /**
     * A JUnit rule, so each test gets its own backend. Session.logIn is handed its server.
     */
    @get:Rule
    val backend = Backend()

    /** Starts the app and lets the splash screen's 1.5 s pass. */
    private fun start(): HomeActivity {
        val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        // 1.5 s of looper time lets the splash's delay fall due. idle then runs what that delay
        // posted.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500))
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    @Test
    fun freshStartReachesLoginWithoutBarAndFab() {
        val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        // Right after setup the nav host holds only the splash, so single fails if any other
        // fragment is present.
        val splash = activity.supportFragmentManager.findFragmentById(R.id.mainNavigationFragment)!!
            .childFragmentManager.fragments.single() as SplashFragment
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.loginFragment, activity.navController.currentDestination!!.id)
        // The splash screen left behind hears the network no more.
        Session.network(activity, false)
        assertNotEquals("network_unavailable", splash.viewModel.networkStatus.value)
        assertEquals(View.GONE, activity.binding.bottomNavigationView.visibility)
        assertEquals(View.GONE, activity.binding.fab.visibility)
    }

    @Test
    fun rememberedSalespersonReachesDashboardWithBarAndFab() {
        // Logging in before the activity is built lets the start find a remembered salesperson.
        Session.logIn(backend.server)
        val activity = start()
        assertEquals(R.id.dashboardFragment, activity.navController.currentDestination!!.id)
        assertEquals(View.VISIBLE, activity.binding.bottomNavigationView.visibility)
        assertEquals(View.VISIBLE, activity.binding.fab.visibility)
        // The fab opens invoice upload and is hidden there, while the bottom bar's state is left
        // unchecked.
        activity.binding.fab.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.uploadInvoiceFragment, activity.navController.currentDestination!!.id)
        assertEquals(View.GONE, activity.binding.fab.visibility)
    }

    @Test
    fun rootedDeviceIsRefused() {
        // With test-keys as build tags, the activity finishes during setup and shows the
        // rooted-device toast.
        ShadowBuild.setTags("test-keys")
        val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        assertTrue(activity.isFinishing)
        assertEquals(activity.getString(R.string.this_device_is_rooted), ShadowToast.getTextOfLatestToast())
    }
}
