package valvovia;

import java.time.DateTimeException;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;

import kotlinx.datetime.DateTimeFormatException;

public abstract class DateTimeFormats {
    /**
     * Each of the three formatters is built only on first use.
     */
    public static final SynchronizedLazy ISO_OFFSET_FORMAT = LazyFactory2.lazy(new OffsetFormatFactory(0));
    public static final SynchronizedLazy LOCAL_OFFSET_FORMAT = LazyFactory2.lazy(new OffsetFormatFactory(1));
    public static final SynchronizedLazy UTC_OFFSET_FORMAT = LazyFactory2.lazy(new OffsetFormatFactory(2));

    /**
     * Extracts only the offset from str. Any DateTimeException, including one from bad input,
     * becomes a DateTimeFormatException, so callers catch a single type.
     */
    public static final UtcOffsetHolder parseOffset(String str, DateTimeFormatter dateTimeFormatter) {
        try {
            return new UtcOffsetHolder((ZoneOffset) dateTimeFormatter.parse(str, new OffsetQuery()));
        } catch (DateTimeException e) {
            throw new DateTimeFormatException(e);
        }
    }
}
