/*
 * Drives AppFireBaseMessagingService under AppTestRunner, so the manifest's App is the running
 * application. A data push must post one notification on its channel with the push's title and
 * body. Tapping that notification must open HomeActivity at the invoices screen for notificationId
 * 2 and at the dashboard for 1. A new messaging token must reach App.fcmToken. The Backend rule
 * gives each test its own server, and Session.logIn runs first so HomeActivity opens logged in.
 */
package com.dorvito.apollo.pushnotification

import android.app.Notification
import android.app.NotificationManager
import android.os.Looper
import com.dorvito.apollo.AppTestRunner
import com.dorvito.apollo.Backend
import com.dorvito.apollo.Session
import com.dorvito.apollo.views.App
import com.dorvito.apollo.views.home.HomeActivity
import com.dorvito.apollosip.R
import com.google.firebase.messaging.RemoteMessage
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(AppTestRunner::class)
class AppFireBaseMessagingServiceTest {
    @get:Rule
    val backend = Backend()
    private val app get() = RuntimeEnvironment.getApplication() as App

    /** Delivers a push as the messaging library does and taps the notification it posts. */
    private fun pushAndTap(notificationId: String): HomeActivity {
        val manager = app.getSystemService(NotificationManager::class.java)!!
        // pushAndTap runs twice in one test, so earlier notifications are cleared first; single()
        // then fails if there is none or more than one.
        manager.cancelAll()
        val service = Robolectric.setupService(AppFireBaseMessagingService::class.java)
        service.onMessageReceived(RemoteMessage.Builder("apollo@fcm.googleapis.com")
            .addData("title", "Invoice INV-1").addData("body", "Your cashback is added")
            .addData("notificationId", notificationId).build())
        val notification = shadowOf(manager).allNotifications.single()
        assertEquals("apollo_new_channel", notification.channelId)
        assertEquals("Invoice INV-1", notification.extras.getString(Notification.EXTRA_TITLE))
        assertEquals("Your cashback is added", notification.extras.getString(Notification.EXTRA_TEXT))
        // The last intent held by the content PendingIntent is what a tap would launch, so
        // HomeActivity is built from it.
        val intent = shadowOf(notification.contentIntent).savedIntents.last()
        val activity = Robolectric.buildActivity(HomeActivity::class.java, intent).setup().get()
        // Lets queued navigation run before the destination is read.
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    @Test
    fun pushOpensInvoicesForTypeTwoAndTheDashboardOtherwise() {
        Session.logIn(backend.server)
        val invoices = pushAndTap("2").navController
        assertEquals(R.id.invoiceFragment, invoices.currentDestination!!.id)
        // The push title is passed on as the invoices destination's title argument.
        assertEquals("Invoice INV-1", invoices.currentBackStackEntry!!.arguments!!.getString("title"))
        assertEquals(R.id.dashboardFragment, pushAndTap("1").navController.currentDestination!!.id)
    }

    @Test
    fun newTokenReachesApp() {
        Robolectric.setupService(AppFireBaseMessagingService::class.java).onNewToken("token-2")
        assertEquals("token-2", app.fcmToken)
    }
}
