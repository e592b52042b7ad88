package com.dorsaren.core.webview.segment_buffer

import java.io.IOException

/**
 * Exception for segment buffer to describe timeout read occuring
 */
class ReadTimeoutException : IOException()
