// Stand-in for the kotlinx.android.synthetic package of layout dialog_welcome_premium: views looked up by id.
package kotlinx.android.synthetic.main.dialog_welcome_premium

import android.app.Activity
import android.app.Dialog
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import de.selreria.app.R
import de.selreria.app.other.custom.views.WelcomeCheckView

/**
 * Every getter here is computed: each read walks the activity's whole view hierarchy with
 * findViewById and keeps nothing. Store the result in a local when it is read many times. Because
 * the declared type is non-null, a missing id surfaces as an exception at the read, not as null.
 */
val Activity.chk1: WelcomeCheckView get() = findViewById(R.id.chk1)
val Activity.chk2: WelcomeCheckView get() = findViewById(R.id.chk2)
val Activity.chk3: WelcomeCheckView get() = findViewById(R.id.chk3)
val Activity.chk4: WelcomeCheckView get() = findViewById(R.id.chk4)
val Activity.chk5: WelcomeCheckView get() = findViewById(R.id.chk5)
val Activity.chk6: WelcomeCheckView get() = findViewById(R.id.chk6)
val Activity.chk7: WelcomeCheckView get() = findViewById(R.id.chk7)
/**
 * The eight checks chk1 to chk8 each have their own id, and nothing here groups them, so code that
 * treats them together must list all eight getters.
 */
val Activity.chk8: WelcomeCheckView get() = findViewById(R.id.chk8)
val Activity.clDialog: ConstraintLayout get() = findViewById(R.id.clDialog)
val Activity.ivClose: AppCompatImageView get() = findViewById(R.id.ivClose)
val Activity.tvSettings: AppCompatTextView get() = findViewById(R.id.tvSettings)

/**
 * Fragment variants search only the fragment's own root view. requireView() throws
 * IllegalStateException when that view does not exist, which is before onCreateView has returned
 * or after onDestroyView.
 */
val Fragment.chk1: WelcomeCheckView get() = requireView().findViewById(R.id.chk1)
val Fragment.chk2: WelcomeCheckView get() = requireView().findViewById(R.id.chk2)
val Fragment.chk3: WelcomeCheckView get() = requireView().findViewById(R.id.chk3)
val Fragment.chk4: WelcomeCheckView get() = requireView().findViewById(R.id.chk4)
val Fragment.chk5: WelcomeCheckView get() = requireView().findViewById(R.id.chk5)
val Fragment.chk6: WelcomeCheckView get() = requireView().findViewById(R.id.chk6)
val Fragment.chk7: WelcomeCheckView get() = requireView().findViewById(R.id.chk7)
val Fragment.chk8: WelcomeCheckView get() = requireView().findViewById(R.id.chk8)
val Fragment.clDialog: ConstraintLayout get() = requireView().findViewById(R.id.clDialog)
val Fragment.ivClose: AppCompatImageView get() = requireView().findViewById(R.id.ivClose)
val Fragment.tvSettings: AppCompatTextView get() = requireView().findViewById(R.id.tvSettings)

/**
 * Dialog variants search the dialog's window, so they find these views only once the dialog's
 * content view has been set.
 */
val Dialog.chk1: WelcomeCheckView get() = findViewById(R.id.chk1)
val Dialog.chk2: WelcomeCheckView get() = findViewById(R.id.chk2)
val Dialog.chk3: WelcomeCheckView get() = findViewById(R.id.chk3)
val Dialog.chk4: WelcomeCheckView get() = findViewById(R.id.chk4)
val Dialog.chk5: WelcomeCheckView get() = findViewById(R.id.chk5)
val Dialog.chk6: WelcomeCheckView get() = findViewById(R.id.chk6)
val Dialog.chk7: WelcomeCheckView get() = findViewById(R.id.chk7)
val Dialog.chk8: WelcomeCheckView get() = findViewById(R.id.chk8)
val Dialog.clDialog: ConstraintLayout get() = findViewById(R.id.clDialog)
val Dialog.ivClose: AppCompatImageView get() = findViewById(R.id.ivClose)
val Dialog.tvSettings: AppCompatTextView get() = findViewById(R.id.tvSettings)
