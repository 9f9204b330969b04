// Stand-in for the kotlinx.android.synthetic package of layout fragment_match_confirm: views looked up by id.
package kotlinx.android.synthetic.main.fragment_match_confirm

import android.app.Activity
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment
import com.facebook.drawee.view.SimpleDraweeView
import de.selreria.app.R

/**
 * btnBack is also an id in the premium options dialog, and the Activity getter returns the first
 * view with that id in the whole window.
 */
val Activity.btnBack: AppCompatTextView get() = findViewById(R.id.btnBack)
val Activity.btnStartChat: AppCompatTextView get() = findViewById(R.id.btnStartChat)
/**
 * ivLeftUser and ivRightUser are Fresco SimpleDraweeView instances. They pair with tvLeftUserInfo
 * and tvRightUserInfo only by naming, since these lookups do no grouping.
 */
val Activity.ivLeftUser: SimpleDraweeView get() = findViewById(R.id.ivLeftUser)
val Activity.ivRightUser: SimpleDraweeView get() = findViewById(R.id.ivRightUser)
val Activity.tvLeftUserInfo: AppCompatTextView get() = findViewById(R.id.tvLeftUserInfo)
val Activity.tvRightUserInfo: AppCompatTextView get() = findViewById(R.id.tvRightUserInfo)

/**
 * Fragment getters are valid only while requireView() has a view to return, and each read repeats
 * the subtree search.
 */
val Fragment.btnBack: AppCompatTextView get() = requireView().findViewById(R.id.btnBack)
val Fragment.btnStartChat: AppCompatTextView get() = requireView().findViewById(R.id.btnStartChat)
val Fragment.ivLeftUser: SimpleDraweeView get() = requireView().findViewById(R.id.ivLeftUser)
val Fragment.ivRightUser: SimpleDraweeView get() = requireView().findViewById(R.id.ivRightUser)
val Fragment.tvLeftUserInfo: AppCompatTextView get() = requireView().findViewById(R.id.tvLeftUserInfo)
val Fragment.tvRightUserInfo: AppCompatTextView get() = requireView().findViewById(R.id.tvRightUserInfo)
