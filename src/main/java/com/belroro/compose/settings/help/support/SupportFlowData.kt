/*
 * Declares an empty marker interface that other types can implement to share one type.
 */
package com.belroro.compose.settings.help.support

interface SupportFlowData
