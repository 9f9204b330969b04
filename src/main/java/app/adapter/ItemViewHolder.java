/*
 * RecyclerView view holder whose findViewById looks the id up only inside the wrapped item view.
 */
package app.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class ItemViewHolder extends RecyclerView.ViewHolder {
    public ItemViewHolder(View itemView) {
        super(itemView);
    }
 
    public View findViewById(int id) {
        return itemView.findViewById(id);
    }
}
