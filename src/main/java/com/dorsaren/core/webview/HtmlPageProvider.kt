/*
 * Declares an empty class with no members and no constructor parameters.
 */
package com.dorsaren.core.webview

class HtmlPageProvider
