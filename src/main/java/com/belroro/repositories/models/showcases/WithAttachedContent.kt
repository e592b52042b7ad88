/*
 * Lets a model expose its AttachedContent through one shared property.
 */
package com.belroro.repositories.models.showcases

interface WithAttachedContent {
    val content: AttachedContent
}
