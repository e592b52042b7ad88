package io.getunleash.android.data

/** Who the toggles are evaluated for; sent as query parameters with each fetch. */
public data class UnleashContext(
    val userId: String? = null,
    val sessionId: String? = null,
    val properties: Map<String, String> = emptyMap(),
)
