package com.dorsaren.core

/**
 * Identifier of a segment as the JS side names it; two ids are equal when their text is.
 */
data class SegmentId(val value: String)
