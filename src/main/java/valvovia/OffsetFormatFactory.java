package valvovia;

import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeFormatterBuilder;

import kotlin.jvm.functions.Function0;

/**
 * Builds one of the UTC offset formatters of DateTimeFormats, on first use of its lazy holder.
 * Kind 0 is the ISO offset id ("+01:00", "Z"), kind 1 the basic form ("+HHmmss", "Z") and any
 * other kind four digits ("+HHMM", "+0000"). All parse case-insensitively.
 */
public final class OffsetFormatFactory implements Function0 {
    public final int kind;

    public OffsetFormatFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return new DateTimeFormatterBuilder().parseCaseInsensitive().appendOffsetId().toFormatter();
            case 1:
                return new DateTimeFormatterBuilder().parseCaseInsensitive().appendOffset("+HHmmss", "Z").toFormatter();
            default:
                return new DateTimeFormatterBuilder().parseCaseInsensitive().appendOffset("+HHMM", "+0000").toFormatter();
        }
    }
}
