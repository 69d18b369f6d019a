package com.dorvito.apollo

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import backend.BackendServer
import com.dorvito.apollo.views.home.HomeActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * The README's start command: the app's own App and HomeActivity under Robolectric, against the backend
 * stand-in (one already running at -Dapollo.baseUrl, or else one started here), printing the texts on the
 * screen it reaches.
 */
@RunWith(AppTestRunner::class)
class Start {
    @Test
    fun start() {
        val backend = if (System.getProperty("apollo.baseUrl") != null) null
            else BackendServer.start(0).also { System.setProperty("apollo.baseUrl", it.baseUrl()) }
        val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500))
        repeat(50) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        println("Screen: " + activity.resources.getResourceEntryName(activity.navController.currentDestination!!.id))
        texts(activity.window.decorView).forEach { println("  $it") }
        backend?.stop()
    }

    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
