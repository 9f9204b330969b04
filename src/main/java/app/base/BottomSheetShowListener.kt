/*
 * When a bottom sheet dialog is shown, this applies the fragment's background and height and opens
 * the sheet fully expanded. Whether it may then be dismissed by dragging depends on isHideable.
 */
package app.base

import android.content.DialogInterface
import android.content.res.Resources
import android.widget.FrameLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import de.selreria.app.R
import kotlin.math.roundToInt

class BottomSheetShowListener(
    private val fragment: BaseBottomSheetFragment<*, *>
) : DialogInterface.OnShowListener {

    override fun onShow(di: DialogInterface?) {
        val bottomSheetDialog = di as BottomSheetDialog
        val bottomSheet =
            bottomSheetDialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)!!
        val behavior = BottomSheetBehavior.from(bottomSheet)
        fragment.getBackgroundResource()?.run { bottomSheet.setBackgroundResource(this) }
        fragment.heightRatio?.run {
            val ratio = this
            // The ratio is applied to the full display height, e.g. 0.5 on a 1920 px screen gives
            // a sheet 960 px high.
            val height = Resources.getSystem().displayMetrics.heightPixels * ratio
            val layoutParams = bottomSheet.layoutParams
            layoutParams.height = height.roundToInt()
            bottomSheet.layoutParams = layoutParams
        }
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
        // With the collapsed state skipped, a drag down goes from expanded straight to hidden.
        behavior.skipCollapsed = true

        if (fragment.isHideable()) {
            behavior.isHideable = true
        } else {
            // A sheet that cannot hide gets a callback that sets it back to expanded.
            behavior.setBottomSheetCallback(BottomSheetStateCallback(behavior))
        }
    }
}
