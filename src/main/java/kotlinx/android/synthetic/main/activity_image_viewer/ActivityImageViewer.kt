// Stand-in for the kotlinx.android.synthetic package of layout activity_image_viewer: views looked up by id.
package kotlinx.android.synthetic.main.activity_image_viewer

import android.app.Activity
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import de.selreria.app.R

val Activity.imageViewPager: ViewPager get() = findViewById(R.id.imageViewPager)

val Fragment.imageViewPager: ViewPager get() = requireView().findViewById(R.id.imageViewPager)
