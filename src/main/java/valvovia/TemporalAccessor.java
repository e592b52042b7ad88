/*
 * Declares read access to a date-time value by TemporalField: the value as long or int, support
 * checks, valid ranges and generic queries.
 */
package valvovia;

import java.time.temporal.TemporalField;
import java.time.temporal.TemporalQuery;
import java.time.temporal.ValueRange;

public interface TemporalAccessor {
    long getLong(TemporalField temporalField);

    int getValue(TemporalField temporalField);

    boolean isSupported(TemporalField temporalField);

    ValueRange range(TemporalField temporalField);

    Object query(TemporalQuery temporalQuery);
}
