package socketsupport;

import java.util.regex.Pattern;

/**
 * The schemes the socket URL is normalised with: plain (http, ws) get port 80, secure (https, wss)
 * port 443.
 */
public final class UrlPatterns {
    public static final Pattern httpPattern = Pattern.compile("^http|ws$");
    public static final Pattern httpsPattern = Pattern.compile("^(http|ws)s$");

    private UrlPatterns() {
    }
}
