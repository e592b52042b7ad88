package com.belroro.player

/**
 * Declares no members, so implementers receive no callbacks from it.
 */
interface OnDrmErrorListener
