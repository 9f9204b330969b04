/*
 * Keeps the given list of adapter items as its only state; the context, extras bundle and diff
 * callback passed to the constructor are not stored.
 */
package app.session.items;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.Nullable;

import androidx.recyclerview.widget.DiffUtil.ItemCallback;

import com.mikepenz.fastadapter.IItem;

import java.util.List;

public class ItemListHolder {

    public final List<IItem> items;

    public ItemListHolder(Context context, List<IItem> list, Bundle extras, @Nullable ItemCallback callback) {
        this.items = list;
    }
}
