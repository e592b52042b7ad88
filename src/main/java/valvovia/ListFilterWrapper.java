package valvovia;

import java.util.List;

import kotlin.reflect.jvm.internal.impl.resolve.constants.ArrayValue;
import kotlin.reflect.jvm.internal.impl.types.KotlinType;

public final class ListFilterWrapper extends ArrayValue {
    public final KotlinType source;

    /**
     * The same httpRequest feeds the type function given to ArrayValue and is also kept as source.
     */
    public ListFilterWrapper(List list, KotlinType httpRequest) {
        super(list, module -> httpRequest);
        this.source = httpRequest;
    }

    public final KotlinType getSource() {
        return this.source;
    }
}
