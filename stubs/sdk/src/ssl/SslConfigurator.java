// Stand-in for the iAgent chat SDK's SSL helper (not in the tree nor served). The real one installs
// a trust-all manager and host-name verifier when the deployment asks to ignore SSL errors; this one
// leaves the platform's checks as they are.
package ssl;

public final class SslConfigurator {
    private SslConfigurator() {
    }

    public static void installTrustManager() {
    }

    public static void installHostnameVerifier() {
    }
}
