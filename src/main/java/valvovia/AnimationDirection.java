package valvovia;

import kotlin.jvm.functions.Function1;

public enum AnimationDirection {
    NORMAL("normal"),
    REVERSE("reverse"),
    ALTERNATE("alternate"),
    ALTERNATE_REVERSE("alternate_reverse");

    public static final AnimationDirectionConverter Converter = new AnimationDirectionConverter();
    public static final Function1<AnimationDirection, String> TO_STRING = EnumConverterFunction.directionToString;
    public static final Function1<String, AnimationDirection> FROM_STRING = EnumConverterFunction.stringToDirection;
    /**
     * wireName holds the serialized form, such as "alternate_reverse" for ALTERNATE_REVERSE;
     * renaming a constant does not change it.
     */
    public final String wireName;

    AnimationDirection(String wireName) {
        this.wireName = wireName;
    }
}
