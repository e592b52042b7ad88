package valvovia;

/**
 * A set of options; DefaultOptions is the one with every option unset.
 */
public interface OptionsSpec {
}
