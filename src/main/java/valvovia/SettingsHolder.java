package valvovia;

/**
 * Node holding one mutable settings view, which starts as null.
 */
public final class SettingsHolder extends AggregateNode {

    public ItemView settings;
}
