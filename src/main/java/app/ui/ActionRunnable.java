package app.ui;

public final class ActionRunnable implements Runnable {
    public final int type;
    public final mj.a_2 tmp0;
 
    public ActionRunnable(mj.a_2 tmp0, int type) {
        this.type = type;
        this.tmp0 = tmp0;
    }
 
    @Override
    public final void run() {
        // Both branches invoke the same action, so the type does not change the behaviour. The
        // action must not be null.
        switch (type) {
            case 0:
                {
                    mj.a_2 tmp = this.tmp0;
                    tmp.invoke();
                    return;
                }
            default:
                {
                    mj.a_2 tmp = this.tmp0;
                    tmp.invoke();
                    return;
                }
        }
    }
}
