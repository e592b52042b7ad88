package valvovia;

import java.time.temporal.Temporal;
import java.time.temporal.ValueRange;
import java.util.HashMap;

/**
 * range gives bounds independent of any source. rangeRefinedBy gives the bounds valid for one
 * source.
 */
public interface DateTimeField {
    Temporal adjustInto(Temporal dateTimeValue, long j2);

    long getFrom(DataSource2 dataSource2);

    boolean isDateBased();

    boolean isSupportedBy(DataSource2 dataSource2);

    ValueRange range();

    ValueRange rangeRefinedBy(DataSource2 dataSource2);

    DataSource2 resolve(HashMap map, DataSource2 resolveContext, ParsingMode parsingMode);
}
