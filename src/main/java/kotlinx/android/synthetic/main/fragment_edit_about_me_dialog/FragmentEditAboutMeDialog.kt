// Stand-in for the kotlinx.android.synthetic package of layout fragment_edit_about_me_dialog: views looked up by id.
package kotlinx.android.synthetic.main.fragment_edit_about_me_dialog

import android.app.Activity
import android.widget.Space
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.Fragment
import de.selreria.app.R

/**
 * bottomCountSymbolsSpace is an android.widget.Space, which takes up layout room but draws
 * nothing, so only its size and visibility matter to callers.
 */
val Activity.bottomCountSymbolsSpace: Space get() = findViewById(R.id.bottomCountSymbolsSpace)
val Activity.etAboutMe: AppCompatEditText get() = findViewById(R.id.etAboutMe)
val Activity.ivSave: AppCompatImageView get() = findViewById(R.id.ivSave)

/**
 * Fragment reads use requireView() and throw while this dialog fragment has no view.
 */
val Fragment.bottomCountSymbolsSpace: Space get() = requireView().findViewById(R.id.bottomCountSymbolsSpace)
val Fragment.etAboutMe: AppCompatEditText get() = requireView().findViewById(R.id.etAboutMe)
val Fragment.ivSave: AppCompatImageView get() = requireView().findViewById(R.id.ivSave)
