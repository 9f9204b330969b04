// Stand-in for CardStackView (com.yuyakaido.android:card-stack-view), which is not served here, with only the members the app calls.
package com.yuyakaido.android.cardstackview;

/** How cards may leave the stack; CardStackSetting.swipeMode holds the ordinal. */
public enum SwipeableMethod {
    AutomaticAndManual,
    Automatic,
    Manual,
    None;

    public boolean canSwipeAutomatically() {
        return this == AutomaticAndManual || this == Automatic;
    }

    /** The method with this ordinal; an unknown ordinal counts as AutomaticAndManual. */
    static SwipeableMethod of(int ordinal) {
        SwipeableMethod[] all = values();
        return ordinal >= 0 && ordinal < all.length ? all[ordinal] : AutomaticAndManual;
    }
}
