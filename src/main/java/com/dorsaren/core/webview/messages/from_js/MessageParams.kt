package com.dorsaren.core.webview.messages.from_js

/**
 * Marker for the parsed params of a message from the JS side; each kind has a
 * MessageParamsFactory that reads it from the message body.
 */
interface MessageParams
