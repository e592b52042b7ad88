/*
 * Production implementation of HtmlPageProvider that holds the TeleportConfiguration it is given.
 */
package com.dorsaren.core.webview.html

import com.dorsaren.core.TeleportConfiguration

class ProductionHtmlPageProvider(
    val configuration: TeleportConfiguration,
) : HtmlPageProvider
