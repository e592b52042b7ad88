package valvovia

import ru.obverix.core.network.api.models.common.SeasonApi

/**
 * The series of a season payload is the network layer's SeasonApi.SeriesApi; this name points at it.
 */
typealias SeriesItem = ru.obverix.core.network.api.models.common.SeasonApi.SeriesApi
