/*
 * Joins two strings through a StringBuilder presized to the given capacity.
 */
package util2;

public final class StringConcat2 {
    public static String concat(int capacity, String first, String second) {
        return new StringBuilder(capacity).append(first).append(second).toString();
    }
}
