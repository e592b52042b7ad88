package valvovia;

/**
 * A button with an id, a click target and display text.
 */
public interface DialogButton {
    int getId();

    ClickTarget getName();

    String getText();
}
