// Stand-in for the kotlinx.android.synthetic package of layout fragment_premium_services: views looked up by id.
package kotlinx.android.synthetic.main.fragment_premium_services

import android.app.Activity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import de.selreria.app.R
import de.selreria.app.other.custom.views.CustomToolbarView

/**
 * toolbar has the same id as in the account settings layout, so importing both packages into one
 * file makes the name ambiguous.
 */
val Activity.rvSubscriptions: RecyclerView get() = findViewById(R.id.rvSubscriptions)
val Activity.toolbar: CustomToolbarView get() = findViewById(R.id.toolbar)

/**
 * Fragment reads go through requireView() and fail when the fragment has no view.
 */
val Fragment.rvSubscriptions: RecyclerView get() = requireView().findViewById(R.id.rvSubscriptions)
val Fragment.toolbar: CustomToolbarView get() = requireView().findViewById(R.id.toolbar)
