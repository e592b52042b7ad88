/*
 * Holds an endpoint and converter factories, plus mutable lists of adapter factories and
 * interceptors, with eager validation on by default.
 */
package valvovia

data class Builder internal constructor(
    private val endPoint: String,
    private val converterFactories: List<Any>,
) {
    private var callAdapterFactories = mutableListOf<Any>()
    private var interceptors = mutableListOf<Any>()
    private var eagerValidation = true
}
