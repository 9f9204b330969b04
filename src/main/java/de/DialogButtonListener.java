/*
 * Routes clicks for two kinds of view through one listener class. The stored type picks the
 * branch, and the untyped target and argument fields are cast to match that branch. The dialog
 * constructor takes its type from the caller, while the file constructor always sets it to 2.
 */
package de;

import android.view.View;

import de.selreria.app.domain.models.entities.FileModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import ui.FileCallbackHolder;

public final class DialogButtonListener
        implements View.OnClickListener {
    /**
     * 0 or 1 selects a dialog-button branch. Any other value reaches the default branch, which
     * casts target to FileCallbackHolder and argument to FileModel.
     */
    public final int type;

    public final Object target;

    public final Object argument;

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0: {
                // Dismiss the dialog, then run the positive-click listener
                CustomAlertDialog dialog = (CustomAlertDialog) this.target;
                // Case 0 invokes this listener without a null check, so a type-0 listener must be
                // built with a non-null callback.
                Function0 listener = (Function0) this.argument;
                dialog.dismiss();
                listener.invoke();
                return;
            }
            case 1: {
                // Dismiss the dialog, then run the listener if one was given
                CustomAlertDialog dialog = (CustomAlertDialog) this.target;
                Function0 listener = (Function0) this.argument;
                dialog.dismiss();
                if (listener != null) {
                    listener.invoke();
                }
                return;
            }
            default: {
                // Pass the clicked file's URL to the holder's callback
                FileCallbackHolder holder = (FileCallbackHolder) this.target;
                FileModel item = (FileModel) this.argument;
                ((Function2) holder.callback).invoke(item.getFileUrl(), 2);
                return;
            }
        }
    }

    /**
     * Callers must pass 0 or 1 for i, because any other value sends a click to the file branch
     * with a dialog as its target.
     */
    public DialogButtonListener(CustomAlertDialog customAlertDialog, Function0 actionCallback, int i) {
        type = i;
        target = customAlertDialog;
        argument = actionCallback;
    }

    public DialogButtonListener(FileCallbackHolder fileCallbackHolder, FileModel fileModel) {
        type = 2;
        target = fileCallbackHolder;
        argument = fileModel;
    }
}
