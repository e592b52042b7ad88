package com.dorsaren.sdk.events;

/**
 * Where a segment's data came from: the peer delivery network or the CDN.
 */
public enum Source {
    PDN,
    CDN
}
