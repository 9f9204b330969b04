// Stand-in for the kotlinx.android.synthetic package of layout fragment_registration_second_step: views looked up by id.
package kotlinx.android.synthetic.main.fragment_registration_second_step

import android.app.Activity
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment
import com.shawnlin.numberpicker.NumberPicker
import de.selreria.app.R

/**
 * These getters read whatever content view the activity has at the moment of the call. If this
 * layout is not part of it, the lookup misses even though the id constant exists in R, and the
 * non-null type makes that miss an exception.
 */
val Activity.flStep: FrameLayout get() = findViewById(R.id.flStep)
val Activity.ivAgeFromCheck: AppCompatImageView get() = findViewById(R.id.ivAgeFromCheck)
val Activity.ivAgeToCheck: AppCompatImageView get() = findViewById(R.id.ivAgeToCheck)
val Activity.ivBack: AppCompatImageView get() = findViewById(R.id.ivBack)
val Activity.ivBothCheck: AppCompatImageView get() = findViewById(R.id.ivBothCheck)
val Activity.ivFemaleCheck: AppCompatImageView get() = findViewById(R.id.ivFemaleCheck)
val Activity.ivMaleCheck: AppCompatImageView get() = findViewById(R.id.ivMaleCheck)
/**
 * ivNext and pbStep have identical bodies in the fragment_registration_first_step package, both
 * reading R.id.ivNext and R.id.pbStep. Either import therefore finds the same view in whatever
 * hierarchy is searched.
 */
val Activity.ivNext: AppCompatImageView get() = findViewById(R.id.ivNext)
/**
 * npAgeFrom and npAgeTo are separate lookups with no link between them. Any rule relating the two
 * values has to be kept by the caller.
 */
val Activity.npAgeFrom: NumberPicker get() = findViewById(R.id.npAgeFrom)
val Activity.npAgeTo: NumberPicker get() = findViewById(R.id.npAgeTo)
val Activity.pbStep: ProgressBar get() = findViewById(R.id.pbStep)
val Activity.tvBothCheck: AppCompatTextView get() = findViewById(R.id.tvBothCheck)
val Activity.tvFemaleCheck: AppCompatTextView get() = findViewById(R.id.tvFemaleCheck)
val Activity.tvMaleCheck: AppCompatTextView get() = findViewById(R.id.tvMaleCheck)

/**
 * requireView returns the root created in onCreateView, so these lookups cover only the fragment's
 * inflated layout. Reading one from a callback that outlives the view, such as a delayed task that
 * runs after onDestroyView, throws IllegalStateException.
 */
val Fragment.flStep: FrameLayout get() = requireView().findViewById(R.id.flStep)
val Fragment.ivAgeFromCheck: AppCompatImageView get() = requireView().findViewById(R.id.ivAgeFromCheck)
val Fragment.ivAgeToCheck: AppCompatImageView get() = requireView().findViewById(R.id.ivAgeToCheck)
val Fragment.ivBack: AppCompatImageView get() = requireView().findViewById(R.id.ivBack)
val Fragment.ivBothCheck: AppCompatImageView get() = requireView().findViewById(R.id.ivBothCheck)
val Fragment.ivFemaleCheck: AppCompatImageView get() = requireView().findViewById(R.id.ivFemaleCheck)
val Fragment.ivMaleCheck: AppCompatImageView get() = requireView().findViewById(R.id.ivMaleCheck)
val Fragment.ivNext: AppCompatImageView get() = requireView().findViewById(R.id.ivNext)
val Fragment.npAgeFrom: NumberPicker get() = requireView().findViewById(R.id.npAgeFrom)
val Fragment.npAgeTo: NumberPicker get() = requireView().findViewById(R.id.npAgeTo)
val Fragment.pbStep: ProgressBar get() = requireView().findViewById(R.id.pbStep)
val Fragment.tvBothCheck: AppCompatTextView get() = requireView().findViewById(R.id.tvBothCheck)
val Fragment.tvFemaleCheck: AppCompatTextView get() = requireView().findViewById(R.id.tvFemaleCheck)
val Fragment.tvMaleCheck: AppCompatTextView get() = requireView().findViewById(R.id.tvMaleCheck)
