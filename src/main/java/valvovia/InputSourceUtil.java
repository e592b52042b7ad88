/*
 * Static helpers holding a default size spec and a check of the input source behind an action
 * list's event.
 */
package valvovia;

import android.view.InputEvent;

import java.util.Collection;
import java.util.List;

public abstract class InputSourceUtil {
    public static final SizeSpec4 defaultSpec;

    static {
        defaultSpec = Tagged3.startAlignment;
    }

    public static final boolean hasOnlyPointerInput(AdCandidateList adCandidateList) {
        List actions = adCandidateList.actions;
        int size = ((Collection) actions).size();
        int index = 0;
        // Type-2 actions are skipped; the first other action triggers one event check and ends the
        // loop, so an empty or all-type-2 list returns true, and types [2, 1] return true only if
        // the event matches either source mask.
        while (index < size) {
            if (((ActionSink) actions.get(index)).type == 2) {
                index++;
                continue;
            }
            InputEvent event = adCandidateList.getEvent();
            if (event == null || !event.isFromSource(8194)) {
                InputEvent secondEvent = adCandidateList.getEvent();
                if (secondEvent == null || !secondEvent.isFromSource(1048584)) {
                    return false;
                }
            }
            break;
        }
        return true;
    }
}
