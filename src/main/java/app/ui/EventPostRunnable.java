/*
 * Runnable that posts the stored SocketEvent to the default EventBus when run, so the post can be
 * scheduled like any other Runnable. Both branches post identically, whatever the type.
 */
package app.ui;

import app.events.SocketEvent;
import org.greenrobot.eventbus.EventBus;

public final class EventPostRunnable implements Runnable {
    public final int type;
    public final SocketEvent event;
 
    public EventPostRunnable(SocketEvent event, int type) {
        this.type = type;
        this.event = event;
    }
 
    @Override
    public final void run() {
        switch (type) {
            case 0:
                {
                    EventBus.getDefault().post(this.event);
                    return;
                }
            default:
                {
                    EventBus.getDefault().post(this.event);
                    return;
                }
        }
    }
}
