package valvovia;

/**
 * The argument that CallbackInvoker hands to its callback; it declares no members.
 */
public interface CallbackArgument {
}
