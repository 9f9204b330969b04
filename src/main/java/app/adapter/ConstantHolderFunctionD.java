/*
 * Maps any input to the one view holder fixed at construction, so a stream can carry that holder.
 */
package app.adapter;

import io.reactivex.functions.Function;

public class ConstantHolderFunctionD implements Function {
    public final ItemViewHolder h;
 
    public ConstantHolderFunctionD(ItemViewHolder holder) {
        this.h = holder;
    }
 
    @Override
    public Object apply(Object o) {
        return h;
    }
}
