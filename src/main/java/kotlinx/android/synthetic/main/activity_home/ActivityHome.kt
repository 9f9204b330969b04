// Stand-in for the kotlinx.android.synthetic package of layout activity_home: views looked up by id.
package kotlinx.android.synthetic.main.activity_home

import android.app.Activity
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentContainerView
import de.selreria.app.R

val Activity.bottomMenu: FrameLayout get() = findViewById(R.id.bottomMenu)
val Activity.container: FragmentContainerView get() = findViewById(R.id.container)

val Fragment.bottomMenu: FrameLayout get() = requireView().findViewById(R.id.bottomMenu)
val Fragment.container: FragmentContainerView get() = requireView().findViewById(R.id.container)
