package com.belroro.compose.auth.united

/**
 * A screen state that remembers the state shown before it, so back can return to it.
 */
interface StateHolder {
    val prevState: UnitedAuthScreenState?
}
