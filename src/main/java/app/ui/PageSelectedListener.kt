/*
 * Pager listener that ignores scrolling and passes only each newly selected page position to the
 * supplied callback.
 */
package app.ui

import androidx.viewpager.widget.ViewPager

class PageSelectedListener(private val callback: (Int) -> Unit) : ViewPager.OnPageChangeListener {
    override fun onPageScrollStateChanged(state: Int) {
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
    }

    override fun onPageSelected(position: Int) {
        callback(position)
    }
}
