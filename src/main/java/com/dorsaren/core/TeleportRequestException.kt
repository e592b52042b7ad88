package com.dorsaren.core

/**
 * A request the engine and the HTTP fallback could not answer with a success.
 */
class TeleportRequestException(message: String) : Exception(message)
