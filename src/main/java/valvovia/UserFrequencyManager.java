/*
 * Tracks how often a user is active and how many ads they watch, using two SQLite tables,
 * active_dates and ads_watched, keyed by integer dates of the form year*10000 + month*100 + day.
 * The load methods copy the row count of active_dates and the summed ad count into volatile
 * fields. recomputeFrequency runs the same two queries and turns them into a rate rounded to two
 * decimals. deleteOldRecords and trimTable remove dated rows outside the windows given to the
 * constructor. The writable database is opened on the first query.
 */
package valvovia;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.math.BigDecimal;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.io.CloseableKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.JobKt;
import java.math.RoundingMode;
import java.util.Calendar;

public final class UserFrequencyManager implements FrequencyCapSettings {

    public final Lazy database$delegate;
    public final DatabaseHelper databaseHelper;
    /**
     * Divisor applied to the ad count in the rate formula. A value of 0 makes the raw rate
     * infinite or NaN, which recomputeFrequency stores as 0.0.
     */
    public final int frequencyRateBaseDivider;
    /**
     * Last rate from recomputeFrequency; it is 0.0 until that method first runs.
     */
    public volatile double frequencyRateWindowCount;
    /**
     * Denominator of the active-day ratio. A value of 0 likewise ends in a stored rate of 0.0.
     */
    public final int frequencyRateWindowDays;
    /**
     * Minimum gap in days between a table's newest date and today before trimTable deletes
     * anything.
     */
    public final int frequencyWindowDeleteSize;
    /**
     * Number of days deleteOldRecords keeps, counted back from the time it is given.
     */
    public final int frequencyWindowDuration;
    /**
     * Row count of active_dates as of the last loadActiveDateCount.
     */
    public volatile int activeDatesCount;
    public final String tag;
    /**
     * Sum of ads_watched.count as of the last loadAdsWatchedCount.
     */
    public volatile int totalAdsWatched;
    public final CoroutineScopeHolder scope;

    public UserFrequencyManager(DatabaseHelper databaseHelper, int frequencyWindowDeleteSize, int frequencyWindowDuration, int frequencyRateWindowDays, int frequencyRateBaseDivider) {
        super();
        this.databaseHelper = databaseHelper;
        this.frequencyWindowDeleteSize = frequencyWindowDeleteSize;
        this.frequencyWindowDuration = frequencyWindowDuration;
        this.frequencyRateWindowDays = frequencyRateWindowDays;
        this.frequencyRateBaseDivider = frequencyRateBaseDivider;
        // The writable database is opened on first use.
        this.database$delegate = LazyKt.lazy(() -> databaseHelper.getWritableDatabase());
        this.tag = "UserFrequencyManager";
        // Each instance gets its own scope on the default dispatcher, with a fresh Job as parent.
        this.scope = new CoroutineScopeHolder(Dispatchers.getDefault().plus(JobKt.Job(null)));
    }

    public final void deleteOldRecords(long nowMillis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(nowMillis);
        // Field 6 is DAY_OF_YEAR, so the cutoff steps back whole days across month and year
        // boundaries.
        calendar.add(6, -this.frequencyWindowDuration);
        // Rows with a key below the cutoff are removed and the cutoff day itself stays. Numeric
        // order of the keys matches date order because year, month and day occupy fixed decimal
        // positions.
        int cutoffDate = UserFrequencyManager.toDateKey(calendar.getTimeInMillis());
        // Both tables use the same cutoff, so afterwards neither keeps a date earlier than it.
        this.getDatabase().delete("active_dates", "date < ?", new String[]{String.valueOf(cutoffDate)});
        this.getDatabase().delete("ads_watched", "date < ?", new String[]{String.valueOf(cutoffDate)});
    }

    public final SQLiteDatabase getDatabase() {
        return (SQLiteDatabase)this.database$delegate.getValue();
    }

    public final void loadActiveDateCount() {
        Cursor cursor = this.getDatabase().rawQuery("SELECT COUNT(*) FROM active_dates", null);
        try {
            // COUNT(*) always returns exactly one row, so an empty table gives 0 here.
            this.activeDatesCount = cursor.moveToFirst() ? cursor.getInt(0) : 0;
        }
        catch(Throwable throwable) {
            try {
                throw throwable;
            }
            finally {
                CloseableKt.closeFinally(cursor, throwable);
            }
        }
        // Reached only on success; the catch path closes the cursor with the error attached and
        // rethrows it.
        CloseableKt.closeFinally(cursor, null);
    }

    public final void loadAdsWatchedCount() {
        Cursor cursor = this.getDatabase().rawQuery("SELECT SUM(count) FROM ads_watched", null);
        try {
            // SUM returns one row even for an empty table, so the 0 fallback covers only a missing
            // row.
            this.totalAdsWatched = cursor.moveToFirst() ? cursor.getInt(0) : 0;
        }
        catch(Throwable throwable) {
            try {
                throw throwable;
            }
            finally {
                CloseableKt.closeFinally(cursor, throwable);
            }
        }
        CloseableKt.closeFinally(cursor, null);
    }

    public final void recomputeFrequency() {
        int adsWatched;
        int activeDays;
        double rate;
        // The same two queries as the load methods, but their results stay local and only the rate
        // field is updated.
        Cursor cursor = this.getDatabase().rawQuery("SELECT COUNT(*) FROM active_dates", null);
        try {
            activeDays = cursor.moveToFirst() ? cursor.getInt(0) : 0;
        }
        catch(Throwable throwable) {
            try {
                throw throwable;
            }
            finally {
                CloseableKt.closeFinally(cursor, throwable);
            }
        }
        CloseableKt.closeFinally(cursor, null);
        Cursor adsCursor = this.getDatabase().rawQuery("SELECT SUM(count) FROM ads_watched", null);
        try {
            adsWatched = adsCursor.moveToFirst() ? adsCursor.getInt(0) : 0;
        }
        catch(Throwable throwable) {
            try {
                throw throwable;
            }
            finally {
                CloseableKt.closeFinally(adsCursor, throwable);
            }
        }
        CloseableKt.closeFinally(adsCursor, null);
        // The rate is activeDays / windowDays times (ads / divider + 1). For example, 1 active day
        // in a 3-day window with 0 ads gives 0.333…, which is stored as 0.33.
        double activeRatio = ((double)activeDays) / ((double)this.frequencyRateWindowDays);
        double rawRate = activeRatio * (((double)adsWatched) / ((double)this.frequencyRateBaseDivider) + 1.0);
        // Non-finite results, such as those caused by a zero divisor, are stored as 0.0 instead.
        if(Double.isInfinite(rawRate) || Double.isNaN(rawRate)) {
            rate = 0.0;
        }
        else {
            // BigDecimal(double) keeps the exact binary value, so a double stored just under a
            // .xx5 boundary rounds down at scale 2.
            rate = new BigDecimal(rawRate).setScale(2, RoundingMode.HALF_UP).doubleValue();
        }
        this.frequencyRateWindowCount = rate;
    }

    public final void trimTable(int today, String table) {
        // table is placed directly into the SQL text, so it must be a real table name such as
        // active_dates or ads_watched; the delete below uses it the same way.
        Cursor cursor = this.getDatabase().rawQuery("SELECT MAX(date) FROM " + table, null);
        int maxDate;
        try {
            maxDate = cursor.moveToFirst() ? cursor.getInt(0) : 0;
        }
        catch(Throwable throwable) {
            try {
                throw throwable;
            }
            finally {
                CloseableKt.closeFinally(cursor, throwable);
            }
        }
        CloseableKt.closeFinally(cursor, null);
        // Trimming happens only when the newest key is a positive date before today. A table with
        // no dated rows, or one already holding today or a later date, is left alone.
        if(1 <= maxDate && maxDate < today) {
            Calendar calendar = UserFrequencyManager.toCalendar(maxDate);
            // 0x5265C00 ms is one day. The gap between the two local midnights is rounded to
            // whole days.
            long daysBehind = Math.max(0L, Math.round(((double)(UserFrequencyManager.toCalendar(today).getTimeInMillis() - calendar.getTimeInMillis())) / 0x5265C00L));
            // For example, with a newest date 3 days before today and a delete size of 2,
            // daysBehind is 3 and the delete runs; with a size of 4 it would not.
            if(daysBehind >= ((long)this.frequencyWindowDeleteSize)) {
                // LIMIT counts rows, not days. The subquery picks the dates of the daysBehind
                // oldest rows, and IN then deletes every row carrying any of those dates,
                // including duplicates beyond the limit.
                String sql = new StringBuilder().append("\n                    DELETE FROM ").append(table).append(" \n                    WHERE date IN (\n                        SELECT date FROM ").append(table).append(" ORDER BY date ASC LIMIT ?\n                    )\n                ").toString();
                this.getDatabase().execSQL(sql, new String[]{String.valueOf(daysBehind)});
            }
        }
    }

    /**
     * Builds local midnight for a date key. For example, key Y*10000 + 305 gives day 5 of the
     * third month, with month field 2 because Calendar counts months from 0.
     */
    public static Calendar toCalendar(int dateKey) {
        Calendar calendar = Calendar.getInstance();
        // Fields 11 to 14 are hour of day, minute, second and millisecond, all cleared to get
        // midnight.
        calendar.set(11, 0);
        calendar.set(12, 0);
        calendar.set(13, 0);
        calendar.set(14, 0);
        // Fields 1, 2 and 5 are year, zero-based month and day of month, taken from the key's
        // decimal positions.
        calendar.set(1, dateKey / 10000);
        calendar.set(2, dateKey / 100 % 100 - 1);
        calendar.set(5, dateKey % 100);
        return calendar;
    }

    public static int toDateKey(long millis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millis);
        // Fields 5, 2 and 1 are day of month, zero-based month and year, so the month gets +1. For
        // example, day 9 of month 12 in year Y gives Y*10000 + 1209, which toCalendar turns back
        // into that day.
        return calendar.get(5) + (calendar.get(2) + 1) * 100 + calendar.get(1) * 10000;
    }
}
