package util;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Currency;

import adapter.ExpandableItem;
import adapter.ListItem;

import functions.Function1;

import org.solovyev.android.checkout.Sku;

import media.Tracker;

import disposables.Disposable;
import disposables.RunnableDisposable;

import callbacks.RxFunctions;

import app.settings.SettingsRegistry;

import format.NumberFormats;

import checks.Intrinsics;

public final class ViewUtils {
    public static Tracker tracker;

    public static Disposable createItem() {
        Runnable runnable = RxFunctions.defaultAction;
        return new RunnableDisposable(runnable);
    }

    public static final String formatPrice(Sku sku) {
        if (sku == null) {
            return "NaN";
        }
        Sku.Price price = sku.detailedPrice;
        Intrinsics.checkNotNullExpressionValue(price, "this.detailedPrice");
        Intrinsics.checkReceiverNotNull(price, "<this>");
        // The currency code must be a valid ISO 4217 code or getInstance throws. The symbol
        // follows the default locale. An amount of 1990000 micros prints as 1.99.
        String symbol = Currency.getInstance(price.currency).getSymbol();
        Intrinsics.checkNotNullExpressionValue(symbol, "getInstance(currency).symbol");
        Intrinsics.checkReceiverNotNull(price, "<this>");
        // The amount is stored in micros.
        return symbol + " " + NumberFormats.formatAmount(price.amount / 1E06F);
    }

    public static final <R> R withExpandableHolder(ListItem<? extends RecyclerView.ViewHolder> listItem, Function1<? super ExpandableItem<?>, ? extends R> function1) {
        ExpandableItem expandableItem;
        // For items that are not expandable, the function is not called and null is returned.
        if (!(listItem instanceof ExpandableItem)) {
            listItem = null;
        }
        if ((expandableItem = (ExpandableItem) listItem) != null) {
            return (R) ((Function1) function1).invoke(expandableItem);
        }
        return null;
    }

    public static final boolean isExpandedItem(ListItem<? extends RecyclerView.ViewHolder> listItem) {
        // Null or non-expandable items count as collapsed.
        if (!(listItem instanceof ExpandableItem)) {
            listItem = null;
        }
        ExpandableItem expandableItem = (ExpandableItem) listItem;
        boolean expanded = false;
        if (expandableItem != null) {
            expanded = expandableItem.isExpanded();
        }
        return expanded;

    }



    public static SettingsRegistry buildConfig(boolean firstOption, boolean secondOption, Function1 moduleDeclaration, int mask) {
        // Mask bit 1 forces the first option to false and bit 2 the second. A mask of 3 disables
        // both, whatever was passed.
        if ((mask & 1) != 0) {
            firstOption = false;
        }
        if ((mask & 2) != 0) {
            secondOption = false;
        }
        Intrinsics.checkNotNullParameter(moduleDeclaration, "moduleDeclaration");
        SettingsRegistry registry = new SettingsRegistry(firstOption, secondOption);
        // The module declaration fills the registry before it is returned.
        moduleDeclaration.invoke(registry);
        return registry;
    }
}
