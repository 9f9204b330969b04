/*
 * Posts one system notification as soon as it is constructed and keeps no state afterwards. The
 * model is serialized to JSON, put on an intent to HomeActivity, wrapped in a one-shot
 * PendingIntent and shown with the model's title, description and badge count. Chat models are
 * grouped by conversation id. On Android 8.0 and later the high-importance channel is created
 * before notify is called.
 */
package notification

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import android.os.Build
import androidx.core.app.NotificationCompat
import com.google.gson.Gson
import de.selreria.app.R
import de.selreria.app.domain.models.dataModels.BaseChatNotificationModel
import de.selreria.app.domain.models.dataModels.NotificationModel
import de.selreria.app.presentation.home.HomeActivity
import java.util.Random
import java.util.UUID

class NotificationPoster constructor(context: Context, notificationModel: NotificationModel) {

    init {

        val mapper = Gson()
        val channelId = "de.selreria.app"
        val channelDescription = "MarryMe description"

        val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        val yourIntent = Intent(context, HomeActivity::class.java)
        yourIntent.apply {
            // HomeActivity receives the whole model as a JSON string under
            // NODE_NOTIFICATION_MODEL, so reading it back needs a Gson-compatible mapping of the
            // same fields.
            putExtra("NODE_NOTIFICATION_MODEL", mapper.toJson(notificationModel))
        }

        // CLEAR_TOP with SINGLE_TOP reuses an existing HomeActivity, delivering the intent to it
        // instead of starting a new instance on top.
        yourIntent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
        val contentIntent: PendingIntent = PendingIntent.getActivity(
            context,
            Random().nextInt(), yourIntent, PendingIntent.FLAG_ONE_SHOT

        )

        val notificationBuilder =
            NotificationCompat.Builder(context, channelId).apply {

                setSmallIcon(R.drawable.notification_icon)
                setContentTitle(notificationModel.title)
                setContentText(notificationModel.description)
                setAutoCancel(true)
                setLargeIcon(null)
                setBadgeIconType(NotificationCompat.BADGE_ICON_SMALL)
                setNumber(notificationModel.badge)
                setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
                setContentIntent(contentIntent)
                // Waits 0 ms, vibrates 300 ms, pauses 300 ms, then vibrates 300 ms again.
                setVibrate(longArrayOf(0L, 300L, 300L, 300L))
                setDefaults(Notification.DEFAULT_ALL)
                priority = NotificationCompat.PRIORITY_MAX

            }


        val builtNotification = notificationBuilder.apply {

            if (notificationModel is BaseChatNotificationModel) {
                // Notifications of the same conversation share this group key, so the system can
                // bundle them.
                this.setGroup(notificationModel.conversationId.toString())
            }

        }.build()

        // A random id per post means each call adds a new notification rather than replacing an
        // earlier one.
        val notificationId = UUID.randomUUID().hashCode()

        // Create the NotificationChannel, but only on API 26+ because
        // the NotificationChannel class is new and not in the support library
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            val importance = NotificationManager.IMPORTANCE_HIGH
            val channel = NotificationChannel(channelId, "MarryMe notification", importance)
            channel.enableVibration(true)
            channel.vibrationPattern= longArrayOf(0L, 300L, 300L, 300L)
            channel.description = channelDescription
            // Creating a channel that already exists does not reset the user's settings for it, so
            // this can run on every post.
            notificationManager.createNotificationChannel(channel)

        }
        notificationManager.notify(notificationId, builtNotification)


    }
}
