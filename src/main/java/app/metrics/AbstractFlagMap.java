/*
 * Abstract subclass of r0_2 over K and V that declares no members of its own.
 */
package app.metrics;

public abstract class AbstractFlagMap<K, V> extends com.google.android.gms.internal.measurement.r0_2<K, V> {
}
