/*
 * The "stop" action node: binding a program item does nothing, it has no children, and its float
 * value starts null.
 */
package valvovia;

import java.util.Collections;
import java.util.List;

public final class StopAction extends Node2 implements ParentNode {
    public Float floatValue = null;

    @Override
    public final void onBind(ProgramItem programItem) {
    }

    @Override
    public final List getChildren() {
        return Collections.EMPTY_LIST;
    }

    @Override
    public final String getActionName() {
        return "stop";
    }
}
