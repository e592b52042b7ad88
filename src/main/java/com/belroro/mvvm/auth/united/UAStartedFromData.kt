/*
 * A sealed marker interface: its implementations must sit in this module and package, so a when
 * over it can be exhaustive.
 */
package com.belroro.mvvm.auth.united

sealed interface UAStartedFromData
