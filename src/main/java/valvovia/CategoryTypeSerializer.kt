package valvovia

import kotlinx.serialization.KSerializer
import ru.obverix.core.network.api.models.common.LineTypeApi

/**
 * The serializer the showcase line models name for a line's type ("nw", "cw", "editors", ...):
 * the one the serialization plugin generates for the LineTypeApi enum.
 */
object CategoryTypeSerializer : KSerializer<LineTypeApi> by LineTypeApi.serializer()
