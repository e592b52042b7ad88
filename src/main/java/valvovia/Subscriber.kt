package valvovia

/**
 * A subscriber that a latch dependency (Dependency2) waits on, and that a subscription holder
 * keeps in its subscriptions until it is removed.
 */
interface Subscriber
