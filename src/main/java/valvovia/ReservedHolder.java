/*
 * Declares an empty final class with no members.
 */
package valvovia;

public final class ReservedHolder {}
