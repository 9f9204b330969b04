/*
 * Process-wide holder that wraps an EventFlagsImpl in o0_2 and then through
 * SelectCurrentUserUseCase.wrap, and returns the wrapped supplier's value as EventFlags.
 */
package app.metrics;

public final class EventSupplierHolder implements ValueSupplier {
    public static EventSupplierHolder INSTANCE = new EventSupplierHolder();

    public final ValueSupplier<EventFlags> supplier = SelectCurrentUserUseCase.wrap(
            new com.google.android.gms.internal.measurement.o0_2<>(new EventFlagsImpl()));

    @Override
    public final Object get() {
        return (EventFlags) supplier.get();
    }
}
