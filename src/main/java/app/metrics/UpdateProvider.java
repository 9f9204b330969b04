/*
 * Process-wide holder that wraps an UpdateFlagsImpl in o0_2 and then through
 * SelectCurrentUserUseCase.wrap, and returns the wrapped value as UpdateFlags.
 */
package app.metrics;

public final class UpdateProvider implements ValueSupplier {

    public static UpdateProvider INSTANCE = new UpdateProvider();
    public final ValueSupplier<UpdateFlags> supplier = SelectCurrentUserUseCase.wrap(
            new com.google.android.gms.internal.measurement.o0_2<>(new UpdateFlagsImpl()));

    @Override
    public final Object get() {
        return (UpdateFlags) supplier.get();
    }
}
