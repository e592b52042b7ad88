/*
 * An IOException carrying an integer httpCode alongside its message.
 */
package com.dorsaren.core

import java.io.IOException

class TeleportWrongHttpCodeException(
    val httpCode: Int,
    message: String,
) : IOException(message)
