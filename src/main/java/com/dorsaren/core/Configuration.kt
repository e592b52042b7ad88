package com.dorsaren.core

/**
 * Marker type with no members, so implementations owe no behaviour.
 */
interface Configuration
