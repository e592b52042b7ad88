package com.dorsaren.sdk.model;

/**
 * P2P mode reported by the engine; the script sends it by ordinal, so the order matters.
 */
public enum PeeringMode {
    OFF,
    DOWNLOAD,
    UPLOAD,
    FULL
}
