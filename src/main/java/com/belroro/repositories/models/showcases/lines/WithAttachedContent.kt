/*
 * Lets showcase line models expose one attached content item through a shared property.
 */
package com.belroro.repositories.models.showcases.lines

import com.belroro.repositories.models.showcases.AttachedContent

interface WithAttachedContent {
    val content: AttachedContent
}
