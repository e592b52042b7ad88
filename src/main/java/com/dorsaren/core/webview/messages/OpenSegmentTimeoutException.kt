/*
 * Exception with a fixed message for when segment.open is not resolved in time.
 */
package com.dorsaren.core.webview.messages

class OpenSegmentTimeoutException : RuntimeException("segment.open not resolved. Timeout")
