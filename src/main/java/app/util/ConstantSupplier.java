/*
 * Returns the object given at construction, null included, from every get call.
 */
package app.util;

import com.facebook.common.internal.Supplier;

public final class ConstantSupplier implements Supplier<Object> {

    public final Object value;

    public ConstantSupplier(Object value) {
        this.value = value;
    }

    public Object get() {
        return this.value;
    }

}
