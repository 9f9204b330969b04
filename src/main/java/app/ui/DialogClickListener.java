/*
 * Adapts Kotlin callbacks to Android dialog button clicks. The Function2 constructor keeps the
 * given type, and for types 0 to 4 onClick passes the dialog and the clicked button index straight
 * to that callback. The Function0 constructor fixes type 5, which reaches the default branch and
 * runs the action with no arguments.
 */
package app.ui;

import android.content.DialogInterface;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final int type;
    // a two-argument callback for types 0-4, a no-argument action for type 5
    public final Object callback;

    public DialogClickListener(Function0 action) {
        this.type = 5;
        this.callback = action;
    }

    public DialogClickListener(Function2 callback, int type) {
        this.type = type;
        this.callback = callback;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        // Callers of the two-argument constructor must pass a type from 0 to 4; any other value
        // reaches the default branch, which casts the callback to Function0.
        switch (type) {
            case 0:
                {
                    ((Function2) this.callback).invoke(dialogInterface, which);
                    return;
                }
            case 1:
                {
                    ((Function2) this.callback).invoke(dialogInterface, which);
                    return;
                }
            case 2:
                {
                    ((Function2) this.callback).invoke(dialogInterface, which);
                    return;
                }
            case 3:
                {
                    ((Function2) this.callback).invoke(dialogInterface, which);
                    return;
                }
            case 4:
                {
                    ((Function2) this.callback).invoke(dialogInterface, which);
                    return;
                }
            default:
                {
                    // Only this no-argument path checks for null; in the cases above a null
                    // Function2 throws NullPointerException on invoke.
                    Function0 action = (Function0) this.callback;
                    if (action != null) {
                        action.invoke();
                    }
                    return;
                }
        }
    }
}
