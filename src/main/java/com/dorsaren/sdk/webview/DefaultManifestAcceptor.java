/*
 * ManifestAcceptor implementation with no members beyond a no-argument constructor.
 */
package com.dorsaren.sdk.webview;

import com.dorsaren.sdk.interfaces.ManifestAcceptor;

class DefaultManifestAcceptor implements ManifestAcceptor {
    public DefaultManifestAcceptor() {}
}
