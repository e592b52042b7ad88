package valvovia;

/**
 * Supertype of FlagHolder2; it declares no members.
 */
public abstract class FlagHolderBase {
}
