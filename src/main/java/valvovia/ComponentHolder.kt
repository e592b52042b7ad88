package valvovia

import dagger.hilt.internal.GeneratedComponentManager

/** A class that hands out its Hilt component, so Hilt entry points can reach it. */
typealias ComponentHolder = GeneratedComponentManager<Any>
