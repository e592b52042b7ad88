/*
 * Declares a final CallbackBase subclass that adds no members.
 */
package valvovia;

public final class DefaultCallbacks extends CallbackBase {}
