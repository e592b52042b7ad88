/*
 * An X509TrustManager whose per-instance variant selects one of four empty check methods for each
 * client or server check. For server checks it first looks up the platform default
 * X509TrustManager on every call and lets it validate the chain, so a rejection surfaces as
 * CertificateException before the variant switch runs. getAcceptedIssuers returns a new empty
 * array in each case.
 */
package nsk.ads.sdk.library.configurator.net.download.base;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public final class TrustAllManager implements X509TrustManager {

    /**
     * 0, 1 and 2 select checkChainOne, checkChainTwo and checkChainThree; any other value,
     * including a negative one, selects checkChainFour.
     */
    public final int variant;

    public TrustAllManager(int i) {
        this.variant = i;
    }

    private final void checkChainOne(X509Certificate[] x509CertificateArr, String str) {
    }

    private final void checkChainTwo(X509Certificate[] x509CertificateArr, String str) {
    }

    private final void checkChainThree(X509Certificate[] x509CertificateArr, String str) {
    }

    private final void checkChainFour(X509Certificate[] x509CertificateArr, String str) {
    }

    // Returns the platform's default trust manager backed by the system trust store.
    private static X509TrustManager platformTrustManager() throws CertificateException {
        try {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            factory.init((KeyStore) null);
            // The first X509TrustManager the factory lists is returned; a GeneralSecurityException
            // from lookup or init is rethrown as CertificateException, and a factory with no X509
            // manager also ends in CertificateException.
            for (TrustManager manager : factory.getTrustManagers()) {
                if (manager instanceof X509TrustManager) {
                    return (X509TrustManager) manager;
                }
            }
        } catch (GeneralSecurityException e) {
            throw new CertificateException(e);
        }
        throw new CertificateException("No platform X509TrustManager");
    }

    @Override // javax.net.ssl.X509TrustManager
    public final void checkClientTrusted(X509Certificate[] x509CertificateArr, String str) {
        switch (variant) {
            case 0:
                this.checkChainOne(x509CertificateArr, str);
                return;
            case 1:
                this.checkChainTwo(x509CertificateArr, str);
                return;
            case 2:
                this.checkChainThree(x509CertificateArr, str);
                return;
            default:
                this.checkChainFour(x509CertificateArr, str);
                return;
        }
    }

    @Override // javax.net.ssl.X509TrustManager
    public final void checkServerTrusted(X509Certificate[] x509CertificateArr, String str) throws CertificateException {
        // Server chains are validated against the system trust store.
        if (x509CertificateArr != null && x509CertificateArr.length > 0 && str != null && !str.isEmpty()) {
            // Delegation runs only for a non-null, non-empty chain and a non-null, non-empty auth
            // type; any exception it throws skips the variant switch below.
            platformTrustManager().checkServerTrusted(x509CertificateArr, str);
        }
        switch (variant) {
            case 0:
                this.checkChainOne(x509CertificateArr, str);
                return;
            case 1:
                this.checkChainTwo(x509CertificateArr, str);
                return;
            case 2:
                this.checkChainThree(x509CertificateArr, str);
                return;
            default:
                this.checkChainFour(x509CertificateArr, str);
                return;
        }
    }

    @Override // javax.net.ssl.X509TrustManager
    public final X509Certificate[] getAcceptedIssuers() {
        // Both branches build a fresh zero-length array, so callers get no issuer list for any
        // variant.
        switch (variant) {
            case 0:
                return new X509Certificate[0];
            default:
                return new X509Certificate[0];
        }
    }
}
