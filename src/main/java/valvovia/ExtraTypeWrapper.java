/*
 * Declares a final WrapperBase subclass that adds no members.
 */
package valvovia;

public final class ExtraTypeWrapper extends WrapperBase {}
