package com.dorsaren.sdk.interfaces;

/**
 * Interface that provides possibility skip some manifests from processing
 */
public interface ManifestAcceptor {
}
