/*
 * Describes a feature-toggle snapshot as nested immutable data classes: a versioned list of
 * features, each carrying strategies and variants, plus the environment the query targeted. Every
 * property has a default, so an instance can be built from any subset of fields, and the EMPTY
 * constants give shared all-default values.
 */
package com.belroro.repositories.models

data class UnleashFeatures(
        val version: Long = 0L,
        val features: List<Feature> = emptyList(),
        val query: Query = Query.EMPTY
) {
        data class Feature(
                val strategies: List<Strategy> = emptyList(),
                val enabled: Boolean = false,
                val name: String = "",
                val description: String = "",
                val project: String = "",
                val stale: Boolean = false,
                val type: String = "",
                val variants: List<Variant> = emptyList()
        ) {
                /**
                 * Constraints are held as untyped elements, so nothing here checks their shape.
                 */
                data class Strategy(
                        val name: String = "",
                        val constraints: List<Any> = emptyList(),
                        val parameters: Parameters = Parameters.EMPTY
                ) {
                        /**
                         * Each value defaults to null, so a missing rollout stays distinct from a
                         * rollout of zero.
                         */
                        data class Parameters(
                                val groupId: String? = null,
                                val rollout: Long? = null,
                                val stickiness: String? = null
                        ) {
                                companion object {
                                        val EMPTY = Parameters(null, null, null)
                                }
                        }
                }

                data class Variant(
                        val name: String = "",
                        val weight: Long = 0L,
                        val weightType: String = "",
                        val stickiness: String = "",
                        val payload: Payload = Payload.EMPTY,
                        val overrides: List<Any> = emptyList()
                )
        }

        data class Query(
                val environment: String = ""
        ) {
                companion object {
                        val EMPTY = Query("")
                }
        }

        companion object {
                /**
                 * Equals UnleashFeatures() because every argument matches its default, so
                 * data-class equality can test for an empty snapshot.
                 */
                val EMPTY = UnleashFeatures(0, emptyList(), Query.EMPTY)
        }
}
