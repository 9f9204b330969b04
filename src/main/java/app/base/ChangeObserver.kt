/*
 * One Observer type serves two kinds of observer, told apart by the kind tag that each public
 * constructor sets. The fragment is kept only as Any.
 */
package app.base

import android.view.View
import androidx.lifecycle.Observer
import com.yuyakaido.android.cardstackview.CardStackLayoutManager
import com.yuyakaido.android.cardstackview.CardStackView
import de.selreria.app.R
import de.selreria.app.presentation.home.matching.MatchingFragment

/**
 * Shared observer: renders each new state of a [BaseBottomSheetFragment],
 * or moves the card stack of a [MatchingFragment] on to the next card.
 */
class ChangeObserver private constructor(
    private val kind: Int,
    private val observer: Any
) : Observer<Any> {

    /**
     * Kind 1 ignores the new value and only advances the cards.
     */
    constructor(observer: MatchingFragment) : this(1, observer)

    constructor(observer: BaseBottomSheetFragment<*, *>) : this(0, observer)

    override fun onChanged(t: Any) {
        when (kind) {
            0 -> {
                // The cast is unchecked because the fragment's state type is not known at runtime;
                // the value is passed on as it is.
                @Suppress("UNCHECKED_CAST")
                (observer as BaseBottomSheetFragment<Any, *>).renderState(t)
            }
            else -> {
                val matchingFragment = observer as MatchingFragment
                val cardStack =
                    matchingFragment.view?.findViewById<View>(R.id.csvMatching) as CardStackView?
                val manager =
                    (matchingFragment.view?.findViewById<View>(R.id.csvMatching) as CardStackView).layoutManager as CardStackLayoutManager
                // Scrolls one card past the current top, e.g. from top position 3 to position 4.
                cardStack!!.scrollToPosition(manager.topPosition + 1)
            }
        }
    }
}
