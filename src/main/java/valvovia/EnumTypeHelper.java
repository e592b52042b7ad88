package valvovia;

import com.yandex.div.internal.parser.TypeHelper;

public abstract class EnumTypeHelper {
    /**
     * Created once at class load, seeded with the first declared EvaluableType; it accepts any EvaluableType.
     */
    public static final TypeHelper enumHelper = TypeHelper.Companion.from(EvaluableType.values()[0], value -> value instanceof EvaluableType);
}
