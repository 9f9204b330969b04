package app.adapter;

import fi.f_2;

public class ConstantHolderFunctionD implements f_2 {
    public final ItemViewHolder h;
 
    public ConstantHolderFunctionD(ItemViewHolder holder) {
        this.h = holder;
    }
 
    @Override
    public Object apply(Object o) {
        return h;
    }
}
