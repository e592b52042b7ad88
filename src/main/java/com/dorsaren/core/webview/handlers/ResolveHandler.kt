package com.dorsaren.core.webview.handlers

/**
 * A marker interface with no members.
 */
internal interface ResolveHandler
