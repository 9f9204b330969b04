/*
 * Registers two long flags under the measurement package and keeps only the second, which defaults
 * to 2 and is what getLongValue reads.
 */
package app.metrics;

public final class MaxBundlesFlag implements LongFlag {

    public static final Flag<Long> FLAG;

    static {
        FlagFactory factory = new FlagFactory(PrepareChatParamsUseCase.forPackage("com.google.android.gms.measurement"));
        // Created but not kept.
        factory.createLong("measurement.id.max_bundles_per_iteration", 0L);
        FLAG = factory.createLong("measurement.max_bundles_per_iteration", 2L);
    }

    @Override
    public final long getLongValue() {
        return FLAG.get().longValue();
    }
}
