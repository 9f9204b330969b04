// Stand-in for the kotlinx.android.synthetic package of layout fragment_search_settings: views looked up by id.
package kotlinx.android.synthetic.main.fragment_search_settings

import android.app.Activity
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment
import com.jaygoo.widget.RangeSeekBar
import com.shawnlin.numberpicker.NumberPicker
import de.selreria.app.R
import de.selreria.app.other.custom.views.CustomToolbarView
import de.selreria.app.other.custom.views.SwitchButton

/**
 * btnLocation, sbRadius and tvRadius have the same names and types as in the fragment_radar
 * package, and npAgeFrom and npAgeTo match fragment_registration_second_step. Their bodies are
 * identical, so these packages differ only in which other names they bring along, and importing
 * two of them by simple name makes the shared names ambiguous.
 */
val Activity.btnLocation: AppCompatTextView get() = findViewById(R.id.btnLocation)
val Activity.btnSelectTags: AppCompatTextView get() = findViewById(R.id.btnSelectTags)
val Activity.npAgeFrom: NumberPicker get() = findViewById(R.id.npAgeFrom)
val Activity.npAgeTo: NumberPicker get() = findViewById(R.id.npAgeTo)
/**
 * sbLocation, sbMan, sbTags and sbWoman are SwitchButton, while sbRadius is a RangeSeekBar. The sb
 * prefix does not fix the type, so check the declared type before calling methods on one.
 */
val Activity.sbLocation: SwitchButton get() = findViewById(R.id.sbLocation)
val Activity.sbMan: SwitchButton get() = findViewById(R.id.sbMan)
val Activity.sbRadius: RangeSeekBar get() = findViewById(R.id.sbRadius)
val Activity.sbTags: SwitchButton get() = findViewById(R.id.sbTags)
val Activity.sbWoman: SwitchButton get() = findViewById(R.id.sbWoman)
val Activity.toolbar: CustomToolbarView get() = findViewById(R.id.toolbar)
val Activity.tvRadius: AppCompatTextView get() = findViewById(R.id.tvRadius)

/**
 * Each Fragment getter calls requireView first. Reading any of them inside onCreateView before it
 * returns, or after onDestroyView, throws.
 */
val Fragment.btnLocation: AppCompatTextView get() = requireView().findViewById(R.id.btnLocation)
val Fragment.btnSelectTags: AppCompatTextView get() = requireView().findViewById(R.id.btnSelectTags)
val Fragment.npAgeFrom: NumberPicker get() = requireView().findViewById(R.id.npAgeFrom)
val Fragment.npAgeTo: NumberPicker get() = requireView().findViewById(R.id.npAgeTo)
val Fragment.sbLocation: SwitchButton get() = requireView().findViewById(R.id.sbLocation)
val Fragment.sbMan: SwitchButton get() = requireView().findViewById(R.id.sbMan)
val Fragment.sbRadius: RangeSeekBar get() = requireView().findViewById(R.id.sbRadius)
val Fragment.sbTags: SwitchButton get() = requireView().findViewById(R.id.sbTags)
val Fragment.sbWoman: SwitchButton get() = requireView().findViewById(R.id.sbWoman)
val Fragment.toolbar: CustomToolbarView get() = requireView().findViewById(R.id.toolbar)
val Fragment.tvRadius: AppCompatTextView get() = requireView().findViewById(R.id.tvRadius)
