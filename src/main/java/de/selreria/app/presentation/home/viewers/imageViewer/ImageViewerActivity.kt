/*
 * Shows a swipeable pager of images whose paths arrive as a string-array extra, opening it at the
 * page given by the position extra.
 */
package de.selreria.app.presentation.home.viewers.imageViewer

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import de.selreria.app.R
import gallery.ImagePagerAdapter
import kotlinx.android.synthetic.main.activity_image_viewer.*

class ImageViewerActivity : AppCompatActivity() {

    private lateinit var adapter: ImagePagerAdapter
    private lateinit var paths : List<String>
    private var currentPosition = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_image_viewer)
        if (intent.extras == null) finish()
        // A missing images_path extra gives an empty list, so the pager just has no pages.
        paths = if(intent.getStringArrayExtra("images_path")!=null)
            intent.getStringArrayExtra("images_path")!!.toList() else listOf()
        currentPosition = intent.getIntExtra("current_position",0)
        adapter = ImagePagerAdapter(this, paths)
        imageViewPager.adapter = adapter
        // Set after the adapter is attached, so the pager already has its pages to select from.
        imageViewPager.currentItem = currentPosition
    }
}
