/*
 * Sealed marker type for the flow values that the support screen accepts through its arguments.
 */
package com.belroro.mvvm.settings.help.support

sealed interface SupportFlowData
