/*
 * Holds one TypeHelper for DivEnumKind, built from its first value and CssTypeMapper.validator.
 */
package valvovia;

import com.yandex.div.internal.parser.TypeHelper;

public abstract class TypeHelpers {

    public static final TypeHelper enumTypeHelper = TypeHelper.Companion.from(ListUtils3.first(DivEnumKind.values()), CssTypeMapper.validator);
}
