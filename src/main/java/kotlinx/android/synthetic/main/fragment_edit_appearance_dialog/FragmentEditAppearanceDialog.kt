// Stand-in for the kotlinx.android.synthetic package of layout fragment_edit_appearance_dialog: views looked up by id.
package kotlinx.android.synthetic.main.fragment_edit_appearance_dialog

import android.app.Activity
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.Fragment
import com.shawnlin.numberpicker.NumberPicker
import de.selreria.app.R

/**
 * ivSave shares its id with the about-me and gender dialogs, so Activity-level reads find
 * whichever of those views comes first in the window.
 */
val Activity.ivSave: AppCompatImageView get() = findViewById(R.id.ivSave)
val Activity.npFigure: NumberPicker get() = findViewById(R.id.npFigure)
val Activity.npHeight: NumberPicker get() = findViewById(R.id.npHeight)

/**
 * The Fragment getters, including both number pickers, depend on requireView() and fail with
 * IllegalStateException outside the fragment's view lifetime.
 */
val Fragment.ivSave: AppCompatImageView get() = requireView().findViewById(R.id.ivSave)
val Fragment.npFigure: NumberPicker get() = requireView().findViewById(R.id.npFigure)
val Fragment.npHeight: NumberPicker get() = requireView().findViewById(R.id.npHeight)
