/*
 * Shows a string resource as a toast, long by default; requireContext throws if the fragment isn't
 * attached.
 */
package toasts

import android.widget.Toast
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment

fun Fragment.showToast(@StringRes msg: Int, duration: Int = Toast.LENGTH_LONG) {
    Toast.makeText(requireContext(), getString(msg), duration).show()
}
