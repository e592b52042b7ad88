/*
 * A plain class with no properties and no serialization annotation.
 */
package com.belroro.core.network.api.models.assets

class LayeredVideoAssetApi
