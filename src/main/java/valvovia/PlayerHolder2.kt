package valvovia

/**
 * Written from its one built caller (nsk's DeferredAction, action 4), which reads the player it
 * holds.
 */
class PlayerHolder2(@JvmField val player: Any?)
