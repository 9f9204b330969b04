// Stand-in for CardStackView (com.yuyakaido.android:card-stack-view), which is not served here, with only the members the app calls.
package com.yuyakaido.android.cardstackview;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.yuyakaido.android.cardstackview.internal.CardStackSetting;
import com.yuyakaido.android.cardstackview.internal.CardStackState;

/**
 * Lays out the cards from topPosition on, each at the full size of the view, the top card last so
 * it is drawn over the others. Cards leave through CardStackView.swipe() (or a jump with
 * scrollToPosition); there is no touch dragging.
 */
public class CardStackLayoutManager extends RecyclerView.LayoutManager {
    /** The settings (named g in the app's code). */
    public final CardStackSetting g = new CardStackSetting();
    /** The state, with topPosition (named h in the app's code). */
    public final CardStackState h = new CardStackState();

    private final Context context;
    private final CardStackListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private int appearedPosition = RecyclerView.NO_POSITION;

    public CardStackLayoutManager(Context context, CardStackListener listener) {
        this.context = context;
        this.listener = listener != null ? listener : new CardStackListener() {};
    }

    public int getTopPosition() {
        return h.topPosition;
    }

    /** The view of the top card, or null when no card is laid out. */
    public View getTopView() {
        return findViewByPosition(h.topPosition);
    }

    public void setSwipeAnimationSetting(SwipeAnimationSetting setting) {
        g.swipeAnimationSetting = setting;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        detachAndScrapAttachedViews(recycler);
        int count = getItemCount();
        if (h.topPosition > count) h.topPosition = count;
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int right = getWidth() - getPaddingRight();
        int bottom = getHeight() - getPaddingBottom();
        int end = Math.min(count, h.topPosition + Math.max(1, g.visibleCount));
        for (int position = end - 1; position >= h.topPosition; position--) {
            View child = recycler.getViewForPosition(position);
            addView(child);
            measureChildWithMargins(child, 0, 0);
            layoutDecoratedWithMargins(child, left, top, right, bottom);
            int index = position - h.topPosition;
            float scale = Math.max(0f, 1f - index * (1f - g.scaleInterval));
            child.setScaleX(scale);
            child.setScaleY(scale);
            child.setRotation(0f);
            child.setTranslationX(0f);
            child.setTranslationY(index * TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, g.translationInterval, context.getResources().getDisplayMetrics()));
        }
        if (h.topPosition < count && appearedPosition != h.topPosition) {
            final int position = h.topPosition;
            appearedPosition = position;
            // Posted: the listener may change the adapter, which RecyclerView forbids during layout.
            handler.post(() -> {
                View view = findViewByPosition(position);
                if (view != null && h.topPosition == position) listener.onCardAppeared(view, position);
            });
        }
    }

    /** Jumps to position (0 up to the item count) without reporting a swipe. */
    @Override
    public void scrollToPosition(int position) {
        if (!SwipeableMethod.of(g.swipeMode).canSwipeAutomatically()) return;
        if (position < 0 || position > getItemCount() || position == h.topPosition) return;
        View old = getTopView();
        if (old != null && position > h.topPosition) listener.onCardDisappeared(old, h.topPosition);
        h.topPosition = position;
        requestLayout();
    }

    /** Takes the top card off the stack in the swipe setting's direction and reports it. */
    void swipeTopCard() {
        if (!SwipeableMethod.of(g.swipeMode).canSwipeAutomatically()) return;
        int position = h.topPosition;
        if (position >= getItemCount()) return;
        Direction direction = g.swipeAnimationSetting.getDirection();
        View view = findViewByPosition(position);
        if (view != null) listener.onCardDisappeared(view, position);
        h.topPosition = position + 1;
        requestLayout();
        listener.onCardSwiped(direction);
    }

    @Override
    public void onItemsAdded(RecyclerView recyclerView, int positionStart, int itemCount) {
        // Cards inserted before the top one keep the same card on top.
        if (positionStart < h.topPosition) h.topPosition += itemCount;
    }

    @Override
    public void onItemsRemoved(RecyclerView recyclerView, int positionStart, int itemCount) {
        if (positionStart < h.topPosition) h.topPosition -= Math.min(itemCount, h.topPosition - positionStart);
    }

    @Override
    public void onItemsChanged(RecyclerView recyclerView) {
        // A whole new data set starts again at its first card.
        h.topPosition = 0;
        appearedPosition = RecyclerView.NO_POSITION;
    }
}
