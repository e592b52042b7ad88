/*
 * Declares TimeUnitHolder, a singleton object with no members of its own.
 */
package valvovia

object TimeUnitHolder
