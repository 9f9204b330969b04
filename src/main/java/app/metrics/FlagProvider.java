/*
 * Singleton supplier of BooleanFlags, built at class load by wrapping a SessionFlags in o0_2 and
 * then SupplierCache.wrap; the static isEnabled reads the flag through that shared instance.
 */
package app.metrics;

public final class FlagProvider implements ValueSupplier {
    public static FlagProvider instance = new FlagProvider();
    public final ValueSupplier<BooleanFlags> sessionFlags;

    public FlagProvider() {
        com.google.android.gms.internal.measurement.o0_2 provider = new com.google.android.gms.internal.measurement.o0_2(new SessionFlags());
        this.sessionFlags = SupplierCache.wrap(provider);
    }

    public static boolean isEnabled() {
        return ((BooleanFlags) instance.get()).isEnabled();
    }

    @Override
    public final Object get() {
        return (BooleanFlags) this.sessionFlags.get();
    }
}
