package valvovia

/**
 * The messenger that the older view models are handed (InstanceProvider's stringMessengerProvider).
 * The holders built so far only keep it; none of them calls a member on it.
 */
interface StringMessenger
