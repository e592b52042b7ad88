/*
 * An IOException that wraps a cause and keeps the NamedBase request it concerns.
 */
package com.dorsaren.core.webview.messages

import valvovia.NamedBase
import java.io.IOException

class MessageParsingException(val request: NamedBase, cause: Exception) : IOException(cause)
