/*
 * Shows an online or offline icon for one user id by listening on the default EventBus while the
 * view is attached to a window. Registration starts on attach and ends on detach. Because the
 * subscription is sticky, the last posted status event is delivered as soon as the view registers.
 */
package de.selreria.app.other.custom.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.events.OnlineStatusEvent
import com.facebook.drawee.view.SimpleDraweeView
import de.selreria.app.R
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class OnlineStatusView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {

    /**
     * Defaults to -1 and should be set before the view is attached. Changing it later does not
     * redraw the icon until the next event arrives.
     */
    var userId : Int = -1

    init {
        val li = LayoutInflater.from(context)
        li.inflate(R.layout.view_online_status, this)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        println("listen online status")
        EventBus.getDefault().register(this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        println("unlisten online status")
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onOnlineStatusEvent(event: OnlineStatusEvent) {
        println("on online status event: ${event.onlineUsers}")
        // The user counts as online only if the event's collection contains this id.
        val online = event.onlineUsers.contains(userId)
        findViewById<SimpleDraweeView>(R.id.ivOnlineStatus).setActualImageResource(if (online) R.drawable.ic_online_status else R.drawable.ic_offline_status)
    }
}
