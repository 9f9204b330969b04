// Stand-in for the kotlinx.android.synthetic package of layout fragment_splash: views looked up by id.
package kotlinx.android.synthetic.main.fragment_splash

import android.app.Activity
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.Fragment
import de.selreria.app.R

val Activity.ivLogo: AppCompatImageView get() = findViewById(R.id.ivLogo)

val Fragment.ivLogo: AppCompatImageView get() = requireView().findViewById(R.id.ivLogo)
