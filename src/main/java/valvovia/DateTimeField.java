/*
 * Contract for a date-time field that reads its value from a temporal accessor, writes it into a
 * Temporal, reports its valid ranges and resolves parsed field values.
 */
package valvovia;

import java.time.temporal.Temporal;
import java.time.temporal.ValueRange;
import java.util.HashMap;

public interface DateTimeField {
    Temporal adjustInto(Temporal dateTimeValue, long j2);

    long getFrom(TemporalAccessor temporalAccessor);

    boolean isDateBased();

    boolean isSupportedBy(TemporalAccessor temporalAccessor);

    ValueRange range();

    ValueRange rangeRefinedBy(TemporalAccessor temporalAccessor);

    TemporalAccessor resolve(HashMap map, TemporalAccessor resolveContext, ParsingMode parsingMode);
}
