/*
 * Rx Consumer for the outcomes of a named action. Type 0 treats the value as a success and builds
 * a success message. Other types cast the value to Throwable and build an error message that
 * includes the throwable's message text.
 */
package app.ui;

import io.reactivex.functions.Consumer;

public final class LogResultConsumer implements Consumer<Object> {
    public final int type;
    public final String $actionName;
 
    public LogResultConsumer(String $actionName, int type) {
        this.type = type;
        this.$actionName = $actionName;
    }
 
    // The message is only built; nothing is logged.
    @Override
    public final void accept(Object it) {
        switch (type) {
            case 0:
                {
                    String msg = "success " + this.$actionName;
                    return;
                }
            case 1:
                {
                    // Types other than 0 must receive a Throwable, because this cast throws
                    // ClassCastException for any other value.
                    Throwable error = (Throwable) it;
                    String msg = "error " + this.$actionName + ": " + error.getMessage();
                    return;
                }
            default:
                {
                    Throwable error = (Throwable) it;
                    String msg = "error " + this.$actionName + ": " + error.getMessage();
                    return;
                }
        }
    }
}
