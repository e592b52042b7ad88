package valvovia

/**
 * Base of the delegates that carry a ValueSource (ValueDelegate). Written from its one caller,
 * which uses no members of it.
 */
abstract class DelegateBase
