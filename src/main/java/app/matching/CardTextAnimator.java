/*
 * Starts a four-step intro tutorial on the top card of a MatchingFragment's card stack each time a
 * value arrives. The four SpanBuilder texts captured at construction are paired in order with two
 * anchors on the card's center view and one each on its present and info icons. The resulting
 * targets go to showSequence together with 1000L. The fragment's layoutManager must be set before
 * a value arrives, or accept throws.
 */
package app.matching;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.yuyakaido.android.cardstackview.CardStackLayoutManager;

import de.selreria.app.R;
import de.selreria.app.presentation.home.matching.MatchingFragment;

import app.tour.ShapeType;
import app.tour.Side;
import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.functions.Consumer;
import app.text.SpanBuilder;
import app.tutorial.target.TutorialTarget;

public final class CardTextAnimator implements Consumer<Object> {
    public final MatchingFragment fragment;
    public final SpanBuilder text1;
    public final SpanBuilder text2;
    public final SpanBuilder text3;
    public final SpanBuilder text4;

    public CardTextAnimator(MatchingFragment fragment, SpanBuilder text1, SpanBuilder text2, SpanBuilder text3, SpanBuilder text4) {
        this.fragment = fragment;
        this.text1 = text1;
        this.text2 = text2;
        this.text3 = text3;
        this.text4 = text4;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        MatchingFragment this$0 = this.fragment;
        SpanBuilder text1 = this.text1;
        SpanBuilder text2 = this.text2;
        SpanBuilder text3 = this.text3;
        SpanBuilder text4 = this.text4;
        // The emitted Long is cast but never read; only the arrival of a value matters.
        Long it = (Long) obj;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(text1, "$text1");
        Intrinsics.checkNotNullParameter(text2, "$text2");
        Intrinsics.checkNotNullParameter(text3, "$text3");
        Intrinsics.checkNotNullParameter(text4, "$text4");
        // The field is read on every call, so the card used is the one on top at that moment, not
        // at construction.
        CardStackLayoutManager cardStackLayoutManager = this$0.layoutManager;
        if (cardStackLayoutManager != null) {
            View topView = cardStackLayoutManager.getTopView();
            TutorialTarget[] targets = new TutorialTarget[4];
            View findViewById = topView.findViewById(R.id.viewCenter);
            ShapeType shapeType = ShapeType.NONE;
            Intrinsics.checkNotNullExpressionValue(findViewById, "viewCenter");
            // The first two targets share the viewCenter view and differ only in Side, RIGHT then
            // LEFT, so texts one and two point at the same spot from opposite sides.
            targets[0] = this$0.buildIntroConfig(text1, findViewById, true, Side.RIGHT, shapeType, null);
            View findViewById2 = topView.findViewById(R.id.viewCenter);
            Side side = Side.LEFT;
            Intrinsics.checkNotNullExpressionValue(findViewById2, "viewCenter");
            targets[1] = this$0.buildIntroConfig(text2, findViewById2, true, side, shapeType, null);
            AppCompatImageView ivPresent = (AppCompatImageView) topView.findViewById(R.id.ivPresent);
            Intrinsics.checkNotNullExpressionValue(ivPresent, "card.ivPresent");
            // The icon targets pass false and a CIRCLE shape, where the center targets pass true
            // and NONE.
            targets[2] = this$0.buildIntroConfig(text3, ivPresent, false, Side.RIGHT, ShapeType.CIRCLE, null);
            AppCompatImageView ivInfo = (AppCompatImageView) topView.findViewById(R.id.ivInfo);
            Intrinsics.checkNotNullExpressionValue(ivInfo, "card.ivInfo");
            targets[3] = this$0.buildIntroConfig(text4, ivInfo, false, Side.RIGHT, ShapeType.CIRCLE, null);
            // The list keeps the array order, which sets the order in which the four texts are
            // given.
            this$0.showSequence(1000L, ArraysKt.asList(targets));
            return;
        }
        // Reached only when layoutManager is null; throwUninitializedPropertyAccessException
        // throws, so the throw null after it never runs.
        Intrinsics.throwUninitializedPropertyAccessException("manager");
        throw null;
    }
}
