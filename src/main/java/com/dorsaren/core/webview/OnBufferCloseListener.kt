package com.dorsaren.core.webview

/**
 * Declares no members, so it serves only as a type marker.
 */
internal interface OnBufferCloseListener
