/*
 * A full-screen dialog that slides a content panel up from the bottom of the screen. It fills an
 * icon, a header and a description chosen by popupType. Only for the premium type, it also shows
 * seven check rows whose texts come from one string resource split on <li>. The slide-in animation
 * starts during construction, so the layout must be set before the animation looks up its view. A
 * touch released outside the panel's on-screen bounds starts the slide-out animation and hands
 * this dialog to OutsideTouchDismissAction.
 */
package app.norvetia

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import app.ui.slideAnimation
import de.selreria.app.R
import de.selreria.app.other.custom.views.WelcomeCheckView
import app.ui.listeners.ClickHandler

class PremiumInfoDialog(
    context: Context,
    //Listener for closing the dialog
    val onCloseListener: () -> Unit,
    //Selects the icon and texts shown by the popup
    private val popupType: Int
) : Dialog(context) {

    /**
     * Full display height in pixels, used as the Y offset that places the panel just below the
     * visible screen.
     */
    private val screenHeight = context.resources.displayMetrics.heightPixels

    /**
     * Lazy so that findViewById runs only after setContentView in init; the value is first read
     * there and slides clDialog from screenHeight to 0 over 300 ms.
     */
    private val showAnimation = lazy {
        findViewById<ConstraintLayout>(R.id.clDialog).slideAnimation(
            duration = 300L,
            fromY = screenHeight.toFloat(),
            toY = 0f
        )
    }

    /**
     * The reverse of showAnimation, built on first access; it is exposed as a plain Java field and
     * is read here on an outside tap.
     */
    @JvmField
    val hideAnimation = lazy {
        findViewById<ConstraintLayout>(R.id.clDialog).slideAnimation(
            duration = 300L,
            fromY = 0f,
            toY = screenHeight.toFloat()
        )
    }

    init {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.dialog_premium_info)

        // Must come after setContentView, because creating the animation looks up clDialog.
        showAnimation.value.subscribe()
        val imagePopup: AppCompatImageView = findViewById(R.id.ivStar)
        // Example: popupType 4 (SUPERLIKE_PACK) gives ic_superlike here, gifts_superlike_title for
        // the header and premium_info_super_like_header for the description, with the check rows
        // hidden.
        val resource: Int = when (popupType) {
            PREMIUM -> R.drawable.ic_premium_round
            WHO_MY_LIKE -> R.drawable.ic_like
            ROSE_PACK -> R.drawable.ic_rose
            CHAT_MESSAGE -> R.drawable.ic_chat
            LOCATION_SPOOFING -> R.drawable.ic_location
            SUPERLIKE_PACK -> R.drawable.ic_superlike
            else -> 0
        }
        imagePopup.setImageResource(resource)

        val tvTitle: AppCompatTextView = findViewById(R.id.tvHeader)
        val textTitle: Int = when (popupType) {
            PREMIUM -> R.string.premium_info_popup_header_pip
            WHO_MY_LIKE -> R.string.dashboard_screen_received_likes_title_ds
            ROSE_PACK -> R.string.gifts_rose_title
            CHAT_MESSAGE -> R.string.dashboard_screen_chat_title_ds
            LOCATION_SPOOFING -> R.string.profile_screen_location_alert_title_ps
            SUPERLIKE_PACK -> R.string.gifts_superlike_title
            else -> 0
        }
        tvTitle.text = this.context.getString(textTitle)

        val tvSubTitle: AppCompatTextView = findViewById(R.id.tvDesc)
        val resSubTitle: Int = when (popupType) {
            PREMIUM -> R.string.premium_info_popup_title_pip
            WHO_MY_LIKE -> R.string.premium_info_who_like_me_header
            ROSE_PACK -> R.string.premium_info_rose_header
            CHAT_MESSAGE -> R.string.premium_info_chat_header
            LOCATION_SPOOFING -> R.string.premium_info_location_header
            SUPERLIKE_PACK -> R.string.premium_info_super_like_header
            else -> 0
        }
        tvSubTitle.text = this.context.getString(resSubTitle)

        //premium_info_list
        //top checks
        val premiumInfoPopupList =
            this.context.getString(R.string.premium_info_popup_list_0_pip)
        // Element 0 holds the text before the first <li>, so reading starts at index 1; for
        // example "x<li>a<li>b" splits to [x, a, b]. The string needs at least seven <li> markers,
        // or indexing past the end of the array throws.
        val messagesArray = premiumInfoPopupList.split("<li>")
        var index = 1
        findViewById<WelcomeCheckView>(R.id.chk1).text = messagesArray[index++]
        findViewById<WelcomeCheckView>(R.id.chk2).text = messagesArray[index++]
        findViewById<WelcomeCheckView>(R.id.chk3).text = messagesArray[index++]
        findViewById<WelcomeCheckView>(R.id.chk4).text = messagesArray[index++]
        findViewById<WelcomeCheckView>(R.id.chk5).text = messagesArray[index++]
        findViewById<WelcomeCheckView>(R.id.chk6).text = messagesArray[index++]
        findViewById<WelcomeCheckView>(R.id.chk7).text = messagesArray[index++]

        // The texts are filled for every type, but the rows are shown only for PREMIUM.
        val visibility = if (popupType == PREMIUM) View.VISIBLE else View.GONE
        findViewById<WelcomeCheckView>(R.id.chk1).visibility = visibility
        findViewById<WelcomeCheckView>(R.id.chk2).visibility = visibility
        findViewById<WelcomeCheckView>(R.id.chk3).visibility = visibility
        findViewById<WelcomeCheckView>(R.id.chk4).visibility = visibility
        findViewById<WelcomeCheckView>(R.id.chk5).visibility = visibility
        findViewById<WelcomeCheckView>(R.id.chk6).visibility = visibility
        findViewById<WelcomeCheckView>(R.id.chk7).visibility = visibility

        findViewById<AppCompatImageView>(R.id.ivClose).setOnClickListener(ClickHandler(this))

        window?.setBackgroundDrawable(
            ColorDrawable(
                ContextCompat.getColor(
                    this.context,
                    R.color.custom_popup_dialog_dim_color
                )
            )
        )
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        // With the system dim flag cleared, the visible dimming comes from the colour drawable set
        // above, which covers the full-screen window.
        window?.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
    }

    /**
     * Any exception from the base dismiss is printed and swallowed, so callers never see it.
     */
    override fun dismiss() {
        try {
            super.dismiss()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @SuppressLint("CheckResult")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        val dialogRect = Rect()

        val x = event.rawX.toInt()
        val y = event.rawY.toInt()

        if (event.action == MotionEvent.ACTION_UP) {
            val containerView = findViewById<ConstraintLayout>(R.id.clDialog)

            val dialogViewLocation = IntArray(2)
            // getDrawingRect uses the view's own coordinates, and the offset by its screen
            // location makes it comparable with rawX and rawY. Example: a 1080×1000 panel at
            // screen position (0, 800) gives (0,800)-(1080,1800), so a release at y 500 is
            // outside.
            containerView.getDrawingRect(dialogRect)
            containerView.getLocationOnScreen(dialogViewLocation)

            dialogRect.offset(dialogViewLocation[0], dialogViewLocation[1])


            if (!dialogRect.contains(x, y))
                hideAnimation.value.subscribe(OutsideTouchDismissAction(this, 0))
        }

        // Always returns false, leaving the event unconsumed.
        return false
    }

    companion object {
        /**
         * 0 matches none of the private type values below.
         */
        const val defaultPopupType = 0

        //Values of the popup's types
        private const val CHAT_MESSAGE = 1
        private const val LOCATION_SPOOFING = 2
        private const val WHO_MY_LIKE = 3
        private const val SUPERLIKE_PACK = 4
        private const val PREMIUM = 5
        private const val ROSE_PACK = 6
    }
}
