package valvovia

/**
 * A rule that an in-app trigger matches against the events it has seen (EventPattern).
 */
abstract class EventRule
