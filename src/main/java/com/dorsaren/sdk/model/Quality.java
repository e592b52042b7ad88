package com.dorsaren.sdk.model;

/**
 * Height class of a segment's representation, read from the manifest; Unknown when it has none or
 * an unlisted one.
 */
public enum Quality {
    Unknown,
    Q144P,
    Q240P,
    Q360P,
    Q480P,
    Q720P,
    Q1080P
}
