/*
 * A ViewPager whose swiping can be switched off at runtime through one flag.
 */
package de.selreria.app.other.custom.views

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

class CustomViewPager(context: Context, attrs: AttributeSet) :
    ViewPager(context, attrs) {

    /**
     * When false, touch handling and interception both return false without calling the
     * superclass, so the pager neither swipes nor takes touches from its children.
     */
    var pagingEnabled: Boolean = true

    override fun onTouchEvent(event: MotionEvent): Boolean {
        return pagingEnabled && super.onTouchEvent(event)
    }

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        return pagingEnabled && super.onInterceptTouchEvent(event)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }
}
