/*
 * Declares an opt-in marker, so using experimental collapsible toolbar classes or functions gives
 * a compile warning.
 */
package me.onebone.toolbar

@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.CLASS, AnnotationTarget.FUNCTION)
@RequiresOptIn(
    level = RequiresOptIn.Level.WARNING,
    message = "This is an experimental API for collapsible toolbar. May be changed or deleted"
)
annotation class ExperimentalToolbarApi
