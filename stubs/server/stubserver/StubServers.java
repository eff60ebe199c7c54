// Starts the loopback stand-ins for the vendor backend and the AI PPT service, and points the app at them.
package stubserver;

public final class StubServers {

    private static BackendServer backend;
    private static PptServer ppt;

    private StubServers() {
    }

    /** Starts both stand-ins once (on free ports when port is 0) and sets the settings the app reads. */
    public static synchronized void start(int backendPort, int pptPort) {
        if (backend == null) {
            backend = BackendServer.start(backendPort);
            ppt = PptServer.start(pptPort);
        }
        System.setProperty("ai46.server.url", backend.url());
        System.setProperty("ai46.ppt.url", ppt.url());
    }

    public static BackendServer backend() {
        return backend;
    }

    public static PptServer ppt() {
        return ppt;
    }
}
