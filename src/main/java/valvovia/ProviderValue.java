package valvovia;

/**
 * The single value that ProviderHolder2 supplies: created once, with no state of its own.
 */
public final class ProviderValue {
}
