/*
 * Abstract base type that only holds one read-only message string for its subclasses.
 */
package com.dorsaren.core.webview

internal abstract class JsReceiveMessage(val message: String)
