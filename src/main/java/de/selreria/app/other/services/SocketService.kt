/*
 * Runs a started service that holds a socket.io client, shows a low-importance foreground
 * notification on Android O and later, and publishes itself through a static instance. The socket
 * field is assigned from outside; every use goes through socket?, so nothing happens until it is
 * set. registerSocketListeners attaches the connection listeners and connects, and
 * unregisterSocketListeners detaches them and disconnects. Sticky EventBus SocketEvents switch the
 * conversation and online-user subscriptions on and off. onStartCommand subscribes an
 * ActionConsumer to the current-user stream, and onDestroy disposes that subscription.
 */
package de.selreria.app.other.services

import android.annotation.SuppressLint
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.IBinder
import androidx.core.app.NotificationCompat
import com.github.nkzawa.emitter.Emitter
import com.github.nkzawa.socketio.client.Socket
import com.google.gson.Gson
import app.usecase.SelectCurrentUserUseCase as Repository
import de.selreria.app.R
import app.events.SocketEvent
import app.rx.applySchedulers
import app.ui.disposeIfActive
import io.reactivex.disposables.Disposable
import io.reactivex.internal.functions.Functions
import org.json.JSONObject
import app.callbacks.ActionConsumer
import app.callbacks.SocketListener
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.koin.android.ext.android.inject

class SocketService : Service() {

    companion object {
        /**
         * Set by type-1 events and cleared by unregisterSocketListeners; other classes can read
         * it, but only this class can write it.
         */
        var conversationSubscribed: Boolean = false
            private set

        /**
         * Set in onCreate and cleared in onDestroy, so isRunning is true only between those two
         * calls.
         */
        var instance: SocketService? = null
            private set

        val isRunning get() = instance != null
    }

    var socket: Socket? = null

    val gson: Gson by inject()

    private val repository: Repository by inject()

    /**
     * Each listener is created once, so the object passed to on() can be passed to off() later,
     * since off removes a listener only when given that same reference.
     */
    private val connectListener: Emitter.Listener = SocketListener(this, 0)
    private val disconnectListener: Emitter.Listener = SocketListener(this, 1)
    private val conversationListener: Emitter.Listener = SocketListener(this, 2)
    private val onlineUsersListener: Emitter.Listener = SocketListener(this, 3)

    private var subscription: Disposable? = null

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    @SuppressLint("NewApi")
    override fun onCreate() {
        super.onCreate()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val mBuilder = NotificationCompat.Builder(this, "LOCATION_CHANNEL_ID")
                .setSmallIcon(R.drawable.notification_icon)
                .setContentTitle(getString(R.string.app_name))
                .setContentText(getString(R.string.socket_service_content_text))
                .setStyle(NotificationCompat.BigTextStyle())
                .setAutoCancel(true)
                .setDefaults(Notification.DEFAULT_ALL)
                .setContentIntent(null)
                .build()

            val mNotificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            // The channel is registered under the same id the builder used before startForeground
            // shows the notification; a null sound and low importance keep it silent.
            val channel = NotificationChannel("LOCATION_CHANNEL_ID", "LOCATION_CHANNEL_ID", NotificationManager.IMPORTANCE_LOW)
            channel.setSound(null, null)
            mNotificationManager.createNotificationChannel(channel)
            startForeground(1, mBuilder)
        }

        // Because the handler is sticky, registering delivers any SocketEvent already posted, so
        // onSocketEvent can run here before instance is set.
        EventBus.getDefault().register(this)
        instance = this
    }

    override fun onDestroy() {
        super.onDestroy()
        // EventBus is unregistered before the socket is torn down, so no later event can attach a
        // listener to a socket that is disconnecting.
        EventBus.getDefault().unregister(this)
        instance = null
        unregisterSocketListeners()
        disposeIfActive(subscription)
    }

    fun registerSocketListeners() {
        socket?.run {
            // Connect and reconnect share one listener, and the three failure events share
            // another; the listeners are attached before connect() so the first connect event
            // reaches them.
            on("connect", connectListener)
            on("reconnect", connectListener)

            on("disconnect", disconnectListener)
            on("connect_error", disconnectListener)
            on("connect_timeout", disconnectListener)
            connect()
        }
    }

    fun unregisterSocketListeners() {
        socket?.run {
            off("connect", connectListener)
            off("reconnect", connectListener)

            off("disconnect", disconnectListener)
            off("connect_error", disconnectListener)
            off("connect_timeout", disconnectListener)
            disconnect()
        }
        // The flag is cleared even when socket is null.
        conversationSubscribed = false
    }

    @Subscribe(sticky = true)
    fun onSocketEvent(event: SocketEvent) {
        when (event.type) {
            1 -> {
                // Type 1 needs an Int value; conversation 42, for example, maps to channel
                // "laravel_database_conversation_channel:42".
                val conversationId = event.value as Int
                val channelName = "laravel_database_conversation_channel:$conversationId"
                conversationSubscribed = if (event.isActive) {
                    socket?.on(channelName, conversationListener)
                    true
                } else {
                    socket?.off(channelName, conversationListener)
                    false
                }
            }

            0 -> if (event.isActive) {
                // Type 0 needs a List of ids; for example, [3, 5] is sent as {"user_ids":[3,5]},
                // and then the listener waits for the "online_users" reply. Event types other than
                // 0 and 1 are ignored.
                val userIds = event.value as List<Int>
                socket?.emit("get_online_users", JSONObject(mapOf("user_ids" to userIds)))
                socket?.on("online_users", onlineUsersListener)
            } else {
                socket?.off("online_users", onlineUsersListener)
            }
        }
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        subscription = repository
                .execute(Unit)
                .applySchedulers()
                .subscribe(ActionConsumer(this), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer())
        // START_STICKY asks the system to recreate the service after it is killed, which calls
        // this method again, possibly with a null intent; the intent is not read here.
        return START_STICKY
    }
}
