package valvovia

/** The first value of [EventBusHolder]'s event flow, before the player has posted any event. */
object EventFlowSeed : PlayerEvent
