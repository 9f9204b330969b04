// Stand-in for RangeSeekBar (com.jaygoo.widget:rangeseekbar), which is not served here, with only the members the app calls.
package com.jaygoo.widget;

/** Told of every change of a RangeSeekBar's values, set in code (isFromUser false) or by touch. */
public interface OnRangeChangedListener {
    void onRangeChanged(RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser);

    void onStartTrackingTouch(RangeSeekBar view, boolean isLeft);

    void onStopTrackingTouch(RangeSeekBar view, boolean isLeft);
}
