// Stand-in for com.yandex.android:mobmetricapushlib (not served by the registry): the push-token
// extractor that the project's IdentifierProvider and ExceptionMessageProvider read; called members only.
package com.yandex.appmetrica.push.firebase.impl

interface PushExtractor {
    val exceptionMessage: String

    fun extractIdentifier(): Identifier
}
