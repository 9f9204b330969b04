package app.adapter;

import fi.f_2;

// Konštantná funkcia, ktorá vždy vracia ten istý holder
public class ConstantHolderFunctionA implements f_2 {
    public final ItemViewHolder h;
 
    /**
     * The argument given to apply is ignored, so every call returns this holder.
     */
    public ConstantHolderFunctionA(ItemViewHolder holder) {
        this.h = holder;
    }
 
    @Override
    public Object apply(Object o) {
        return h;
    }
}
