package com.belroro.core.network.api.exceptions

/**
 * Исключение API.
 *
 * @property message Краткое описание ошибки.
 */
sealed class ApiException : RuntimeException() {
    /**
     * Narrows Throwable's nullable message to non-null, so every subclass must supply one.
     */
    abstract override val message: String
}
