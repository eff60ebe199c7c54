// Stands in for the AI PPT service: the appId and secret that this stand-in and the backend stand-in share.
package stubserver;

public final class PptCredentials {

    public static final String APP_ID = "ppt-local-app";
    public static final String SECRET = "ppt-local-secret";

    private PptCredentials() {
    }
}
