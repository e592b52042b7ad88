/*
 * Runs one of two Room queries on the connection passed to invoke, picked by kind. Kind 0 reads
 * the download video items under a parent content id that belong to an owner's downloads, loads
 * the matching DownloadItem records between two passes over the rows and returns a list of
 * DownloadItemHolder pairs. Any other kind reads the video progress row for an episode id and
 * owner, or null when none matches. Both paths close their statement before returning or
 * rethrowing.
 */
package valvovia;

import com.belroro.database.downloads.api.entity.DownloadItem;
import com.belroro.database.downloads.api.entity.DownloadVideoItem;
import com.belroro.database.downloads.api.entity.VideoProgress;

import java.util.ArrayList;
import java.util.UUID;

import kotlin.jvm.functions.Function1;

public final class RoomQueryFunction implements Function1 {
    /**
     * 0 selects the download query and every other value the progress query, so dao must match the
     * chosen kind or the cast throws ClassCastException.
     */
    public final int kind;
    /**
     * Bound as parent_content_id for kind 0 and as episode_id otherwise.
     */
    public final long contentId;
    public final Object dao;
    /**
     * Bound as text in both queries, so it goes through Converters.fromUuid first.
     */
    public final UUID ownerUuid;

    public RoomQueryFunction(long contentId, Object dao, UUID ownerUuid, int kind) {
        this.kind = kind;
        this.contentId = contentId;
        this.dao = dao;
        this.ownerUuid = ownerUuid;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                DownloadVideoDao downloadVideoDao = (DownloadVideoDao) this.dao;
                long parentId = this.contentId;
                UUID owner = this.ownerUuid;
                // obj must be the open connection; it arrives untyped because the class implements
                // Function1.
                RoomDatabaseConnection connection = (RoomDatabaseConnection) obj;
                // The join keeps only rows whose download has owner_id equal to the bound owner;
                // parameters are 1-based, so index 1 is the parent id and 2 the owner.
                RoomStatement statement = connection.prepare("SELECT download_video_item.*, download.id FROM download_video_item INNER JOIN download ON download_video_item.download_id = download.id WHERE parent_content_id = ? AND download.owner_id = ?");
                try {
                    statement.bindLong(1, parentId);
                    Converters converters = downloadVideoDao.converters;
                    statement.bindText(2, Converters.fromUuid(owner));
                    // Column positions are resolved once by name, before any row is stepped, and
                    // reused for every row.
                    int idColumn = AppPreferences.getColumnIndexOrThrow(statement, "id");
                    int downloadIdColumn = AppPreferences.getColumnIndexOrThrow(statement, "download_id");
                    int urlMpdColumn = AppPreferences.getColumnIndexOrThrow(statement, "url_mpd");
                    int licenseColumn = AppPreferences.getColumnIndexOrThrow(statement, "license");
                    int licenseKeyColumn = AppPreferences.getColumnIndexOrThrow(statement, "license_key");
                    int typeColumn = AppPreferences.getColumnIndexOrThrow(statement, "type");
                    int parentContentIdColumn = AppPreferences.getColumnIndexOrThrow(statement, "parent_content_id");
                    int contentIdColumn = AppPreferences.getColumnIndexOrThrow(statement, "content_id");
                    int titleColumn = AppPreferences.getColumnIndexOrThrow(statement, "title");
                    int originalTitleColumn = AppPreferences.getColumnIndexOrThrow(statement, "original_title");
                    int episodeTitleColumn = AppPreferences.getColumnIndexOrThrow(statement, "episode_title");
                    int seasonNumberColumn = AppPreferences.getColumnIndexOrThrow(statement, "season_number");
                    int episodeNumberColumn = AppPreferences.getColumnIndexOrThrow(statement, "episode_number");
                    int durationColumn = AppPreferences.getColumnIndexOrThrow(statement, "duration");
                    int positionColumn = AppPreferences.getColumnIndexOrThrow(statement, "position");
                    int freezeFrameColumn = AppPreferences.getColumnIndexOrThrow(statement, "freeze_frame");
                    int posterColumn = AppPreferences.getColumnIndexOrThrow(statement, "poster");
                    int qualityColumn = AppPreferences.getColumnIndexOrThrow(statement, "quality");
                    int rusSubtitlesColumn = AppPreferences.getColumnIndexOrThrow(statement, "rus_subtitles");
                    int ageRestrictionsColumn = AppPreferences.getColumnIndexOrThrow(statement, "age_restrictions");
                    int openingCreditsOffsetColumn = AppPreferences.getColumnIndexOrThrow(statement, "opening_credits_offset");
                    int storyStartOffsetColumn = AppPreferences.getColumnIndexOrThrow(statement, "story_start_offset");
                    int storyEndOffsetColumn = AppPreferences.getColumnIndexOrThrow(statement, "story_end_offset");
                    int isLiveBroadcastColumn = AppPreferences.getColumnIndexOrThrow(statement, "is_live_broadcast");
                    int posterBadgeColumn = AppPreferences.getColumnIndexOrThrow(statement, "poster_badge");
                    int smokingAlertColumn = AppPreferences.getColumnIndexOrThrow(statement, "smoking_alert");
                    int drugsAlertColumn = AppPreferences.getColumnIndexOrThrow(statement, "drugs_alert");
                    // First pass collects the download ids, then the related downloads are loaded.
                    final RelationCollector downloads = new RelationCollector(null);
                    // Each row's download id is registered with a null placeholder before
                    // loadDownloads receives the collector.
                    while (statement.step()) {
                        downloads.put(statement.getLong(downloadIdColumn), null);
                    }
                    // reset rewinds the statement so the second loop walks the same rows from the
                    // start.
                    statement.reset();
                    // Must run between the two passes: the second loop reads each row's
                    // DownloadItem from the collector this call receives.
                    downloadVideoDao.loadDownloads(connection, downloads);
                    // Rows are added in the order the statement returns them; the query has no
                    // ORDER BY.
                    ArrayList arrayList = new ArrayList();
                    while (statement.step()) {
                        long id = statement.getLong(idColumn);
                        long downloadId = statement.getLong(downloadIdColumn);
                        String urlMpd = statement.getText(urlMpdColumn);
                        String license = statement.getText(licenseColumn);
                        String licenseKey = statement.getText(licenseKeyColumn);
                        ContentType type = Converters.toContentType(statement.getText(typeColumn));
                        long itemParentContentId = statement.getLong(parentContentIdColumn);
                        long itemContentId = statement.getLong(contentIdColumn);
                        String title = statement.getText(titleColumn);
                        String originalTitle = statement.getText(originalTitleColumn);
                        String episodeTitle = statement.getText(episodeTitleColumn);
                        // Integer columns come back as long and are narrowed with an int cast,
                        // which keeps only the low 32 bits.
                        int seasonNumber = (int) statement.getLong(seasonNumberColumn);
                        int episodeNumber = (int) statement.getLong(episodeNumberColumn);
                        long duration = statement.getLong(durationColumn);
                        long position = statement.getLong(positionColumn);
                        String freezeFrame = statement.getText(freezeFrameColumn);
                        String poster = statement.getText(posterColumn);
                        // Type and quality are stored as text and turned into objects by their
                        // converters.
                        VideoMetadata quality = QualityConverters.toQuality(statement.getText(qualityColumn));
                        // Flags are stored as integers: any nonzero value, such as 2, reads as
                        // true, and only 0 reads as false.
                        boolean rusSubtitles = ((int) statement.getLong(rusSubtitlesColumn)) != 0;
                        int ageRestrictions = (int) statement.getLong(ageRestrictionsColumn);
                        long openingCreditsOffset = statement.getLong(openingCreditsOffsetColumn);
                        long storyStartOffset = statement.getLong(storyStartOffsetColumn);
                        long storyEndOffset = statement.getLong(storyEndOffsetColumn);
                        boolean isLiveBroadcast = ((int) statement.getLong(isLiveBroadcastColumn)) != 0;
                        String posterBadge = statement.getText(posterBadgeColumn);
                        boolean smokingAlert = ((int) statement.getLong(smokingAlertColumn)) != 0;
                        boolean drugsAlert = ((int) statement.getLong(drugsAlertColumn)) != 0;
                        // The constructor takes its 27 values by position, so a change to the
                        // column list needs the same change to this argument order.
                        DownloadVideoItem downloadVideoItem = new DownloadVideoItem(id, downloadId, urlMpd, license, licenseKey, type, itemParentContentId, itemContentId, title, originalTitle, episodeTitle, seasonNumber, episodeNumber, duration, position, freezeFrame, poster, quality, rusSubtitles, ageRestrictions, openingCreditsOffset, storyStartOffset, storyEndOffset, isLiveBroadcast, posterBadge, smokingAlert, drugsAlert);
                        // The download id is read again from the row to find the related
                        // DownloadItem loaded earlier.
                        DownloadItem downloadItem = (DownloadItem) downloads.get(statement.getLong(downloadIdColumn));
                        if (downloadItem != null) {
                            arrayList.add(new DownloadItemHolder(downloadVideoItem, downloadItem));
                        } else {
                            // A row whose download was not found aborts the whole query; no
                            // partial list is returned.
                            throw new IllegalStateException("Relationship item 'state' was expected to be NON-NULL but is NULL in @Relation involving a parent column named 'download_id' and entityColumn named 'id'.");
                        }
                    }
                    // Closed here on success and in the catch block on any failure, where the
                    // error is then rethrown unchanged.
                    statement.close();
                    return arrayList;
                } catch (Throwable error) {
                    statement.close();
                    throw error;
                }
            default:
                VideoProgressDao videoProgressDao = (VideoProgressDao) this.dao;
                long episodeId = this.contentId;
                UUID progressOwner = this.ownerUuid;
                RoomDatabaseConnection progressConnection = (RoomDatabaseConnection) obj;
                RoomStatement progressStatement = progressConnection.prepare("SELECT * FROM video_progress WHERE episode_id = ? AND owner = ?");
                try {
                    progressStatement.bindLong(1, episodeId);
                    Converters progressConverters = videoProgressDao.converters;
                    progressStatement.bindText(2, Converters.fromUuid(progressOwner));
                    // Column positions are looked up by name, as in the download query.
                    int progressIdColumn = AppPreferences.getColumnIndexOrThrow(progressStatement, "id");
                    int episodeIdColumn = AppPreferences.getColumnIndexOrThrow(progressStatement, "episode_id");
                    int progressPositionColumn = AppPreferences.getColumnIndexOrThrow(progressStatement, "position");
                    int ownerColumn = AppPreferences.getColumnIndexOrThrow(progressStatement, "owner");
                    // Only the first matching row is read; further rows for the same episode and
                    // owner are ignored.
                    if (progressStatement.step()) {
                        // The owner column is converted back from text to a UUID with
                        // Converters.toUuid.
                        return new VideoProgress(progressStatement.getLong(progressIdColumn), progressStatement.getLong(episodeIdColumn), progressStatement.getLong(progressPositionColumn), Converters.toUuid(progressStatement.getText(ownerColumn)));
                    }
                    return null;
                } finally {
                    // finally closes the statement on the row, no-row and error paths alike.
                    progressStatement.close();
                }
        }
    }
}
