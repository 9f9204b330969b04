package app.callbacks

import android.util.Log
import app.events.NewMessageEvent
import app.events.OnlineStatusEvent
import com.github.nkzawa.emitter.Emitter
import de.selreria.app.domain.models.entities.MessageModel
import de.selreria.app.other.services.SocketService
import org.greenrobot.eventbus.EventBus

/**
 * One listener class for the socket events of SocketService; kind picks the event:
 * 0 connect, 1 disconnect (and connection errors), 2 a message on a conversation channel (one
 * MessageModel JSON object, posted as NewMessageEvent), 3 the ids of the online users (a JSON
 * array, posted sticky as OnlineStatusEvent).
 */
class SocketListener(private val service: SocketService, private val kind: Int) : Emitter.Listener {

    override fun call(vararg args: Any?) {
        when (kind) {
            0 -> Log.d("SocketService", "socket connected")
            1 -> Log.d("SocketService", "socket disconnected: ${args.firstOrNull()}")
            2 -> {
                val message = service.gson.fromJson(args[0].toString(), MessageModel::class.java)
                EventBus.getDefault().post(NewMessageEvent(message))
            }
            3 -> {
                val onlineUsers = service.gson.fromJson(args[0].toString(), Array<Int>::class.java)
                EventBus.getDefault().postSticky(OnlineStatusEvent(onlineUsers.toList()))
            }
        }
    }
}
