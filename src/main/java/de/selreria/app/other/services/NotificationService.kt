/*
 * Receives push data messages, turns their string map into a typed notification model, and hands
 * that model with the service to a consumer once the current-user query emits. The model subtype
 * depends on the numeric notification_type field, and an empty payload or an unknown type falls
 * back to a plain NotificationModel. A new push token is saved through the injected use case, and
 * the same token is then passed to a CallbackAdapter bound to the service. Dependencies are
 * injected lazily by Koin.
 */
package de.selreria.app.other.services

import android.annotation.SuppressLint
import app.mappers.CallbackAdapter
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.Gson
import app.base.ResultHandler as NotificationConsumer
import app.usecase.SavePushTokenUseCase as ApiRepository
import app.usecase.SelectCurrentUserUseCase as DataSource
import app.prefs.Preferences
import app.usecase.UpdatePushTokenUseCase
import de.selreria.app.domain.models.dataModels.BaseChatNotificationModel
import de.selreria.app.domain.models.dataModels.MatchNotificationModel
import de.selreria.app.domain.models.dataModels.NotificationModel
import de.selreria.app.domain.models.dataModels.RoseNotificationModel
import de.selreria.app.domain.models.dataModels.SpecialOfferNotificationModel
import de.selreria.app.domain.models.dataModels.SuperLikeNotificationModel
import app.rx.applySchedulers
import app.ui.logAction
import app.ui.subscribeIoObserveMain
import io.reactivex.Completable
import io.reactivex.functions.Function
import io.reactivex.internal.functions.Functions
import notification.NotificationPoster
import org.koin.android.ext.android.inject

class NotificationService : FirebaseMessagingService() {

    companion object {
        const val NONE = 0
    }

    private val gson: Gson by inject()
    private val dataSource: DataSource by inject()
    private val apiService: ApiRepository by inject()
    val updatePushTokenUseCase: UpdatePushTokenUseCase by inject()
    private val preferences: Preferences by inject()

    @SuppressLint("CheckResult")
    override fun onMessageReceived(message: RemoteMessage) {
        val dataMap = message.data
        val model: NotificationModel = if (dataMap.isEmpty()) {
            NotificationModel()
        } else {
            // A non-empty payload must carry notification_type as a decimal string; if the key is
            // absent, getValue throws, and if the value is not numeric, toInt throws.
            val notificationType = dataMap.getValue("notification_type").toInt()
            // The map is serialized back to JSON so Gson can bind its string values onto typed
            // model fields; for example, a payload with notification_type "5" becomes a
            // BaseChatNotificationModel, while "7" reaches the else branch.
            val json = gson.toJson(dataMap)
            when (notificationType) {
                1 -> gson.fromJson(json, MatchNotificationModel::class.java)
                2 -> gson.fromJson(json, SuperLikeNotificationModel::class.java)
                3 -> gson.fromJson(json, RoseNotificationModel::class.java)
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
        // Only the first current user counts, so one message shows at most one notification.
        dataSource.execute(Unit).take(1).applySchedulers()
            .subscribe(NotificationConsumer(model, this), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer())
    }

    override fun onNewToken(token: String) {
        // toSingleDefault turns the save's completion into the token itself, so the adapter
        // receives the token string, and the cast lets it act as the flatMapCompletable function.
        @Suppress("UNCHECKED_CAST")
        apiService.execute(token).logAction("save push token").toSingleDefault(token)
            .flatMapCompletable(CallbackAdapter(this) as Function<Any, Completable>).subscribeIoObserveMain().subscribe()
    }

    /**
     * Builds a NotificationPoster from the application context and the model, and keeps no
     * reference to it.
     */
    fun showNotification(model: NotificationModel) {
        NotificationPoster(applicationContext, model)
    }
}
