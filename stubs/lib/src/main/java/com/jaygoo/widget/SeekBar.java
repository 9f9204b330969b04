// Stand-in for RangeSeekBar (com.jaygoo.widget:rangeseekbar), which is not served here, with only the members the app calls.
package com.jaygoo.widget;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.util.TypedValue;

/** The thumb of a RangeSeekBar: its value and how it is drawn. */
public class SeekBar {
    private final RangeSeekBar rangeSeekBar;
    float progress;
    private final int thumbWidth;
    private final int thumbHeight;
    private int thumbResId;
    private Bitmap thumbDrawable;

    SeekBar(RangeSeekBar rangeSeekBar) {
        this.rangeSeekBar = rangeSeekBar;
        int size = Math.round(TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 26f, rangeSeekBar.getResources().getDisplayMetrics()));
        this.thumbWidth = size;
        this.thumbHeight = size;
    }

    public float getProgress() {
        return progress;
    }

    /** getProgress(), under the name the app's code uses. */
    public float e() {
        return getProgress();
    }

    public int getThumbWidth() {
        return thumbWidth;
    }

    public int getThumbHeight() {
        return thumbHeight;
    }

    public int getThumbResId() {
        return thumbResId;
    }

    public void setThumbResId(int thumbResId) {
        this.thumbResId = thumbResId;
    }

    /** The picture drawn as the thumb (thumbWidth x thumbHeight); null draws a plain circle. */
    public Bitmap getThumbDrawable() {
        return thumbDrawable;
    }

    public void setThumbDrawable(Bitmap thumbDrawable) {
        this.thumbDrawable = thumbDrawable;
        rangeSeekBar.invalidate();
    }

    /** The resources of the bar's context, or null without a context. */
    public Resources resourcesOrNull() {
        return rangeSeekBar.getContext() == null ? null : rangeSeekBar.getResources();
    }
}
