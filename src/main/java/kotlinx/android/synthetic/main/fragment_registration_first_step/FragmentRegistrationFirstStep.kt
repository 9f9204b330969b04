// Stand-in for the kotlinx.android.synthetic package of layout fragment_registration_first_step: views looked up by id.
package kotlinx.android.synthetic.main.fragment_registration_first_step

import android.app.Activity
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment
import com.shawnlin.numberpicker.NumberPicker
import de.selreria.app.R

/**
 * btnLocation is also declared in the fragment_radar and fragment_search_settings packages. A file
 * that imports two of them by simple name gets an ambiguity, so one of them must be aliased or
 * qualified.
 */
val Activity.btnLocation: AppCompatTextView get() = findViewById(R.id.btnLocation)
val Activity.ivAgeCheck: AppCompatImageView get() = findViewById(R.id.ivAgeCheck)
val Activity.ivFemale: AppCompatImageView get() = findViewById(R.id.ivFemale)
val Activity.ivMale: AppCompatImageView get() = findViewById(R.id.ivMale)
val Activity.ivNext: AppCompatImageView get() = findViewById(R.id.ivNext)
/**
 * The generic findViewById result is cast to the declared type at the access, so if a view of
 * another class holds this id, the access fails with ClassCastException.
 */
val Activity.npAge: NumberPicker get() = findViewById(R.id.npAge)
val Activity.pbStep: ProgressBar get() = findViewById(R.id.pbStep)
val Activity.tvFemale: AppCompatTextView get() = findViewById(R.id.tvFemale)
val Activity.tvMale: AppCompatTextView get() = findViewById(R.id.tvMale)

/**
 * Activity and Fragment versions of the same name coexist because their receivers differ. Inside a
 * Fragment subclass the Fragment version is chosen, and it searches only the fragment's own view.
 */
val Fragment.btnLocation: AppCompatTextView get() = requireView().findViewById(R.id.btnLocation)
val Fragment.ivAgeCheck: AppCompatImageView get() = requireView().findViewById(R.id.ivAgeCheck)
val Fragment.ivFemale: AppCompatImageView get() = requireView().findViewById(R.id.ivFemale)
val Fragment.ivMale: AppCompatImageView get() = requireView().findViewById(R.id.ivMale)
val Fragment.ivNext: AppCompatImageView get() = requireView().findViewById(R.id.ivNext)
val Fragment.npAge: NumberPicker get() = requireView().findViewById(R.id.npAge)
val Fragment.pbStep: ProgressBar get() = requireView().findViewById(R.id.pbStep)
val Fragment.tvFemale: AppCompatTextView get() = requireView().findViewById(R.id.tvFemale)
val Fragment.tvMale: AppCompatTextView get() = requireView().findViewById(R.id.tvMale)
