/*
 * Makes the bottom sheet dialog fill the whole screen height and open fully expanded when it is
 * shown. As a stateless singleton, one instance serves every dialog that registers it, as
 * LocationDialogFragment does in onCreateDialog.
 */
package app.location

import android.content.DialogInterface
import android.content.res.Resources
import android.view.ViewGroup
import android.widget.FrameLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import de.selreria.app.R

object BottomSheetShowListener : DialogInterface.OnShowListener {

    override fun onShow(di: DialogInterface) {
        val flag = LocationDialogFragment.flag
        val di = di as BottomSheetDialog
        val bottomSheet = di.findViewById<FrameLayout>(
            R.id.design_bottom_sheet
        )

        bottomSheet!!.let {
            val bottomSheetInternal: FrameLayout = it
            val bsi = BottomSheetBehavior.from(bottomSheetInternal)
            val layoutParams = bottomSheetInternal.layoutParams
            // Takes the device's full display height in pixels, so the expanded sheet covers the
            // screen.
            layoutParams.height = Resources.getSystem().displayMetrics.heightPixels
            bottomSheetInternal.layoutParams = layoutParams
            bsi.state = BottomSheetBehavior.STATE_EXPANDED
            bsi.skipCollapsed = true
            bsi.isHideable = true
        }
    }
}
