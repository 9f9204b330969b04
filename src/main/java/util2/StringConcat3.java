/*
 * Joins three strings through a StringBuilder presized to the given capacity; the capacity sets
 * only the initial allocation.
 */
package util2;

public final class StringConcat3 {
    public static String concat(int capacity, String first, String second, String third) {
        return new StringBuilder(capacity).append(first).append(second).append(third).toString();
    }
}
