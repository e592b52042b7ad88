/*
 * Source-only marker for classes, type parameters and type uses; it is absent at runtime.
 */
package com.belroro.widget.compose.widget.utils

@Retention(AnnotationRetention.SOURCE)
@Target(
    AnnotationTarget.CLASS,
    AnnotationTarget.TYPE_PARAMETER,
    AnnotationTarget.TYPE
)
annotation class SurfaceType
