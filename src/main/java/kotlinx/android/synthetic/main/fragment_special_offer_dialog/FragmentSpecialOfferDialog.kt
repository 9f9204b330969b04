// Stand-in for the kotlinx.android.synthetic package of layout fragment_special_offer_dialog: views looked up by id.
package kotlinx.android.synthetic.main.fragment_special_offer_dialog

import android.app.Activity
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment
import de.selreria.app.R
import de.selreria.app.other.custom.views.PremiumOptionsView
import de.selreria.app.other.custom.views.WelcomeCheckView

val Activity.btnBuy: AppCompatTextView get() = findViewById(R.id.btnBuy)
val Activity.btnCancel: AppCompatTextView get() = findViewById(R.id.btnCancel)
/**
 * chk1 to chk7 are seven separate getters over seven distinct ids. Code that treats them as a set
 * must list them itself, since nothing here groups or indexes them.
 */
val Activity.chk1: WelcomeCheckView get() = findViewById(R.id.chk1)
val Activity.chk2: WelcomeCheckView get() = findViewById(R.id.chk2)
val Activity.chk3: WelcomeCheckView get() = findViewById(R.id.chk3)
val Activity.chk4: WelcomeCheckView get() = findViewById(R.id.chk4)
val Activity.chk5: WelcomeCheckView get() = findViewById(R.id.chk5)
val Activity.chk6: WelcomeCheckView get() = findViewById(R.id.chk6)
val Activity.chk7: WelcomeCheckView get() = findViewById(R.id.chk7)
val Activity.flProgressBar: FrameLayout get() = findViewById(R.id.flProgressBar)
/**
 * PremiumOptionsView is a view class of this app. The getter casts the lookup result to it, so
 * changing the layout to another class fails at the first access with ClassCastException.
 */
val Activity.premiumOptionsView: PremiumOptionsView get() = findViewById(R.id.premiumOptionsView)
val Activity.tvDesc: AppCompatTextView get() = findViewById(R.id.tvDesc)

/**
 * Each Fragment call does requireView().findViewById, so reading several of these in a row
 * searches the fragment's tree once per property. A caller that needs the same view many times can
 * hold it in a local, but only while the fragment's view exists.
 */
val Fragment.btnBuy: AppCompatTextView get() = requireView().findViewById(R.id.btnBuy)
val Fragment.btnCancel: AppCompatTextView get() = requireView().findViewById(R.id.btnCancel)
val Fragment.chk1: WelcomeCheckView get() = requireView().findViewById(R.id.chk1)
val Fragment.chk2: WelcomeCheckView get() = requireView().findViewById(R.id.chk2)
val Fragment.chk3: WelcomeCheckView get() = requireView().findViewById(R.id.chk3)
val Fragment.chk4: WelcomeCheckView get() = requireView().findViewById(R.id.chk4)
val Fragment.chk5: WelcomeCheckView get() = requireView().findViewById(R.id.chk5)
val Fragment.chk6: WelcomeCheckView get() = requireView().findViewById(R.id.chk6)
val Fragment.chk7: WelcomeCheckView get() = requireView().findViewById(R.id.chk7)
val Fragment.flProgressBar: FrameLayout get() = requireView().findViewById(R.id.flProgressBar)
val Fragment.premiumOptionsView: PremiumOptionsView get() = requireView().findViewById(R.id.premiumOptionsView)
val Fragment.tvDesc: AppCompatTextView get() = requireView().findViewById(R.id.tvDesc)
