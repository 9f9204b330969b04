// Stand-in for the kotlinx.android.synthetic package of layout fragment_login: views looked up by id.
package kotlinx.android.synthetic.main.fragment_login

import android.app.Activity
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment
import de.selreria.app.R

/**
 * etEmail matches the forgot-password layout's id and etPassword matches the account settings
 * layout's. Activity reads therefore return the first view with that id anywhere in the window,
 * which is not necessarily the login form's.
 */
val Activity.btnFacebook: AppCompatTextView get() = findViewById(R.id.btnFacebook)
val Activity.btnGoogle: AppCompatTextView get() = findViewById(R.id.btnGoogle)
val Activity.btnLogin: AppCompatTextView get() = findViewById(R.id.btnLogin)
val Activity.etEmail: AppCompatEditText get() = findViewById(R.id.etEmail)
val Activity.etPassword: AppCompatEditText get() = findViewById(R.id.etPassword)
val Activity.tvForgotPassword: AppCompatTextView get() = findViewById(R.id.tvForgotPassword)

/**
 * Fragment reads are limited to this fragment's view, which keeps them from picking up same-id
 * fields elsewhere. They throw IllegalStateException through requireView() before the view is
 * created or after it is destroyed.
 */
val Fragment.btnFacebook: AppCompatTextView get() = requireView().findViewById(R.id.btnFacebook)
val Fragment.btnGoogle: AppCompatTextView get() = requireView().findViewById(R.id.btnGoogle)
val Fragment.btnLogin: AppCompatTextView get() = requireView().findViewById(R.id.btnLogin)
val Fragment.etEmail: AppCompatEditText get() = requireView().findViewById(R.id.etEmail)
val Fragment.etPassword: AppCompatEditText get() = requireView().findViewById(R.id.etPassword)
val Fragment.tvForgotPassword: AppCompatTextView get() = requireView().findViewById(R.id.tvForgotPassword)
