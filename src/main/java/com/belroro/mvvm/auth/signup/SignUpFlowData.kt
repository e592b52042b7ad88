/*
 * Sealed marker type implemented by both sign-up flow variants.
 */
package com.belroro.mvvm.auth.signup

sealed interface SignUpFlowData
