package valvovia

/**
 * Base of the holders that carry a ResultSource (ResultHolder). Written from its one caller, which
 * uses no members of it.
 */
abstract class ResultBase
