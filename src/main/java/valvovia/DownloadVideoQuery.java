/*
 * Runs one prepared SQL query on a database connection and maps result rows to
 * DownloadVideoWithState objects, each pairing a DownloadVideoItem with the DownloadItem found for
 * its download_id. The statement is bound with the download id first and then one UUID blob per
 * entry of the id list. Rows are read twice: a first pass gathers every download_id into a
 * RelationCollector, the DAO helper's loadDownloadItems receives it, and a second pass builds the
 * results. Mode 0 returns every row as a list; any other mode returns only the first row, or null.
 */
package valvovia;

import androidx.room.util.SQLiteStatementUtil;

import com.belroro.database.downloads.api.entity.DownloadItem;
import com.belroro.database.downloads.api.entity.DownloadVideoItem;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;

import kotlin.jvm.functions.Function1;

public final class DownloadVideoQuery
    implements Function1
{
    /**
     * Chooses the branch in invoke: 0 builds a list of all rows, and every other value builds one
     * object from the first row.
     */
    public final int mode;
    /**
     * UUIDs bound after the download id, one parameter each in list order; an empty list binds
     * nothing past parameter 1.
     */
    public final List ids;
    public final long downloadId;
    public final DownloadVideoDao daoHelper;
    /**
     * Its placeholder count must equal 1 plus the size of ids, since binding fills exactly that
     * many positions.
     */
    public final String sql;

    public DownloadVideoQuery(String s, long l, List list, DownloadVideoDao downloadvideodao, int i)
    {
        // Stores its arguments as given; the int that arrives last becomes mode.
        mode = i;
        sql = s;
        downloadId = l;
        ids = list;
        daoHelper = downloadvideodao;
    }

    @Override
    public final Object invoke(Object obj)
    {
        try
        {
            switch(mode)
            {
            case 0:
                {
                    RoomDatabaseConnection connection = (RoomDatabaseConnection)obj;
                    // Dereferences the connection so a null argument fails at once with a
                    // NullPointerException.
                    connection.getClass();
                    RoomStatement statement = connection.prepare(sql);
                    ArrayList arraylist;
                    try
                    {
                        // Parameter 1 is the download id; the UUIDs take parameters 2 onward.
                        statement.bindLong(1, downloadId);
                        Iterator iterator = ids.iterator();
                        // The position starts at 2 and rises by one per UUID, so a list of three
                        // ids is bound at positions 2, 3 and 4.
                        int i = 2;
                        while(iterator.hasNext())
                        {
                            UUID uuid = (UUID)iterator.next();
                            Converters converters = daoHelper.converters;
                            // Each UUID is turned into a byte blob by the static
                            // Converters.fromUuid before it is bound.
                            statement.bindBlob(i, Converters.fromUuid(uuid));
                            i++;
                        }

                        // Column positions are looked up once by name before any row is read; a
                        // result set lacking any of these columns throws here instead of yielding
                        // a partial row.
                        int idIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "id");
                        int downloadIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "download_id");
                        int urlMpdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "url_mpd");
                        int licenseIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "license");
                        int licenseKeyIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "license_key");
                        int typeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "type");
                        int parentContentIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "parent_content_id");
                        int contentIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "content_id");
                        int titleIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "title");
                        int originalTitleIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "original_title");
                        int episodeTitleIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "episode_title");
                        int seasonNumberIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "season_number");
                        int episodeNumberIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "episode_number");
                        int durationIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "duration");
                        int positionIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "position");
                        int freezeFrameIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "freeze_frame");
                        int posterIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "poster");
                        int qualityIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "quality");
                        int rusSubtitlesIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "rus_subtitles");
                        int ageRestrictionsIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "age_restrictions");
                        int openingCreditsOffsetIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "opening_credits_offset");
                        int storyStartOffsetIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "story_start_offset");
                        int storyEndOffsetIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "story_end_offset");
                        int isLiveBroadcastIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "is_live_broadcast");
                        int posterBadgeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "poster_badge");
                        int smokingAlertIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "smoking_alert");
                        int drugsAlertIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "drugs_alert");
                        // Keyed by download_id; the first pass below stores each row's key with a
                        // null value.
                        RelationCollector collector = new RelationCollector(null);
                        while(statement.step())
                        {
                            collector.put(statement.getLong(downloadIdIndex), null);
                        }
                        // Rewinds the statement so the second loop reads the same rows again from
                        // the first; without it the mapping pass would not start at the first row.
                        statement.reset();
                        // Receives the collector holding every download_id of the result; the
                        // mapping loop below expects a non-null DownloadItem for each key
                        // afterwards and throws when one is missing.
                        daoHelper.loadDownloadItems(connection, collector);
                        arraylist = new ArrayList();
                        // Second pass: each row becomes one DownloadVideoWithState, added in the
                        // statement's row order, so a query with no rows yields an empty list, not
                        // null.
                        while(statement.step())
                        {
                            long l7 = statement.getLong(idIndex);
                            long l8 = statement.getLong(downloadIdIndex);
                            String s = statement.getText(urlMpdIndex);
                            String s1 = statement.getText(licenseIndex);
                            String s2 = statement.getText(licenseKeyIndex);
                            // The type column is stored as text and turned into a ContentType by
                            // Converters; the quality column is handled the same way by
                            // QualityConverters.
                            ContentType contenttype = Converters.toContentType(statement.getText(typeIndex));
                            long l9 = statement.getLong(parentContentIdIndex);
                            long l10 = statement.getLong(contentIdIndex);
                            String s3 = statement.getText(titleIndex);
                            String s4 = statement.getText(originalTitleIndex);
                            String s5 = statement.getText(episodeTitleIndex);
                            // Season and episode numbers and the age restriction are read as longs
                            // and narrowed to int, which keeps only the low 32 bits of larger
                            // values.
                            int i9 = (int)statement.getLong(seasonNumberIndex);
                            int j9 = (int)statement.getLong(episodeNumberIndex);
                            long l11 = statement.getLong(durationIndex);
                            long l12 = statement.getLong(positionIndex);
                            String s6 = statement.getText(freezeFrameIndex);
                            String s7 = statement.getText(posterIndex);
                            VideoQuality videoquality = QualityConverters.toVideoQuality(statement.getText(qualityIndex));
                            // Flag columns are integers narrowed to int before the test: 1 or -1
                            // becomes true, 0 becomes false, and so does a value whose low 32 bits
                            // are all zero.
                            boolean flag = (int)statement.getLong(rusSubtitlesIndex) != 0;
                            int k9 = (int)statement.getLong(ageRestrictionsIndex);
                            long l13 = statement.getLong(openingCreditsOffsetIndex);
                            long l14 = statement.getLong(storyStartOffsetIndex);
                            long l15 = statement.getLong(storyEndOffsetIndex);
                            boolean flag1 = (int)statement.getLong(isLiveBroadcastIndex) != 0;
                            String s8 = statement.getText(posterBadgeIndex);
                            boolean flag2 = (int)statement.getLong(smokingAlertIndex) != 0;
                            boolean flag3 = (int)statement.getLong(drugsAlertIndex) != 0;
                            // Argument order must match the DownloadVideoItem constructor exactly;
                            // neighbouring arguments share types, such as the long ids and offsets
                            // or the String fields, so a swap would compile yet misplace data.
                            DownloadVideoItem downloadvideoitem = new DownloadVideoItem(l7, l8, s, s1, s2, contenttype, l9, l10, s3, s4,
                                    s5, i9, j9, l11, l12, s6, s7, videoquality, flag, k9, l13, l14, l15, flag1, s8, flag2, flag3);
                            // Looks up the related item by this row's download_id; a missing one
                            // aborts the whole query with IllegalStateException and discards the
                            // rows already built.
                            DownloadItem downloaditem = (DownloadItem)collector.get(statement.getLong(downloadIdIndex));
                            if(downloaditem == null)
                                throw new IllegalStateException("Relationship item 'state' was expected to be NON-NULL but is NULL in @Relation involving a parent column named 'download_id' and entityColumn named 'id'.");
                            arraylist.add(new DownloadVideoWithState(downloadvideoitem, downloaditem));
                        }
                    }
                    finally
                    {
                        // Runs on every exit path, including a failed bind, a missing column or
                        // the missing-relation error, so the prepared statement is released each
                        // time.
                        statement.close();
                    }
                    // Returned only after the statement has been closed in the finally block.
                    return arraylist;
                }
            // Any mode other than 0 lands here; binding, column lookup and the collector pass
            // match the list branch.
            default:
                {
                    RoomDatabaseConnection connection = (RoomDatabaseConnection)obj;
                    connection.getClass();
                    RoomStatement statement = connection.prepare(sql);
                    DownloadVideoWithState result;
                    try
                    {
                        statement.bindLong(1, downloadId);
                        Iterator iterator = ids.iterator();
                        int j = 2;
                        while(iterator.hasNext())
                        {
                            UUID uuid = (UUID)iterator.next();
                            Converters converters = daoHelper.converters;
                            statement.bindBlob(j, Converters.fromUuid(uuid));
                            j++;
                        }

                        int idIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "id");
                        int downloadIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "download_id");
                        int urlMpdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "url_mpd");
                        int licenseIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "license");
                        int licenseKeyIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "license_key");
                        int typeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "type");
                        int parentContentIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "parent_content_id");
                        int contentIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "content_id");
                        int titleIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "title");
                        int originalTitleIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "original_title");
                        int episodeTitleIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "episode_title");
                        int seasonNumberIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "season_number");
                        int episodeNumberIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "episode_number");
                        int durationIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "duration");
                        int positionIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "position");
                        int freezeFrameIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "freeze_frame");
                        int posterIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "poster");
                        int qualityIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "quality");
                        int rusSubtitlesIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "rus_subtitles");
                        int ageRestrictionsIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "age_restrictions");
                        int openingCreditsOffsetIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "opening_credits_offset");
                        int storyStartOffsetIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "story_start_offset");
                        int storyEndOffsetIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "story_end_offset");
                        int isLiveBroadcastIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "is_live_broadcast");
                        int posterBadgeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "poster_badge");
                        int smokingAlertIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "smoking_alert");
                        int drugsAlertIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "drugs_alert");
                        RelationCollector collector = new RelationCollector(null);
                        while(statement.step())
                        {
                            // All rows are still scanned and their download_ids gathered, even
                            // though only the first row is mapped below.
                            collector.put(statement.getLong(downloadIdIndex), null);
                        }
                        statement.reset();
                        daoHelper.loadDownloadItems(connection, collector);
                        // Only the first row is mapped and later rows are ignored; an empty result
                        // makes the method return null instead of throwing.
                        if(statement.step())
                        {
                            long l8 = statement.getLong(idIndex);
                            long l9 = statement.getLong(downloadIdIndex);
                            String s9 = statement.getText(urlMpdIndex);
                            String s10 = statement.getText(licenseIndex);
                            String s11 = statement.getText(licenseKeyIndex);
                            ContentType contenttype1 = Converters.toContentType(statement.getText(typeIndex));
                            long l10 = statement.getLong(parentContentIdIndex);
                            long l11 = statement.getLong(contentIdIndex);
                            String s12 = statement.getText(titleIndex);
                            String s13 = statement.getText(originalTitleIndex);
                            String s14 = statement.getText(episodeTitleIndex);
                            int j10 = (int)statement.getLong(seasonNumberIndex);
                            int k10 = (int)statement.getLong(episodeNumberIndex);
                            long l12 = statement.getLong(durationIndex);
                            long l13 = statement.getLong(positionIndex);
                            String s15 = statement.getText(freezeFrameIndex);
                            String s16 = statement.getText(posterIndex);
                            VideoQuality videoquality1 = QualityConverters.toVideoQuality(statement.getText(qualityIndex));
                            boolean flag4 = (int)statement.getLong(rusSubtitlesIndex) != 0;
                            int l14 = (int)statement.getLong(ageRestrictionsIndex);
                            long l15 = statement.getLong(openingCreditsOffsetIndex);
                            long l16 = statement.getLong(storyStartOffsetIndex);
                            long l17 = statement.getLong(storyEndOffsetIndex);
                            boolean flag5 = (int)statement.getLong(isLiveBroadcastIndex) != 0;
                            String s17 = statement.getText(posterBadgeIndex);
                            boolean flag6 = (int)statement.getLong(smokingAlertIndex) != 0;
                            boolean flag7 = (int)statement.getLong(drugsAlertIndex) != 0;
                            DownloadVideoItem downloadvideoitem1 = new DownloadVideoItem(l8, l9, s9, s10, s11, contenttype1, l10, l11, s12, s13,
                                    s14, j10, k10, l12, l13, s15, s16, videoquality1, flag4, l14, l15, l16, l17, flag5, s17, flag6, flag7);
                            DownloadItem downloaditem1 = (DownloadItem)collector.get(statement.getLong(downloadIdIndex));
                            if(downloaditem1 == null)
                                throw new IllegalStateException("Relationship item 'state' was expected to be NON-NULL but is NULL in @Relation involving a parent column named 'download_id' and entityColumn named 'id'.");
                            // Pairs the single video with its related item; it is returned once
                            // the statement has been closed.
                            result = new DownloadVideoWithState(downloadvideoitem1, downloaditem1);
                        } else
                        {
                            result = null;
                        }
                    }
                    finally
                    {
                        statement.close();
                    }
                    return result;
                }
            }
        }
        catch(Throwable throwable)
        {
            // rethrow never returns normally; its RuntimeException return type only lets this line
            // be written as a throw, so the compiler treats the catch branch as ending here.
            throw rethrow(throwable);
        }
    }

    // Rethrows any throwable, checked or not, without wrapping it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
    {
        throw (T) thrown;
    }
}
