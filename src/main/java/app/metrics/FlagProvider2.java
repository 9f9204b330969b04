/*
 * Shared holder of a wrapped FlagValuesImpl supplier. isFlagEnabled reads isEnabled() from the
 * value supplied by the singleton, so every caller goes through the same wrapped supplier.
 */
package app.metrics;

public final class FlagProvider2 implements ValueSupplier {

    public static FlagProvider2 INSTANCE = new FlagProvider2();
    public final ValueSupplier<FlagValues> supplier = SelectCurrentUserUseCase.wrap(
            new com.google.android.gms.internal.measurement.o0_2<>(new FlagValuesImpl()));

    public static boolean isFlagEnabled() {
        return ((FlagValues) INSTANCE.get()).isEnabled();
    }

    @Override
    public final Object get() {
        return (FlagValues) supplier.get();
    }
}
