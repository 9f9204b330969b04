package de.selreria.app.other.services

import android.annotation.SuppressLint
import app.mappers.CallbackAdapter
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.Gson
import consumers.NotificationConsumer
import data.ApiRepository
import data.DataSource
import data.Preferences
import data.Settings
import de.selreria.app.domain.models.dataModels.BaseChatNotificationModel
import de.selreria.app.domain.models.dataModels.MatchNotificationModel
import de.selreria.app.domain.models.dataModels.NotificationModel
import de.selreria.app.domain.models.dataModels.RoseNotificationModel
import de.selreria.app.domain.models.dataModels.SpecialOfferNotificationModel
import de.selreria.app.domain.models.dataModels.SuperLikeNotificationModel
import extensions.applyCompletableSchedulers
import extensions.applySchedulers
import extensions.logOnError
import l0.j_2
import notification.NotificationPoster
import oi.l_2
import org.koin.android.ext.android.inject
import q4.d_2

class NotificationService : FirebaseMessagingService() {

    companion object {
        const val NONE = 0
    }

    private val gson: Gson by inject()
    private val dataSource: DataSource by inject()
    private val apiService: ApiRepository by inject()
    private val settings: Settings by inject()
    private val preferences: Preferences by inject()

    @SuppressLint("CheckResult")
    override fun onMessageReceived(message: RemoteMessage) {
        val dataMap = message.data
        // An empty data payload still produces a default model rather than being dropped.
        val model: NotificationModel = if (dataMap.isEmpty()) {
            NotificationModel()
        } else {
            // A non-empty payload must carry a numeric "notification_type": a missing key throws
            // NoSuchElementException and a non-numeric value throws NumberFormatException.
            val notificationType = dataMap.getValue("notification_type").toInt()
            // The string data map is turned back into JSON so Gson can bind each payload key to a
            // field of the typed model.
            val json = gson.toJson(dataMap)
            when (notificationType) {
                1 -> gson.fromJson(json, MatchNotificationModel::class.java)
                2 -> gson.fromJson(json, SuperLikeNotificationModel::class.java)
                3 -> gson.fromJson(json, RoseNotificationModel::class.java)
                // Types 4, 5 and 6 share one chat model; 7 and any unlisted type fall through to
                // an empty NotificationModel.
                4,
                5,
                6 -> gson.fromJson(json, BaseChatNotificationModel::class.java)
                8 -> gson.fromJson(
                    json,
                    SpecialOfferNotificationModel::class.java
                )
                else -> NotificationModel()
            }
        }
        j_2.a(l_2(dataSource.execute().applySchedulers(), d_2.g))
            .w(NotificationConsumer(model, this), hi.a_2.e, hi.a_2.c_4, hi.a_2.d)
    }

    override fun onNewToken(token: String) {
        apiService.api.savePushToken(token).logOnError("save push token")
            .o(CallbackAdapter(this)).applyCompletableSchedulers().h()
    }

    fun showNotification(model: NotificationModel) {
        NotificationPoster(applicationContext, model, null)
    }
}
