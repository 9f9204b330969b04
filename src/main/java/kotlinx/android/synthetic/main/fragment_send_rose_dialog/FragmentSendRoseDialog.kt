// Stand-in for the kotlinx.android.synthetic package of layout fragment_send_rose_dialog: views looked up by id.
package kotlinx.android.synthetic.main.fragment_send_rose_dialog

import android.app.Activity
import android.view.View
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment
import de.selreria.app.R

/**
 * These three lookups search the whole activity window. The same ids read through the Fragment
 * versions below search only the fragment's own view, which requireView supplies.
 */
val Activity.btnSendGift: AppCompatTextView get() = findViewById(R.id.btnSendGift)
val Activity.etGiftMessage: AppCompatEditText get() = findViewById(R.id.etGiftMessage)
/**
 * vBackClickArea is typed as plain View, so only View members are available without a cast.
 */
val Activity.vBackClickArea: View get() = findViewById(R.id.vBackClickArea)

val Fragment.btnSendGift: AppCompatTextView get() = requireView().findViewById(R.id.btnSendGift)
val Fragment.etGiftMessage: AppCompatEditText get() = requireView().findViewById(R.id.etGiftMessage)
val Fragment.vBackClickArea: View get() = requireView().findViewById(R.id.vBackClickArea)
