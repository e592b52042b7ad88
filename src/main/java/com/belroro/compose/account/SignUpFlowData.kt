/*
 * Empty sealed marker type; its implementations must share this module and package.
 */
package com.belroro.compose.account

sealed interface SignUpFlowData
