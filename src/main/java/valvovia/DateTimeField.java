package valvovia;

import java.util.HashMap;

/**
 * range gives bounds independent of any source. rangeRefinedBy gives the bounds valid for one
 * source.
 */
public interface DateTimeField {
    DateTimeValue adjustInto(DateTimeValue dateTimeValue, long j2);

    long getFrom(DataSource2 dataSource2);

    boolean isDateBased();

    boolean isSupportedBy(DataSource2 dataSource2);

    FieldValueRange range();

    FieldValueRange rangeRefinedBy(DataSource2 dataSource2);

    DataSource2 resolve(HashMap map, ResolveContext resolveContext, ParsingMode parsingMode);
}
