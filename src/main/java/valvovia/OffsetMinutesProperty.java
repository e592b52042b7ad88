/*
 * Gives get and set access to OffsetFields.offsetMinutesOfHour as a Kotlin mutable property
 * reference, through the shared OFFSET_MINUTES_PROPERTY. Both accessors cast their arguments, so
 * any other type throws ClassCastException. The field is an Integer, so null can be stored and
 * returned.
 */
package valvovia;

import kotlin.jvm.internal.MutablePropertyReference1Impl;

public final class OffsetMinutesProperty extends MutablePropertyReference1Impl {

    public static final OffsetMinutesProperty OFFSET_MINUTES_PROPERTY = new OffsetMinutesProperty(OffsetFields.class, "offsetMinutesOfHour", "getOffsetMinutesOfHour()Ljava/lang/Integer;", 0);

    @Override
    public final void set(Object obj, Object obj2) {
        ((OffsetFields) obj).offsetMinutesOfHour = (Integer) obj2;
    }

    @Override
    public final Object get(Object obj) {
        return ((OffsetFields) obj).offsetMinutesOfHour;
    }

    public OffsetMinutesProperty(Class cls, String str, String str2, int i) {
        super(cls, str, str2, i);
    }
}
