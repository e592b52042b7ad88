package valvovia;

import kotlin.Pair;

/**
 * The getType/getAccessor methods ReflectiveAccessor looks up once, from the first record
 * component it sees; null until then.
 */
public final class RecordAccessorCache {
    public static Pair accessors;
}
