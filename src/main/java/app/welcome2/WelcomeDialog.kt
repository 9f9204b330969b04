/*
 * Full-screen dialog whose panel clDialog slides up from the bottom edge on construction and
 * slides back down before closing. The constructor fills eight labels from two list strings and
 * builds the footer through FooterSpan. Closing runs slideOutAnimation, shared with DismissAction
 * and the outside-tap handler.
 */
package app.welcome2

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.text.method.LinkMovementMethod
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.core.content.ContextCompat
import de.selreria.app.R
import io.reactivex.Completable
import app.ui.listeners.ClickHandler
import kotlinx.android.synthetic.main.dialog_welcome_premium.*
import app.ui.slideAnimation
import util.ByteUtils

class WelcomeDialog(context: Context, val onClickListener: () -> Unit, val onCloseListener: () -> Unit)
    : Dialog(context) {

    /**
     * Screen height in pixels, the distance the panel travels in both 300 ms animations.
     */
    val screenHeight = context.resources.displayMetrics.heightPixels

    /**
     * Lazy, so clDialog is looked up only after setContentView has run in init.
     */
    private val slideInAnimation by lazy {
        clDialog.slideAnimation(duration = 300L, fromY = screenHeight.toFloat(), toY = 0f)
    }

    val slideOutAnimation: Completable by lazy {
        clDialog.slideAnimation(duration = 300L, fromY = 0f, toY = screenHeight.toFloat())
    }

    init {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.dialog_welcome_premium)
        slideInAnimation.subscribe()

        // chk1, chk2, chk3, chk4
        var stringRes = context.getString(R.string.welcome_popup_list_0_wp)
        // Splitting on <li> leaves the text before the first marker at index 0, so labels start at
        // index 1; fewer than four markers throw IndexOutOfBoundsException.
        var items = stringRes.split("<li>")
        chk1.text = items[1]
        chk2.text = items[2]
        chk3.text = items[3]
        chk4.text = items[4]

        // chk5, chk6, chk7, chk8
        stringRes = context.getString(R.string.welcome_popup_list_1_wp)
        items = stringRes.split("<li>")

        chk5.text = items[1]
        chk6.text = items[2]
        chk7.text = items[3]
        chk8.text = items[4]

        tvSettings.text = ByteUtils.buildNode(FooterSpan(this))
        ivClose.setOnClickListener(ClickHandler(this))
        // Lets the clickable footer span receive taps.
        tvSettings.movementMethod = LinkMovementMethod.getInstance()

        window?.setBackgroundDrawable(ColorDrawable(
            ContextCompat.getColor(
                context,
                R.color.custom_popup_dialog_dim_color
            )
        ))

        window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )

        // The window background already supplies the dim color, so the system dim behind the
        // window is turned off.
        window?.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
    }

    /**
     * Exceptions from the base dismiss are printed and swallowed rather than rethrown.
     */
    override fun dismiss() {
        try {
            super.dismiss()
        }
        catch (e: Exception) {
            e.printStackTrace()
        }
    }


    @SuppressLint("CheckResult")
    override fun onTouchEvent(event: MotionEvent): Boolean
    {
        // Raw screen coordinates, compared with the panel's on-screen bounds below.
        val x = event.rawX.toInt()
        val y = event.rawY.toInt()

        if (event.action == MotionEvent.ACTION_UP) {
            val view: View = clDialog
            val rect = Rect()
            val location = IntArray(2)
            view.getDrawingRect(rect)
            view.getLocationOnScreen(location)
            // Shifts the local drawing rect to screen coordinates: a panel at (0, 400) sized
            // 1080x1000 gives (0,400)-(1080,1400), so a release at y=200 falls outside and starts
            // the slide-out.
            rect.offset(location[0], location[1])
            if (rect.contains(x, y)) {
            } else {
                slideOutAnimation.subscribe(WelcomeDismissAction(this, 0))
            }
        }
        // Always reports the event as unconsumed.
        return false
    }
}
