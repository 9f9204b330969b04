package app.ui;

import android.os.Handler;

import app.data.ModelInsertRunnable;

public final class DelayedSubscriber implements bi.q_2 {
    public final long delayTime;
 
    public DelayedSubscriber(long delayTime) {
        this.delayTime = delayTime;
    }
 
    @Override
    public final void subscribe(bi.p_2 emitter) {
        // new Handler() binds to the Looper of the subscribing thread, so subscribe on a thread
        // that has one.
        Handler handler = new Handler();
        EmitTrueAction task = new EmitTrueAction(emitter);
        handler.postDelayed(new ActionRunnable(task, 0), this.delayTime);
        ModelInsertRunnable cancelTask = new ModelInsertRunnable(handler, task);
        ei.a_2 disposable = new ei.a_2(cancelTask);
        gi.c_2.i((oi.e_2.a_2) emitter, disposable);
    }
}
