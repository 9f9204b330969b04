/*
 * Process-wide holder that wraps a SupplierFlagsImpl in o0_2 and then through
 * SelectCurrentUserUseCase.wrap, and returns the wrapped value as SupplierFlags.
 */
package app.metrics;

public final class SupplierHolder implements ValueSupplier {
    public static SupplierHolder INSTANCE = new SupplierHolder();

    public final ValueSupplier<SupplierFlags> supplier = SelectCurrentUserUseCase.wrap(
            new com.google.android.gms.internal.measurement.o0_2<>(new SupplierFlagsImpl()));

    @Override
    public final Object get() {
        return (SupplierFlags) supplier.get();
    }
}
