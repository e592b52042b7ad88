/*
 * Marks Int parameters that hold a link type; kept in source only.
 */
package com.belroro.repositories.mediascope

@Retention(AnnotationRetention.SOURCE)
annotation class MediaScopeLinkType
