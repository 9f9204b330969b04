// Stand-in for the kotlinx.android.synthetic package of layout fragment_edit_gender_dialog: views looked up by id.
package kotlinx.android.synthetic.main.fragment_edit_gender_dialog

import android.app.Activity
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment
import de.selreria.app.R

/**
 * Male and female controls come in parallel sets of an icon, a LinearLayout row and a text view
 * each. Every view is looked up separately by its own id, and no shared container is exposed here.
 */
val Activity.ivFemaleIcon: AppCompatImageView get() = findViewById(R.id.ivFemaleIcon)
val Activity.ivMaleIcon: AppCompatImageView get() = findViewById(R.id.ivMaleIcon)
val Activity.ivSave: AppCompatImageView get() = findViewById(R.id.ivSave)
/**
 * lrFemaleCheck and lrMaleCheck are typed as LinearLayout, so changing the layout to another
 * container makes the read throw ClassCastException.
 */
val Activity.lrFemaleCheck: LinearLayout get() = findViewById(R.id.lrFemaleCheck)
val Activity.lrMaleCheck: LinearLayout get() = findViewById(R.id.lrMaleCheck)
val Activity.tvFemaleCheck: AppCompatTextView get() = findViewById(R.id.tvFemaleCheck)
val Activity.tvMaleCheck: AppCompatTextView get() = findViewById(R.id.tvMaleCheck)

/**
 * Fragment versions search the fragment's own view through requireView(), which throws when the
 * view is absent.
 */
val Fragment.ivFemaleIcon: AppCompatImageView get() = requireView().findViewById(R.id.ivFemaleIcon)
val Fragment.ivMaleIcon: AppCompatImageView get() = requireView().findViewById(R.id.ivMaleIcon)
val Fragment.ivSave: AppCompatImageView get() = requireView().findViewById(R.id.ivSave)
val Fragment.lrFemaleCheck: LinearLayout get() = requireView().findViewById(R.id.lrFemaleCheck)
val Fragment.lrMaleCheck: LinearLayout get() = requireView().findViewById(R.id.lrMaleCheck)
val Fragment.tvFemaleCheck: AppCompatTextView get() = requireView().findViewById(R.id.tvFemaleCheck)
val Fragment.tvMaleCheck: AppCompatTextView get() = requireView().findViewById(R.id.tvMaleCheck)
