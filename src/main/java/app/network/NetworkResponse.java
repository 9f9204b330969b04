/*
 * Holds one HTTP response: its status code, its body bytes, a not-modified flag, and its headers
 * in two forms. The list constructor builds a case-insensitive map from the header list and passes
 * the map and the list to the main constructor, which wraps the list as read-only.
 */
package app.network;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class NetworkResponse {
    public final int statusCode;
    public final byte[] data;
    public final boolean notModified;
    public final Map<String, String> headers;
    public final List<Header> allHeaders;

    public NetworkResponse(int statusCode, byte[] data, Map<String, String> headers,
                           List<Header> allHeaders, boolean notModified, long networkTimeMs) {
        this.statusCode = statusCode;
        this.data = data;
        this.headers = headers;
        // A null list stays null instead of becoming an empty list. An empty list is wrapped like
        // any other.
        if (allHeaders == null) {
            this.allHeaders = null;
        } else {
            this.allHeaders = Collections.unmodifiableList(allHeaders);
        }
        this.notModified = notModified;
    }

    public NetworkResponse(int statusCode, byte[] data, boolean notModified, long networkTimeMs,
                           List<Header> headers) {
        this(statusCode, data, toHeaderMap(headers), headers, notModified, networkTimeMs);
    }

    private static Map<String, String> toHeaderMap(List<Header> allHeaders) {
        if (allHeaders == null) {
            return null;
        }

        if (allHeaders.isEmpty()) {
            return Collections.emptyMap();
        }

        // Keys compare without regard to case, and a later header replaces an earlier one. For
        // example, "Set-Cookie: a" followed by "set-cookie: b" leaves one entry whose value is b.
        Map<String, String> headers = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
        for (Header header : allHeaders) {
            headers.put(header.name, header.value);
        }
        return headers;
    }
}
