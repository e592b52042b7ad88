package com.dorsaren.core.webview.messages.from_js

/**
 * Params of a reply from the JS side to a request this side sent.
 */
interface ResolveParams : MessageParams
