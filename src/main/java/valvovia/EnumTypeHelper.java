package valvovia;

import com.yandex.div.internal.parser.TypeHelper;

public abstract class EnumTypeHelper {
    /**
     * Created once at class load, seeded with the first declared BorderStyleKind.
     */
    public static final TypeHelper enumHelper = TypeHelper.Companion.from(ArrayHelpers.first(BorderStyleKind.values()), ConverterFunction.BORDER_KIND_VALIDATOR);
}
