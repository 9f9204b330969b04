/*
 * Builds one full-size, centre-cropped image view per entry in items and passes taps to
 * onPhotoClick, while the pager decides when pages are created and removed.
 */
package photos

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import app.ui.loadLocalImage
import com.facebook.drawee.drawable.ScalingUtils
import com.facebook.drawee.view.SimpleDraweeView
import de.selreria.app.domain.models.entities.FileModel

/**
 * The profile photos of a user, one page each; a tap on a page reports its position and all items.
 */
class PhotosPagerAdapter(
    private val context: Context,
    private val onPhotoClick: (Int, List<FileModel>) -> Unit
) : PagerAdapter() {

    /**
     * Callers fill this list directly, and getCount reads its size, so notifyDataSetChanged is
     * needed after it changes.
     */
    val items: MutableList<FileModel> = ArrayList()

    override fun getCount(): Int = items.size

    /**
     * The page object returned by instantiateItem is the view itself, so an identity check is
     * enough.
     */
    override fun isViewFromObject(view: View, item: Any): Boolean = view === item

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val imageView = SimpleDraweeView(context)
        imageView.hierarchy.actualImageScaleType = ScalingUtils.ScaleType.CENTER_CROP
        imageView.loadLocalImage(items[position].fileUrl)
        // The tap passes this same list object, not a copy, along with the page position.
        imageView.setOnClickListener { onPhotoClick(position, items) }
        container.addView(imageView, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        return imageView
    }

    override fun destroyItem(container: ViewGroup, position: Int, item: Any) {
        container.removeView(item as View)
    }
}
