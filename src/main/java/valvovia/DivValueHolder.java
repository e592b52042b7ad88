/*
 * Base class for value holders. getValue checks three subclass types in turn and returns that
 * subclass's value field. writeToJSON hands this object to the built-in Div parser component for
 * serialization.
 */
package valvovia;

import com.yandex.div.json.JSONSerializable;
import com.yandex.div.json.JsonTemplate;
import com.yandex.div.serialization.BuiltInParserKt;

import org.json.JSONObject;

public abstract class DivValueHolder implements JSONSerializable, JsonTemplate {
    public final Object getValue() {
        if (this instanceof ValueHolderInt) {
            return ((ValueHolderInt) this).value;
        }
        if (this instanceof ParentControlWrapper) {
            return ((ParentControlWrapper) this).value;
        }
        if (this instanceof ValueHolderString) {
            return ((ValueHolderString) this).value;
        }
        // Any subclass other than the three checked above reaches the no-match helper.
        Branches.noWhenBranchMatched();
        return null;
    }

    @Override
    public final JSONObject writeToJSON() {
        return ((DivJsonParser) BuiltInParserKt.getBuiltInParserComponent().t4.getValue())
                .serialize(BuiltInParserKt.getBuiltInParsingContext(), this);
    }
}
