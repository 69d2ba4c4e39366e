/*
 * Posts one system notification per call. It makes sure the type's channel exists, gives the
 * notification a fresh id, and wraps the caller's intent so that a tap opens that screen and
 * clears the notification. The type's name is both the channel's id and its name, e.g. "EVENTO".
 */
package com.jalrevio.commons.utils

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import com.jalrevio.commons.R
import java.util.concurrent.atomic.AtomicInteger

/** Posts the app's system notifications, one channel for each type. */
object NotificationBuilder {

    enum class NotificationTypes { CULTO, EVENTO, NOTICIA, ORACAO, EBD, PUBLICATION, DEVOCIONAL, COMUM }

    private val nextId = AtomicInteger()

    fun showNotification(
        context: Context,
        message: String?,
        title: String,
        intent: Intent,
        type: NotificationTypes
    ) {
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Channels exist only from Android O on; creating one whose id already exists keeps the
        // importance the user chose.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(
                NotificationChannel(type.name, type.name, NotificationManager.IMPORTANCE_DEFAULT)
            )
        }
        // Ids count 1, 2, 3... within the process; the same number is the request code, so each
        // notification and PendingIntent stays apart.
        val id = nextId.incrementAndGet()
        val pendingIntent = PendingIntent.getActivity(
            context, id, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        val notification = NotificationCompat.Builder(context, type.name)
            .setSmallIcon(R.drawable.ic_placeholder)
            .setContentTitle(title)
            .setContentText(message)
            .setStyle(NotificationCompat.BigTextStyle().bigText(message))
            .setContentIntent(pendingIntent)
            .setAutoCancel(true)
            .build()
        manager.notify(id, notification)
    }
}
