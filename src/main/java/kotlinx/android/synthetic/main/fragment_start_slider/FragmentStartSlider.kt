// Stand-in for the kotlinx.android.synthetic package of layout fragment_start_slider: views looked up by id.
package kotlinx.android.synthetic.main.fragment_start_slider

import android.app.Activity
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment
import de.selreria.app.R

val Activity.tvWelcomeSecond: AppCompatTextView get() = findViewById(R.id.tvWelcomeSecond)

val Fragment.tvWelcomeSecond: AppCompatTextView get() = requireView().findViewById(R.id.tvWelcomeSecond)
