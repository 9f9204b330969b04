// Stand-in for the kotlinx.android.synthetic package of layout fragment_my_profile: views looked up by id.
package kotlinx.android.synthetic.main.fragment_my_profile

import android.app.Activity
import android.view.View
import android.widget.ScrollView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import de.selreria.app.R
import de.selreria.app.other.custom.views.AddPictureView

/**
 * The six picture slots apv1 to apv6 each have a separate id and getter, with no indexed access.
 * Code working over all slots must list them, as in listOf(apv1, apv2, apv3, apv4, apv5, apv6),
 * which performs six lookups.
 */
val Activity.apv1: AddPictureView get() = findViewById(R.id.apv1)
val Activity.apv2: AddPictureView get() = findViewById(R.id.apv2)
val Activity.apv3: AddPictureView get() = findViewById(R.id.apv3)
val Activity.apv4: AddPictureView get() = findViewById(R.id.apv4)
val Activity.apv5: AddPictureView get() = findViewById(R.id.apv5)
val Activity.apv6: AddPictureView get() = findViewById(R.id.apv6)
/**
 * rvProfileSettings returns the RecyclerView itself, and it shows no items until the caller
 * attaches an adapter.
 */
val Activity.rvProfileSettings: RecyclerView get() = findViewById(R.id.rvProfileSettings)
val Activity.svMyProfile: ScrollView get() = findViewById(R.id.svMyProfile)
/**
 * viewMyTags is typed only as View, so anything more specific needs a cast by the caller.
 */
val Activity.viewMyTags: View get() = findViewById(R.id.viewMyTags)

/**
 * Fragment getters search this fragment's view through requireView() and throw when it does not
 * exist.
 */
val Fragment.apv1: AddPictureView get() = requireView().findViewById(R.id.apv1)
val Fragment.apv2: AddPictureView get() = requireView().findViewById(R.id.apv2)
val Fragment.apv3: AddPictureView get() = requireView().findViewById(R.id.apv3)
val Fragment.apv4: AddPictureView get() = requireView().findViewById(R.id.apv4)
val Fragment.apv5: AddPictureView get() = requireView().findViewById(R.id.apv5)
val Fragment.apv6: AddPictureView get() = requireView().findViewById(R.id.apv6)
val Fragment.rvProfileSettings: RecyclerView get() = requireView().findViewById(R.id.rvProfileSettings)
val Fragment.svMyProfile: ScrollView get() = requireView().findViewById(R.id.svMyProfile)
val Fragment.viewMyTags: View get() = requireView().findViewById(R.id.viewMyTags)
