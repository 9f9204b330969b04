/*
 * An RxJava Function that ignores its input and always returns the holder passed to its
 * constructor.
 */
package app.adapter;

import io.reactivex.functions.Function;

public class ConstantHolderFunctionB implements Function {
    public final ItemViewHolder h;
 
    public ConstantHolderFunctionB(ItemViewHolder holder) {
        this.h = holder;
    }
 
    @Override
    public Object apply(Object o) {
        return h;
    }
}
