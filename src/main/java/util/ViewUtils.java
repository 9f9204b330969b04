/*
 * View-layer helpers that create a do-nothing Disposable, format a billing Sku price with its
 * currency symbol, and apply a function to list items that implement IExpandable. A further helper
 * builds a SettingsRegistry from two flags and a declaration lambda.
 */
package util;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Currency;

import com.mikepenz.fastadapter.IExpandable;
import com.mikepenz.fastadapter.IItem;

import kotlin.jvm.functions.Function1;

import org.solovyev.android.checkout.Sku;

import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;

import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;

import io.reactivex.internal.functions.Functions;

import app.settings.SettingsRegistry;

import format.NumberFormats;

import kotlin.jvm.internal.Intrinsics;

public final class ViewUtils {
    public static DefaultBandwidthMeter tracker;

    /**
     * Disposing the result runs an empty runnable, so it only marks itself disposed.
     */
    public static Disposable createItem() {
        Runnable runnable = Functions.EMPTY_RUNNABLE;
        return Disposables.fromRunnable(runnable);
    }

    public static final String formatPrice(Sku sku) {
        // A null Sku gives the text "NaN" instead of throwing.
        if (sku == null) {
            return "NaN";
        }
        Sku.Price price = sku.detailedPrice;
        Intrinsics.checkNotNullExpressionValue(price, "this.detailedPrice");
        Intrinsics.checkNotNullParameter(price, "<this>");
        String symbol = Currency.getInstance(price.currency).getSymbol();
        Intrinsics.checkNotNullExpressionValue(symbol, "getInstance(currency).symbol");
        Intrinsics.checkNotNullParameter(price, "<this>");
        // The amount is stored in micros.
        return symbol + " " + NumberFormats.formatAmount(price.amount / 1E06F);
    }

    /**
     * Items that do not implement IExpandable are turned into null, so the function runs only for
     * expandable items and null is returned otherwise.
     */
    public static final <R> R withExpandableHolder(IItem<? extends RecyclerView.ViewHolder> listItem, Function1<? super IExpandable<?>, ? extends R> function1) {
        IExpandable expandableItem;
        if (!(listItem instanceof IExpandable)) {
            listItem = null;
        }
        if ((expandableItem = (IExpandable) listItem) != null) {
            return (R) ((Function1) function1).invoke(expandableItem);
        }
        return null;
    }

    /**
     * Non-expandable items always report false.
     */
    public static final boolean isExpandedItem(IItem<? extends RecyclerView.ViewHolder> listItem) {
        if (!(listItem instanceof IExpandable)) {
            listItem = null;
        }
        IExpandable expandableItem = (IExpandable) listItem;
        boolean expanded = false;
        if (expandableItem != null) {
            expanded = expandableItem.isExpanded();
        }
        return expanded;

    }



    /**
     * Each set mask bit replaces an argument with its default false: bit 1 resets firstOption and
     * bit 2 resets secondOption, so mask 3 clears both. The declaration lambda then fills the new
     * registry before it is returned.
     */
    public static SettingsRegistry buildConfig(boolean firstOption, boolean secondOption, Function1 moduleDeclaration, int mask) {
        if ((mask & 1) != 0) {
            firstOption = false;
        }
        if ((mask & 2) != 0) {
            secondOption = false;
        }
        Intrinsics.checkNotNullParameter(moduleDeclaration, "moduleDeclaration");
        SettingsRegistry registry = new SettingsRegistry(firstOption, secondOption);
        moduleDeclaration.invoke(registry);
        return registry;
    }
}
