package app.callbacks;

import de.selreria.app.other.services.SocketService;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

/**
 * This shared instance is installed with IO.setDefaultHostnameVerifier before each socket is
 * built, and it returns whatever the platform default verifier decides.
 */
public final class SocketHostnameVerifier implements HostnameVerifier {
    public static final SocketHostnameVerifier INSTANCE = new SocketHostnameVerifier();

    @Override
    public final boolean verify(String hostName, SSLSession sSLSession) {
        boolean conversationId = SocketService.Companion.getConversationSubscribed();
        // Uses the platform's default hostname check.
        return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostName, sSLSession);
    }
}
