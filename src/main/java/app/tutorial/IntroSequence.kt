/*
 * Runs a list of tutorial items one at a time on an activity, with counter as the index of the
 * next item to show. showCurrent either shows that item at once, or first smooth-scrolls its
 * container and polls every 50 ms until ScrollHelper reports completion, then shows it. The
 * counter advances only after the show. IntroStepListener reports each finished step and calls
 * postNextStep, which posts a DelayedAction while items remain, or ends through finish once
 * finished and ready are both set.
 */
package app.tutorial

import android.app.Activity
import android.graphics.Point
import android.graphics.Rect
import android.os.Handler
import androidx.recyclerview.widget.RecyclerView
import com.app3null.materialintro.sequence.MaterialIntroSequenceListener
import app.scroll.ScrollCallback
import app.scroll.ScrollHelper
import app.scroll.ScrollRunnable
import app.swipe.TutorialView as MaterialIntroItem

class IntroSequence(val activity: Activity) {

    companion object {
        val instances = ArrayList<IntroSequence>()
        val NONE: IntroSequence? = null
    }

    var counter = 0
    var running = false
    var ready = false
    var finished = false

    var listener: MaterialIntroSequenceListener? = null

    var configs = ArrayList<MaterialIntroItem>()

    private val handler: Handler by lazy { Handler() }

    var stepListener = IntroStepListener(this)

    var delayMillis = 500L


    fun showCurrent() {
        // Requires counter < configs.size, otherwise this indexing throws
        // IndexOutOfBoundsException.
        val config = configs[counter]

        val scrollConfig = config.scrollConfig
        if (scrollConfig != null) {
            val scrollHelper = ScrollHelper(scrollConfig)
            val scrollListener = ScrollCompleteListener(config, this)

            val context = scrollHelper.targetView.context

            // a list target is scrolled to the given child, any other view is centred in its scroll view
            val relativePoint = if (scrollConfig.view is RecyclerView) {

                val recyclerView = scrollConfig.view as RecyclerView
                // Adds the list's y to the child's y and subtracts the container's current
                // scrollY, giving a relative offset for smoothScrollBy. index must be non-null
                // here, or !! throws.
                Point(0, (recyclerView.y + recyclerView.getChildAt(scrollConfig.index!!).y).toInt() - scrollHelper.container.scrollY)
            } else {
                val scrollView = scrollConfig.scrollView
                val view = scrollConfig.view
                val location = Rect()

                view.getDrawingRect(location)
                scrollView.offsetDescendantRectToMyCoords(view, location)

                // Aims to bring the view's top to mid-height, clamped so it never asks for a
                // negative position. Example: top 1200 in an 800 px tall scroll view gives 800;
                // with scrollY 300, the relative move is 500.
                val scrollY = 0.coerceAtLeast(location.top - scrollView.height / 2)

                Point(scrollView.scrollX, scrollY - scrollView.scrollY)
            }


            scrollHelper.container.smoothScrollBy(relativePoint.x, relativePoint.y)

            val pollerRunnable = ScrollRunnable(scrollHelper, ScrollCallback(scrollListener), 50)
            val pollerMs = 50 // how often to poll for scroll position changes.
            scrollHelper.lastScrollY = scrollHelper.container.scrollY
            scrollHelper.container.postDelayed(pollerRunnable, pollerMs.toLong())

        } else {
            config.show(activity)
            counter++
        }
    }

    class ScrollCompleteListener(private val item: MaterialIntroItem, private val sequence: IntroSequence) : ScrollHelper.OnScrollCompleteListener {
        override fun onScrollComplete() {
            item.show(sequence.activity)
            sequence.counter++
        }
    }

    fun postNextStep() {
        if (finished && ready) { //at last
            finish()
        } else if (counter < configs.size) {
            running = true
            handler.post(DelayedAction(this))
        }
    }

    fun finish() {
        finished = true

        // counter points one past the last shown item, so counter 3 hides configs[2] and counter 0
        // hides nothing. Moving counter to configs.size stops postNextStep from posting further
        // steps.
        val index = counter - 1
        counter = configs.size

        if (index >= 0) configs[index].hide()
        listener?.createInitialState()
    }
}
