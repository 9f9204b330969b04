/*
 * Runnable that invokes the stored Kotlin no-argument function when run, so that function can be
 * posted to a Handler as DelayedSubscriber does. Every type value takes the same path.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class ActionRunnable implements Runnable {
    public final int type;
    public final Function0 tmp0;
 
    public ActionRunnable(Function0 tmp0, int type) {
        this.type = type;
        this.tmp0 = tmp0;
    }
 
    @Override
    public final void run() {
        switch (type) {
            case 0:
                {
                    Function0 tmp = this.tmp0;
                    tmp.invoke();
                    return;
                }
            default:
                {
                    Function0 tmp = this.tmp0;
                    tmp.invoke();
                    return;
                }
        }
    }
}
