package com.dorsaren.core.webview.segment_buffer

import java.io.IOException

/**
 * Thrown to a reader of a segment buffer whose download was aborted.
 */
class ReadAbortException : IOException()
