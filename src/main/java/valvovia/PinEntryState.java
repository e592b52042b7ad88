package valvovia;

/**
 * Supertype of the PIN entry states, such as EntryFinished; it declares no members.
 */
public abstract class PinEntryState {
}
