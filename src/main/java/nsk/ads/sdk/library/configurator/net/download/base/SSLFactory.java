/*
 * Builds a TLS SSLContext from a single X509TrustManager. Both of its check methods return without
 * throwing, and it reports an empty accepted-issuer array. The context is initialised with no key
 * managers and a new SecureRandom. Exceptions from context lookup or initialisation are printed
 * and swallowed, so constructing this class never throws them.
 */
package nsk.ads.sdk.library.configurator.net.download.base;

import android.annotation.SuppressLint;

import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.cert.CertificateException;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

public class SSLFactory {
	public final TrustManager[] trustAllCerts = new TrustManager[] {
		new X509TrustManager() {
			@Override
			@SuppressLint("TrustAllX509TrustManager")
			public void checkClientTrusted(
				java.security.cert.X509Certificate[] chain,
				String authType)
				throws CertificateException {
			}

			@Override
			@SuppressLint("TrustAllX509TrustManager")
			public void checkServerTrusted(
				java.security.cert.X509Certificate[] chain,
				String authType)
				throws CertificateException {
			}

			@Override
			public java.security.cert.X509Certificate[] getAcceptedIssuers() {
				return new java.security.cert.X509Certificate[] {};
			}
		}
	};

	public SSLFactory() {
		// The socket factory is created here but not handed to any client
		try {
			SSLContext sslContext = SSLContext.getInstance("TLS");
			sslContext.init(
				null,
				trustAllCerts,
				new SecureRandom());

			sslContext.getSocketFactory();
		} catch (NoSuchAlgorithmException | KeyManagementException | NullPointerException e) {
			e.printStackTrace();
		}
	}

}
