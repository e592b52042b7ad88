package com.dorsaren.core.server

import java.io.IOException

/**
 * The local server could not bind the given port; the caller tries the next one.
 */
class StartServerException(val port: Int) : IOException("Can't start server on port $port")
