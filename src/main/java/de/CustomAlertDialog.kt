/*
 * Builds a full-screen, non-cancelable two-button dialog from a layout. It fills in the message
 * and any given button labels, and wires each button to dismiss the dialog before running its
 * optional callback. All setup happens in init, so the dialog is ready to show once constructed.
 */
package de

import android.app.Dialog
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import de.selreria.app.R
import app.ui.styleGradientButton
import app.ui.styleLightPinkButton

class CustomAlertDialog(
  context: Context,
  message: String?,
  positiveText: String?,
  negativeText: String?,
  positiveCallback: (() -> Unit)?,
  negativeCallback: (() -> Unit)?
) : Dialog(context) {

  init {
    requestWindowFeature(Window.FEATURE_NO_TITLE)
    setContentView(R.layout.dialog_custom_alert)
    findViewById<AppCompatTextView>(R.id.tvDescription).text = message
    findViewById<AppCompatTextView>(R.id.btnPositive).styleGradientButton()
    findViewById<AppCompatTextView>(R.id.btnNegative).styleLightPinkButton()

    // A null label keeps whatever text the layout already gives the button.
    if (positiveText != null) {
      findViewById<AppCompatTextView>(R.id.btnPositive).text = positiveText
    }

    if (negativeText != null) {
      findViewById<AppCompatTextView>(R.id.btnNegative).text = negativeText
    }

    findViewById<AppCompatTextView>(R.id.btnPositive).setOnClickListener {
      // Dismissing first means the callback runs with this dialog already closed.
      dismiss()
      positiveCallback?.invoke()
    }
    findViewById<AppCompatTextView>(R.id.btnNegative).setOnClickListener {
      dismiss()
      negativeCallback?.invoke()
    }

    setCancelable(false)
    window?.setBackgroundDrawable(
      ColorDrawable(
        ContextCompat.getColor(
          context,
          R.color.custom_dialog_dim_color
        )
      )
    )
    window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    // The window fills the screen and paints its own dim color as background, so the system dim
    // behind it is cleared rather than stacked on top.
    window?.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
  }

  /**
   * Any exception thrown while closing is printed and swallowed instead of reaching the caller.
   */
  override fun dismiss() {
    try {
      super.dismiss()
    } catch (e: Exception) {
      e.printStackTrace()
    }
  }
}
