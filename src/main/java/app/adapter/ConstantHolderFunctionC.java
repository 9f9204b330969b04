package app.adapter;

import fi.f_2;

public class ConstantHolderFunctionC implements f_2 {
    public final ItemViewHolder h;
 
    public ConstantHolderFunctionC(ItemViewHolder holder) {
        this.h = holder;
    }
 
    @Override
    public Object apply(Object o) {
        return h;
    }
}
