/*
 * Untitled, non-cancelable dialog that shows a circular progress indicator, tinted with a given
 * color resource, over a transparent window. The companion show builds and displays one in a
 * single call. Both show and dismiss print exceptions and swallow them instead of passing them on.
 */
package app.ui.components

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.ColorDrawable
import android.view.Window
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import de.selreria.app.R
import kotlinx.android.synthetic.main.dialog_progress.*

class ProgressDialog(
    context: Context,
    @ColorRes colorRes: Int
) : Dialog(context) {

    override fun dismiss() {
        try {
            super.dismiss()
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    init {
        // The no-title feature has to be requested before setContentView, or the window rejects
        // it.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.dialog_progress)
        // mutate gives this dialog its own drawable state, so the tint does not spread to other
        // users of the same drawable.
        val progressDrawable = progress_circular.indeterminateDrawable.mutate()
        val color = ContextCompat.getColor(context,
            colorRes
        )
        progressDrawable.setColorFilter(PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN))
        progress_circular.progressDrawable = progressDrawable
        // Back presses and outside touches cannot close it; only dismiss does.
        setCancelable(false)
        getWindow()?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    companion object {
        fun show(context: Context, @ColorRes colorRes: Int): ProgressDialog {
            var progressDialog: ProgressDialog? = null
            try {
                progressDialog = ProgressDialog(
                    context,
                    colorRes
                )
                progressDialog.show()
            } catch (e: Exception) {
                e.printStackTrace()
            }

            return progressDialog!!
        }
    }
}
