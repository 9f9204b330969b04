// Stand-in for CardStackView (com.yuyakaido.android:card-stack-view), which is not served here, with only the members the app calls.
package com.yuyakaido.android.cardstackview.internal;

/** The state of one CardStackLayoutManager (its field h). */
public class CardStackState {
    /** The adapter position of the top card; equals the item count once every card is gone. */
    public int topPosition = 0;
}
