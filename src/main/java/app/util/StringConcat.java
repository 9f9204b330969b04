package app.util;

/**
 * Concatenates four strings using a builder with the given initial capacity.
 */
public final class StringConcat {

    /**
     * capacity only presizes the builder, which grows if it is too small. Null arguments append
     * "null".
     */
    public final static String concat4(int capacity, String first, String second, String third, String fourth) {
        return new StringBuilder(capacity).append(first).append(second).append(third).append(fourth).toString();
    }

}
