// Stand-in for the NPAW plugin (com.npaw:plugin, not served by the registry): the annotation that
// names a request parameter on a getter.
package com.npaw.shared.core.params

/** The getter's value is sent under [key]; a higher [priority] wins over another provider's. */
@Target(AnnotationTarget.PROPERTY_GETTER, AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class Param(val key: String, val priority: Int = 0)
