/*
 * Holds three lazily built formatters, each made on first access, and parses UTC offset text with
 * a formatter the caller supplies.
 */
package valvovia;

import java.time.DateTimeException;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;

import kotlin.Lazy;
import kotlinx.datetime.DateTimeFormatException;
import kotlinx.datetime.UtcOffset;

public abstract class DateTimeFormats {
    public static final Lazy ISO_OFFSET_FORMAT = LazyFactory2.lazy(new OffsetFormatFactory(0));
    public static final Lazy LOCAL_OFFSET_FORMAT = LazyFactory2.lazy(new OffsetFormatFactory(1));
    public static final Lazy UTC_OFFSET_FORMAT = LazyFactory2.lazy(new OffsetFormatFactory(2));

    /**
     * Parse failures from java.time are rethrown as the kotlinx DateTimeFormatException wrapping
     * the original, so callers catch a single exception type.
     */
    public static final UtcOffset parseOffset(String str, DateTimeFormatter dateTimeFormatter) {
        try {
            return new UtcOffset((ZoneOffset) dateTimeFormatter.parse(str, ZoneOffset::from));
        } catch (DateTimeException e) {
            throw new DateTimeFormatException(e);
        }
    }
}
