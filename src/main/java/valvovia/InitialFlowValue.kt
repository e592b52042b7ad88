package valvovia

/** The value that AppScopes2's shared state flow holds before anything is published to it. */
object InitialFlowValue
