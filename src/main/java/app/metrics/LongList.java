/*
 * Narrows ProtoList to Long elements without adding any methods.
 */
package app.metrics;

public interface LongList extends ProtoList<Long> {
}
