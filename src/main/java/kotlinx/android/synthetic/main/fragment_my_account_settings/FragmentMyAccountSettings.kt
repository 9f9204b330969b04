// Stand-in for the kotlinx.android.synthetic package of layout fragment_my_account_settings: views looked up by id.
package kotlinx.android.synthetic.main.fragment_my_account_settings

import android.app.Activity
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment
import de.selreria.app.R
import de.selreria.app.other.custom.views.CustomToolbarView

/**
 * Three buttons and five text fields are each looked up on every read. The declared AppCompat
 * types also serve as cast targets, so a mismatching view class in the layout throws
 * ClassCastException at the read.
 */
val Activity.btnDeleteAccount: AppCompatTextView get() = findViewById(R.id.btnDeleteAccount)
val Activity.btnSavePassword: AppCompatTextView get() = findViewById(R.id.btnSavePassword)
val Activity.btnSaveUserName: AppCompatTextView get() = findViewById(R.id.btnSaveUserName)
val Activity.etFirstName: AppCompatEditText get() = findViewById(R.id.etFirstName)
val Activity.etLastName: AppCompatEditText get() = findViewById(R.id.etLastName)
/**
 * etOldPassword, etPassword and etPasswordConfirm are three independent fields. Any comparison
 * between the new password and its confirmation is left to the caller, since these getters only
 * return the views.
 */
val Activity.etOldPassword: AppCompatEditText get() = findViewById(R.id.etOldPassword)
val Activity.etPassword: AppCompatEditText get() = findViewById(R.id.etPassword)
val Activity.etPasswordConfirm: AppCompatEditText get() = findViewById(R.id.etPasswordConfirm)
/**
 * toolbar is also an id in the premium services layout, so importing both packages into one file
 * makes the name ambiguous.
 */
val Activity.toolbar: CustomToolbarView get() = findViewById(R.id.toolbar)

/**
 * Fragment versions resolve through requireView(), which throws IllegalStateException outside the
 * fragment's view lifetime.
 */
val Fragment.btnDeleteAccount: AppCompatTextView get() = requireView().findViewById(R.id.btnDeleteAccount)
val Fragment.btnSavePassword: AppCompatTextView get() = requireView().findViewById(R.id.btnSavePassword)
val Fragment.btnSaveUserName: AppCompatTextView get() = requireView().findViewById(R.id.btnSaveUserName)
val Fragment.etFirstName: AppCompatEditText get() = requireView().findViewById(R.id.etFirstName)
val Fragment.etLastName: AppCompatEditText get() = requireView().findViewById(R.id.etLastName)
val Fragment.etOldPassword: AppCompatEditText get() = requireView().findViewById(R.id.etOldPassword)
val Fragment.etPassword: AppCompatEditText get() = requireView().findViewById(R.id.etPassword)
val Fragment.etPasswordConfirm: AppCompatEditText get() = requireView().findViewById(R.id.etPasswordConfirm)
val Fragment.toolbar: CustomToolbarView get() = requireView().findViewById(R.id.toolbar)
