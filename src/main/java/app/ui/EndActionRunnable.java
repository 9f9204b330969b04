package app.ui;

/**
 * The emitter must be the concrete type cast below.
 */
public final class EndActionRunnable implements Runnable {
    public final int type;
    public final bi.c_2 $it;
 
    public EndActionRunnable(bi.c_2 it, int type) {
        this.type = type;
        this.$it = it;
    }
 
    @Override
    public final void run() {
        // Every type does the same thing and signals completion. Callers pass different numbers,
        // but the behaviour does not depend on them.
        switch (type) {
            case 0:
                {
                    ((ki.b_2.a_2) this.$it).a();
                    return;
                }
            case 1:
                {
                    ((ki.b_2.a_2) this.$it).a();
                    return;
                }
            case 2:
                {
                    ((ki.b_2.a_2) this.$it).a();
                    return;
                }
            default:
                {
                    ((ki.b_2.a_2) this.$it).a();
                    return;
                }
        }
    }
}
