package app.adapter;

import fi.f_2;

public class ConstantHolderFunctionB implements f_2 {
    public final ItemViewHolder h;
 
    public ConstantHolderFunctionB(ItemViewHolder holder) {
        this.h = holder;
    }
 
    @Override
    public Object apply(Object o) {
        return h;
    }
}
