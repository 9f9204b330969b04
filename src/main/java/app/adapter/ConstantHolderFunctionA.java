package app.adapter;

import io.reactivex.functions.Function;

// Konštantná funkcia, ktorá vždy vracia ten istý holder
public class ConstantHolderFunctionA implements Function {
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
