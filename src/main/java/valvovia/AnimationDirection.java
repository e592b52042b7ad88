package valvovia;

import kotlin.jvm.functions.Function1;

public enum AnimationDirection {
    NORMAL("normal"),
    REVERSE("reverse"),
    ALTERNATE("alternate"),
    ALTERNATE_REVERSE("alternate_reverse");

    public static final Function1<AnimationDirection, String> TO_STRING = direction -> direction.value;
    /** Null for a string that names no direction. */
    public static final Function1<String, AnimationDirection> FROM_STRING = text -> {
        for (AnimationDirection direction : values()) {
            if (direction.value.equals(text)) {
                return direction;
            }
        }
        return null;
    };
    /**
     * value holds the serialized form, such as "alternate_reverse" for ALTERNATE_REVERSE;
     * renaming a constant does not change it.
     */
    public final String value;

    AnimationDirection(String wireName) {
        this.value = wireName;
    }
}
