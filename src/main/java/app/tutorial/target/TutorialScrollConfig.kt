package app.tutorial.target

import android.view.View
import android.widget.ScrollView

/**
 * Scrolls scrollView so that view is in sight before its step shows. When view is a RecyclerView,
 * index picks the child to bring into sight.
 */
class TutorialScrollConfig(
    val scrollView: ScrollView,
    val view: View,
    val index: Int? = null
)
