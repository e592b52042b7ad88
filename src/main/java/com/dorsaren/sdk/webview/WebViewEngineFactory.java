/*
 * Empty factory class with no members in the code.
 */
package com.dorsaren.sdk.webview;

public final class WebViewEngineFactory {
}
