package valvovia

/** The player state that AppScopes' shared state flow holds before any player reports one. */
object InitialPlayerState
