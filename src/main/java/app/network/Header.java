/*
 * Immutable name and value pair for one HTTP header, compared by both strings.
 */
package app.network;

import android.text.TextUtils;

public final class Header {
    /** The header name. */
    public final String name;

    /** The header value. */
    public final String value;

    public Header(String name, String value) {
        this.name = name;
        this.value = value;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;

        if (o == null || getClass() != o.getClass()) return false;

        Header header = (Header) o;

        // TextUtils.equals counts two nulls as equal, so two headers match when each pair of
        // fields is equal or both null.
        return TextUtils.equals(name, header.name) && TextUtils.equals(value, header.value);
    }

    @Override
    public int hashCode() {
        int result = name.hashCode();
        // Multiplying the name hash by 31 before adding the value hash makes the result depend on
        // which string is the name.
        result = 31 * result + value.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "Header[name=" + name + ",value=" + value + "]";
    }
}
