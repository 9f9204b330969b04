// Stand-in for the kotlinx.android.synthetic package of layout fragment_registration_third_step: views looked up by id.
package kotlinx.android.synthetic.main.fragment_registration_third_step

import android.app.Activity
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.Group
import androidx.fragment.app.Fragment
import de.selreria.app.R
import de.selreria.app.other.custom.views.SwitchButton

/**
 * A view stored in a local stays that same instance, while reading the property again searches the
 * current hierarchy; this matters if the content view is replaced. baseRegistrationGroup is a
 * ConstraintLayout Group: hiding it hides each view it references, and views outside its reference
 * list keep their own visibility.
 */
val Activity.baseRegistrationGroup: Group get() = findViewById(R.id.baseRegistrationGroup)
val Activity.btnFacebook: AppCompatTextView get() = findViewById(R.id.btnFacebook)
val Activity.btnGoogle: AppCompatTextView get() = findViewById(R.id.btnGoogle)
val Activity.btnRegistration: AppCompatTextView get() = findViewById(R.id.btnRegistration)
/**
 * etEmail, etPassword, etPasswordConfirm and etUserName are read separately. These getters do no
 * validation or comparison, so any check between the password fields lives in the calling code.
 */
val Activity.etEmail: AppCompatEditText get() = findViewById(R.id.etEmail)
val Activity.etPassword: AppCompatEditText get() = findViewById(R.id.etPassword)
val Activity.etPasswordConfirm: AppCompatEditText get() = findViewById(R.id.etPasswordConfirm)
val Activity.etUserName: AppCompatEditText get() = findViewById(R.id.etUserName)
/**
 * SwitchButton is a class of this app. The getter only casts to it, so the view under R.id.sbTerms
 * must be that class or a subclass.
 */
val Activity.sbTerms: SwitchButton get() = findViewById(R.id.sbTerms)
val Activity.tvEmailError: AppCompatTextView get() = findViewById(R.id.tvEmailError)
val Activity.tvPasswordConfirmError: AppCompatTextView get() = findViewById(R.id.tvPasswordConfirmError)
val Activity.tvPasswordError: AppCompatTextView get() = findViewById(R.id.tvPasswordError)
val Activity.tvTermsOfUse: AppCompatTextView get() = findViewById(R.id.tvTermsOfUse)
val Activity.tvUserNameError: AppCompatTextView get() = findViewById(R.id.tvUserNameError)

/**
 * Fragment versions limit the search to requireView(). An id that also appears in the hosting
 * activity's own layout still resolves to the fragment's copy here, while the Activity version
 * returns whichever match the window search reaches first.
 */
val Fragment.baseRegistrationGroup: Group get() = requireView().findViewById(R.id.baseRegistrationGroup)
val Fragment.btnFacebook: AppCompatTextView get() = requireView().findViewById(R.id.btnFacebook)
val Fragment.btnGoogle: AppCompatTextView get() = requireView().findViewById(R.id.btnGoogle)
val Fragment.btnRegistration: AppCompatTextView get() = requireView().findViewById(R.id.btnRegistration)
val Fragment.etEmail: AppCompatEditText get() = requireView().findViewById(R.id.etEmail)
val Fragment.etPassword: AppCompatEditText get() = requireView().findViewById(R.id.etPassword)
val Fragment.etPasswordConfirm: AppCompatEditText get() = requireView().findViewById(R.id.etPasswordConfirm)
val Fragment.etUserName: AppCompatEditText get() = requireView().findViewById(R.id.etUserName)
val Fragment.sbTerms: SwitchButton get() = requireView().findViewById(R.id.sbTerms)
val Fragment.tvEmailError: AppCompatTextView get() = requireView().findViewById(R.id.tvEmailError)
val Fragment.tvPasswordConfirmError: AppCompatTextView get() = requireView().findViewById(R.id.tvPasswordConfirmError)
val Fragment.tvPasswordError: AppCompatTextView get() = requireView().findViewById(R.id.tvPasswordError)
val Fragment.tvTermsOfUse: AppCompatTextView get() = requireView().findViewById(R.id.tvTermsOfUse)
val Fragment.tvUserNameError: AppCompatTextView get() = requireView().findViewById(R.id.tvUserNameError)
