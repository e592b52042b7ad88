package valvovia;

/**
 * Immutable holder of one text value for the base type.
 */
public final class LabelledItem extends ComposeScreens2 {
    public final String text;

    public LabelledItem(String str) {
        this.text = str;
    }
}
