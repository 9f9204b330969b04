// Stand-in for RangeSeekBar (com.jaygoo.widget:rangeseekbar), which is not served here, with only the members the app calls.
package com.jaygoo.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A bar holding a value between min and max, moved by dragging its thumb or set in code. Every
 * caller here uses a single value, so this stand-in has one thumb, the left one; the listener
 * gets max as the right value.
 */
public class RangeSeekBar extends View {
    private float minProgress = 0f;
    private float maxProgress = 100f;
    private final SeekBar leftSeekBar;
    private OnRangeChangedListener listener;
    private boolean tracking;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public RangeSeekBar(Context context) {
        this(context, null);
    }

    public RangeSeekBar(Context context, AttributeSet attrs) {
        // The attrs reach only View here, so XML attributes that the library's RangeSeekBar reads
        // for its mode, bounds and colours have no effect. The bounds stay 0 to 100 until
        // setRange, and the track colours are fixed in onDraw.
        super(context, attrs);
        leftSeekBar = new SeekBar(this);
    }

    public SeekBar getLeftSeekBar() {
        return leftSeekBar;
    }

    public void setOnRangeChangedListener(OnRangeChangedListener listener) {
        this.listener = listener;
    }

    /**
     * Sets the bounds and moves the value inside them. minInterval keeps two thumbs apart; with
     * one thumb it has nothing to do and is not checked.
     */
    public void setRange(float min, float max, float minInterval) {
        if (max <= min) throw new IllegalArgumentException("setRange() max must be greater than min !");
        minProgress = min;
        maxProgress = max;
        setValue(leftSeekBar.progress, false);
    }

    /** setRange(min, max, minInterval), under the name the app's code uses. */
    public void h(float min, float max, float minInterval) {
        setRange(min, max, minInterval);
    }

    public void setProgress(float value) {
        setValue(value, false);
    }

    public void setProgress(int value) {
        setProgress((float) value);
    }

    private void setValue(float value, boolean fromUser) {
        leftSeekBar.progress = Math.max(minProgress, Math.min(maxProgress, value));
        invalidate();
        if (listener != null) listener.onRangeChanged(this, leftSeekBar.progress, maxProgress, fromUser);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = resolveSize(leftSeekBar.getThumbHeight() + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), height);
    }

    private float trackStart() {
        return getPaddingLeft() + leftSeekBar.getThumbWidth() / 2f;
    }

    private float trackEnd() {
        return getWidth() - getPaddingRight() - leftSeekBar.getThumbWidth() / 2f;
    }

    private float thumbX() {
        float fraction = (leftSeekBar.progress - minProgress) / (maxProgress - minProgress);
        return trackStart() + fraction * (trackEnd() - trackStart());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        float x = thumbX();
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(leftSeekBar.getThumbHeight() / 8f);
        paint.setColor(Color.LTGRAY);
        canvas.drawLine(trackStart(), cy, trackEnd(), cy, paint);
        paint.setColor(isEnabled() ? Color.rgb(233, 30, 99) : Color.GRAY);
        canvas.drawLine(trackStart(), cy, x, cy, paint);
        if (leftSeekBar.getThumbDrawable() != null) {
            canvas.drawBitmap(leftSeekBar.getThumbDrawable(),
                    x - leftSeekBar.getThumbWidth() / 2f, cy - leftSeekBar.getThumbHeight() / 2f, null);
        } else {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.WHITE);
            canvas.drawCircle(x, cy, leftSeekBar.getThumbWidth() / 2f, paint);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(2f);
            paint.setColor(Color.GRAY);
            canvas.drawCircle(x, cy, leftSeekBar.getThumbWidth() / 2f - 1f, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) return false;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                tracking = true;
                if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
                if (listener != null) listener.onStartTrackingTouch(this, true);
                setValue(valueAt(event.getX()), true);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (tracking) setValue(valueAt(event.getX()), true);
                return tracking;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (!tracking) return false;
                tracking = false;
                if (event.getActionMasked() == MotionEvent.ACTION_UP) setValue(valueAt(event.getX()), true);
                if (listener != null) listener.onStopTrackingTouch(this, true);
                return true;
            default:
                return tracking;
        }
    }

    private float valueAt(float x) {
        float width = trackEnd() - trackStart();
        float fraction = width <= 0 ? 0f : (x - trackStart()) / width;
        return minProgress + Math.max(0f, Math.min(1f, fraction)) * (maxProgress - minProgress);
    }
}
