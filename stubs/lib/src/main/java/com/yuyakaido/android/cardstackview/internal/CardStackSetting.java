// Stand-in for CardStackView (com.yuyakaido.android:card-stack-view), which is not served here, with only the members the app calls.
package com.yuyakaido.android.cardstackview.internal;

import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import com.yuyakaido.android.cardstackview.Direction;
import com.yuyakaido.android.cardstackview.SwipeAnimationSetting;

import java.util.List;

/** The settings of one CardStackLayoutManager (its field g). */
public class CardStackSetting {
    /** How many cards are laid out, the top one included. */
    public int visibleCount = 3;
    /** Each card behind the top one is scaled by 1 - index * (1 - scaleInterval). */
    public float scaleInterval = 0.95f;
    /** Each card behind the top one is moved down by index * translationInterval dp. */
    public float translationInterval = 8f;
    /** The directions a card may leave in; kept for the app, swipe() takes its own direction. */
    public List<Direction> direction = Direction.HORIZONTAL;
    public boolean isSwipeableHorizontal = true;
    public boolean isSwipeableVertical = true;
    /** The ordinal of a SwipeableMethod: swipe() and scrollToPosition work for 0 and 1 only. */
    public int swipeMode = 0;
    /** Kept for the app; swipes here are immediate, so nothing is interpolated. */
    public Interpolator interpolator = new LinearInterpolator();
    public SwipeAnimationSetting swipeAnimationSetting = new SwipeAnimationSetting.Builder().build();
}
