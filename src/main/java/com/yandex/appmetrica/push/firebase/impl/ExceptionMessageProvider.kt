package com.yandex.appmetrica.push.firebase.impl

/**
 * The function returns exception message that occurred while trying to extract firebase
 * identifier with the help of [PushExtractor]
 *
 * @param extractor Push extractor
 */
internal class ExceptionMessageProvider(private val extractor: PushExtractor) : () -> String {

    /**
     * Reads the message on every call, not once at construction.
     */
    override fun invoke(): String {
        return extractor.exceptionMessage
    }
}
