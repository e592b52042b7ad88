package com.dorsaren.core.server

import java.security.KeyStore
import javax.net.ssl.TrustManagerFactory

/**
 * Trust for the local page's certificate checks. The factory is made on first use and kept in
 * trustManagerFactory; no key store ships with the app, so it trusts what the platform's default
 * store trusts.
 */
class SSLProvider {

    var trustManagerFactory: TrustManagerFactory? = null

    fun createTrustManagerFactory(): TrustManagerFactory? =
        TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm()).apply { init(null as KeyStore?) }
}
