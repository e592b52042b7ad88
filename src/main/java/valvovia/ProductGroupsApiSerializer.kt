package valvovia

import kotlinx.serialization.KSerializer

/**
 * The wire format of [ProductGroupsApi], for classes that name their serializer explicitly.
 */
object ProductGroupsApiSerializer : KSerializer<ProductGroupsApi> by ProductGroupsApi.serializer()
