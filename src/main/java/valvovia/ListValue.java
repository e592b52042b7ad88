package valvovia;

import java.util.List;

/** A stack state: the screens in stack order, bottom first. */
public final class ListValue implements ScreenState6, ValueMarker {
    public final List items;

    public ListValue(List items) {
        this.items = items;
    }

    @Override
    public final List getScreens() {
        return this.items;
    }
}
