package io.getunleash.android.data

/** The toggles the server answered for [context], by name. */
public data class UnleashState(
    val context: UnleashContext,
    val toggles: Map<String, Toggle>,
)
