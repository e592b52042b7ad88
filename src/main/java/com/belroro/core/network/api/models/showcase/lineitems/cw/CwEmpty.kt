/*
 * Serializable class with no body, so it encodes as an object that holds no fields.
 */
package com.belroro.core.network.api.models.showcase.lineitems.cw

import kotlinx.serialization.Serializable

@Serializable
class CwEmpty
