// Stand-in for the kotlinx.android.synthetic package of layout fragment_slider: views looked up by id.
package kotlinx.android.synthetic.main.fragment_slider

import android.app.Activity
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import de.selreria.app.R

val Activity.pager_tab_layout: TabLayout get() = findViewById(R.id.pager_tab_layout)
val Activity.viewPager: ViewPager get() = findViewById(R.id.viewPager)

val Fragment.pager_tab_layout: TabLayout get() = requireView().findViewById(R.id.pager_tab_layout)
val Fragment.viewPager: ViewPager get() = requireView().findViewById(R.id.viewPager)
