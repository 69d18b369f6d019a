/*
 * Turns each incoming Firebase data message into a system notification and keeps the app-wide push
 * token current. onMessageReceived wraps the message's data map in a JSONObject and passes it to
 * showNotification. showNotification builds a deep link into the navigation graph, plays the
 * default notification sound, creates the notification channel on Android 8 and later, and posts
 * the notification. onNewToken stores each refreshed token on the injected App object, and both
 * injected fields are filled in onCreate.
 */
package com.dorvito.apollo.pushnotification

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.graphics.Color
import android.media.AudioAttributes
import android.media.RingtoneManager
import android.os.Build
import android.os.Bundle
import androidx.core.app.NotificationCompat
import androidx.navigation.NavDeepLinkBuilder
import app.data.repo.AppRepository
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.dorvito.apollo.views.App
import com.dorvito.apollosip.R
import dagger.android.AndroidInjection
import javax.inject.Inject
import org.json.JSONObject

class AppFireBaseMessagingService : FirebaseMessagingService() {
    @Inject
    lateinit var app: App

    @Inject
    lateinit var sessionStore: AppRepository

    /**
     * Missing keys read as empty strings through optString, so a message lacking any field still
     * produces a notification, only with blank text or arguments.
     */
    private fun showNotification(message: JSONObject) {
        val messageBody = message.optString("body")
        val messageTitle = message.optString("title")
        val messageId = message.optString("id")
        val userId = message.optString("userId")
        val type = message.optString("notificationId")
        val args = Bundle()
        args.putString("title", messageTitle)
        args.putString("userId", userId)
        val pi: PendingIntent
        // Only a notificationId of exactly "2" opens the invoice screen; any other value,
        // including an absent one read as "", opens the dashboard, and both paths pass the same
        // title and userId bundle as destination arguments.
        if (type == "2") {
            val graph = NavDeepLinkBuilder(app)
            graph.setGraph(R.navigation.navigation_graph)
            graph.setDestination(R.id.invoiceFragment)
            graph.setArguments(args)
            pi = graph.createPendingIntent()
        } else {
            val graph = NavDeepLinkBuilder(app)
            graph.setGraph(R.navigation.navigation_graph)
            graph.setDestination(R.id.dashboardFragment)
            graph.setArguments(args)
            pi = graph.createPendingIntent()
        }

        val uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)

        // The sound is also played here directly; a failure to get or play the ringtone is only
        // logged and does not stop the notification from being posted.
        try {
            val r = RingtoneManager.getRingtone(applicationContext, uri)
            r.play()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Once a channel with this id exists, calling createNotificationChannel again does not
        // change its sound, vibration or light settings, so new values for these only take effect
        // under a new channel id.
        val channelId = "apollo_new_channel"
        val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val audioAttributes = AudioAttributes.Builder()
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .setUsage(AudioAttributes.USAGE_NOTIFICATION_RINGTONE)
                .build()
            val importance = NotificationManager.IMPORTANCE_DEFAULT
            val notificationChannel = NotificationChannel(channelId, "Appolo", importance)
            notificationChannel.description = "Appolo"
            notificationChannel.enableLights(true)
            notificationChannel.lightColor = Color.RED
            notificationChannel.enableVibration(true)
            notificationChannel.setShowBadge(false)
            // The pattern waits 0 ms, vibrates for 500 ms, then pauses for 1000 ms.
            notificationChannel.vibrationPattern = longArrayOf(0, 500, 1000)
            notificationChannel.setSound(uri, audioAttributes)
            notificationChannel.setShowBadge(false)
            notificationManager.createNotificationChannel(notificationChannel)
        }

        val notificationBuilder: NotificationCompat.Builder =
            NotificationCompat.Builder(
                this,
                channelId
            )
        val bigTextStyle: NotificationCompat.BigTextStyle = NotificationCompat.BigTextStyle()
        bigTextStyle.bigText(messageBody)
        notificationBuilder.setStyle(bigTextStyle)
        notificationBuilder.setSmallIcon(R.mipmap.ic_launcher_round)
        notificationBuilder.setContentTitle(messageTitle)
        notificationBuilder.setContentText(messageBody)
        notificationBuilder.setColor(Color.WHITE)
        notificationBuilder.setSound(uri)
        notificationBuilder.setContentIntent(pi)
        notificationBuilder.setChannelId(channelId)
        notificationBuilder.setAutoCancel(true)
        // Priority governs display below Android 8; from Android 8 on, the channel's importance
        // decides it instead.
        notificationBuilder.setPriority(NotificationCompat.PRIORITY_HIGH)
        notificationBuilder.setVisibility(NotificationCompat.VISIBILITY_PUBLIC)

        // The millisecond clock truncated to Int is the notification id, so notifications posted
        // at different moments normally get distinct ids and stack instead of replacing one
        // another.
        val uniqueInt = System.currentTimeMillis().toInt()
        notificationManager.notify(uniqueInt, notificationBuilder.build())
    }

    public override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)
        // Only the data payload is read; its string entries become the JSONObject keys that
        // showNotification looks up.
        val jsonObject = JSONObject(remoteMessage.data as Map<*, *>)
        showNotification(jsonObject)
    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        saveToken(token)
    }

    private fun saveToken(token: String) {
        // The OTP verify requests send App's token, so a refreshed one must reach it.
        app.fcmToken = token
    }

    override fun onCreate() {
        // Injection runs before super.onCreate so app and sessionStore are set before any message
        // or token callback arrives.
        AndroidInjection.inject(this)
        super.onCreate()
    }
}
