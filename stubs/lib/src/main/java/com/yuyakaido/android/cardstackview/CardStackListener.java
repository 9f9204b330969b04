// Stand-in for CardStackView (com.yuyakaido.android:card-stack-view), which is not served here, with only the members the app calls.
package com.yuyakaido.android.cardstackview;

import android.view.View;

/**
 * Told what happens to the cards of a CardStackLayoutManager. This stand-in has no touch dragging
 * and no rewind, so onCardDragging, onCardRewound, onCardCanceled and onCardReleased are never
 * called; they are here because the app's listener overrides them.
 */
public interface CardStackListener {
    default void onCardDragging(Direction direction, float ratio) {}

    /** The top card left the stack; the layout manager's topPosition has already moved past it. */
    default void onCardSwiped(Direction direction) {}

    default void onCardRewound() {}

    default void onCardCanceled() {}

    /** The card at position became the top card (posted after the layout that shows it). */
    default void onCardAppeared(View view, int position) {}

    /** The top card at position is about to leave the stack. */
    default void onCardDisappeared(View view, int position) {}

    default void onCardReleased() {}
}
