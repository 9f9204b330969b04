/*
 * Process-wide holder that wraps a ProviderFlagsImpl in o0_2 and then through
 * SelectCurrentUserUseCase.wrap, and returns the wrapped value as ProviderFlags.
 */
package app.metrics;

public final class ProviderSupplier implements ValueSupplier {

    public static ProviderSupplier INSTANCE = new ProviderSupplier();
    public final ValueSupplier<ProviderFlags> supplier = SelectCurrentUserUseCase.wrap(
            new com.google.android.gms.internal.measurement.o0_2<>(new ProviderFlagsImpl()));

    @Override
    public final Object get() {
        return (ProviderFlags) supplier.get();
    }
}
