package valvovia;

import java.util.ArrayList;

public final class PendingState {
    public ArrayList items;
    public ComposerScope callback;
    public Object value;
}
