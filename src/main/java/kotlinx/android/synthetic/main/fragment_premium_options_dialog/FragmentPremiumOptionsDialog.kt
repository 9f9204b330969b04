// Stand-in for the kotlinx.android.synthetic package of layout fragment_premium_options_dialog: views looked up by id.
package kotlinx.android.synthetic.main.fragment_premium_options_dialog

import android.app.Activity
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.Group
import androidx.fragment.app.Fragment
import de.selreria.app.R
import de.selreria.app.other.custom.views.PremiumOptionsView

/**
 * btnBack shares its id with the match confirm layout, so an Activity lookup returns the first
 * view with that id in the window.
 */
val Activity.btnBack: AppCompatTextView get() = findViewById(R.id.btnBack)
val Activity.btnMore: AppCompatTextView get() = findViewById(R.id.btnMore)
val Activity.btnPurchase: AppCompatTextView get() = findViewById(R.id.btnPurchase)
val Activity.btnPurchaseMore: AppCompatTextView get() = findViewById(R.id.btnPurchaseMore)
val Activity.flMore: FrameLayout get() = findViewById(R.id.flMore)
val Activity.flProgressBar: FrameLayout get() = findViewById(R.id.flProgressBar)
val Activity.ivPremiumIcon: AppCompatImageView get() = findViewById(R.id.ivPremiumIcon)
/**
 * moreGroup is a ConstraintLayout Group, so setting its visibility changes all views it references
 * at once. It is a separate handle from flMore and btnMore, which can still be changed one by one.
 */
val Activity.moreGroup: Group get() = findViewById(R.id.moreGroup)
/**
 * premiumOptionsView must be a PremiumOptionsView in the layout, otherwise the read throws
 * ClassCastException.
 */
val Activity.premiumOptionsView: PremiumOptionsView get() = findViewById(R.id.premiumOptionsView)
val Activity.tvTitle: AppCompatTextView get() = findViewById(R.id.tvTitle)

/**
 * Fragment getters run findViewById on requireView() at each read. They throw
 * IllegalStateException before onCreateView or after onDestroyView, and each access costs one
 * subtree search.
 */
val Fragment.btnBack: AppCompatTextView get() = requireView().findViewById(R.id.btnBack)
val Fragment.btnMore: AppCompatTextView get() = requireView().findViewById(R.id.btnMore)
val Fragment.btnPurchase: AppCompatTextView get() = requireView().findViewById(R.id.btnPurchase)
val Fragment.btnPurchaseMore: AppCompatTextView get() = requireView().findViewById(R.id.btnPurchaseMore)
val Fragment.flMore: FrameLayout get() = requireView().findViewById(R.id.flMore)
val Fragment.flProgressBar: FrameLayout get() = requireView().findViewById(R.id.flProgressBar)
val Fragment.ivPremiumIcon: AppCompatImageView get() = requireView().findViewById(R.id.ivPremiumIcon)
val Fragment.moreGroup: Group get() = requireView().findViewById(R.id.moreGroup)
val Fragment.premiumOptionsView: PremiumOptionsView get() = requireView().findViewById(R.id.premiumOptionsView)
val Fragment.tvTitle: AppCompatTextView get() = requireView().findViewById(R.id.tvTitle)
