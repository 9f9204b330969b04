package app.session.items;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.Nullable;

import callbacks.ItemCallback;

import items.ListItem;

import java.util.List;

public class ItemListHolder {

    public final List<ListItem> items;

    public ItemListHolder(Context context, List<ListItem> list, Bundle extras, @Nullable ItemCallback callback) {
        // The list is stored by reference, so later caller edits show here.
        this.items = list;
    }
}
