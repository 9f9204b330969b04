package app.location

import android.text.Editable
import android.text.TextWatcher
import de.selreria.app.other.custom.views.autoLocation.AutoCompleteLocation

/**
 * custom listener implementation to watch the text changes in a AutoCompleteLocation view.
 * Notifies the listener of the view when its text is cleared
 *
 * @param location: auto-completion view
 */
class AutoCompleteTextWatcher(val location: AutoCompleteLocation): TextWatcher {
    override fun afterTextChanged(editable: Editable) { /* ignore */
    }

    override fun beforeTextChanged(charSeq: CharSequence, start: Int, before: Int, count: Int) {
        /* ignore */
    }

    override fun onTextChanged(charSeq: CharSequence, start: Int, before: Int, count: Int) {
        // Any change that leaves the field empty, typed or set in code, reports a clear. Nothing
        // happens while no listener is set.
        if (charSeq.isEmpty()) location.textListener?.onCleared()
    }
}
