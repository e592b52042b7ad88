package com.dorsaren.core

/**
 * Where a segment request is served from: straight from the CDN, bypassing the page, or through
 * the P2P network.
 */
enum class SegmentSource {
    CDN,
    P2P
}
