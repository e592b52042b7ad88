/*
 * Classifies a network response as a manifest, a segment, or anything else.
 */
package com.dorsaren.sdk.network;

public class NetworkResponse {
    public enum Type {
        MANIFEST,
        SEGMENT,
        OTHER
    }
}
