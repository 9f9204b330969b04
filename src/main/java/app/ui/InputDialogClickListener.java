/*
 * Dialog click listener that reads the text of the EditText with id editText inside the stored
 * view and hands it to the Kotlin callback as a String.
 */
package app.ui;

import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import de.selreria.app.R;
import kotlin.jvm.functions.Function1;

public final class InputDialogClickListener implements DialogInterface.OnClickListener {
    public final Function1 callback;
    public final View view;

    public InputDialogClickListener(Function1 callback, View view) {
        this.callback = callback;
        this.view = view;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        if (this.callback != null) {
            // String.valueOf turns a null Editable into the text "null" rather than throwing.
            String value = String.valueOf(((AppCompatEditText) this.view.findViewById(R.id.editText)).getText());
            this.callback.invoke(value);
        }

    }
}
