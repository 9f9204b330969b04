/*
 * RxJava Function that discards whatever it receives and returns the same stored item view holder
 * each time.
 */
package app.adapter;

import io.reactivex.functions.Function;

public class ConstantHolderFunctionC implements Function {
    public final ItemViewHolder h;
 
    public ConstantHolderFunctionC(ItemViewHolder holder) {
        this.h = holder;
    }
 
    @Override
    public Object apply(Object o) {
        return h;
    }
}
