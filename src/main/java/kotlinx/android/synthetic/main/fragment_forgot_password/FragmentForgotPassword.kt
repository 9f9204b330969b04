// Stand-in for the kotlinx.android.synthetic package of layout fragment_forgot_password: views looked up by id.
package kotlinx.android.synthetic.main.fragment_forgot_password

import android.app.Activity
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment
import de.selreria.app.R

val Activity.btnRestore: AppCompatTextView get() = findViewById(R.id.btnRestore)
val Activity.etEmail: AppCompatEditText get() = findViewById(R.id.etEmail)

val Fragment.btnRestore: AppCompatTextView get() = requireView().findViewById(R.id.btnRestore)
val Fragment.etEmail: AppCompatEditText get() = requireView().findViewById(R.id.etEmail)
