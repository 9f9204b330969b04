/*
 * Singleton supplier built at class load by wrapping a MaxBundlesFlag in o0_2 and then
 * SupplierCache.wrap; get returns whatever that supplier yields.
 */
package app.metrics;

public final class ProviderHolder implements ValueSupplier {
    public static ProviderHolder instance = new ProviderHolder();
    public final ValueSupplier<LongFlag> flagsProvider;

    public ProviderHolder() {
        com.google.android.gms.internal.measurement.o0_2 provider = new com.google.android.gms.internal.measurement.o0_2(new MaxBundlesFlag());
        this.flagsProvider = SupplierCache.wrap(provider);
    }

    @Override
    public final Object get() {
        return this.flagsProvider.get();
    }
}
