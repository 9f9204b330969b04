// Stand-in for the kotlinx.android.synthetic package of layout fragment_finish_slider: views looked up by id.
package kotlinx.android.synthetic.main.fragment_finish_slider

import android.app.Activity
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment
import de.selreria.app.R

val Activity.btnNext: AppCompatTextView get() = findViewById(R.id.btnNext)
val Activity.tvWelcomeSecond: AppCompatTextView get() = findViewById(R.id.tvWelcomeSecond)

val Fragment.btnNext: AppCompatTextView get() = requireView().findViewById(R.id.btnNext)
val Fragment.tvWelcomeSecond: AppCompatTextView get() = requireView().findViewById(R.id.tvWelcomeSecond)
