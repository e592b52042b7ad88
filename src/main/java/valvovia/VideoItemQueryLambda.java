/*
 * Runs one of three operations chosen by kind. Kinds 0 and 1 read download_video_item rows through
 * a SQLite connection and map the first row into a DownloadVideoItem. Kind 0 matches on
 * download_id and pairs the row with its related DownloadItem, loaded through the DAO in target;
 * kind 1 matches on id and returns the item alone. Any other kind treats the argument as a
 * DrawScope and draws content clipped to a side bar sized from two floats packed in key. Every
 * throwable raised inside invoke is rethrown unchanged, whether checked or not.
 */
package valvovia;

import com.belroro.database.downloads.api.entity.DownloadItem;
import com.belroro.database.downloads.api.entity.DownloadVideoItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class VideoItemQueryLambda implements Function1 {
    /**
     * 0 loads by download_id with the related item, 1 loads by id, and any other value draws.
     */
    public final int kind;
    /**
     * For kinds 0 and 1 this is the value bound to the query. Otherwise it holds two float bit
     * patterns: the high 32 bits are used horizontally and the low 32 bits vertically.
     */
    public final long key;
    /**
     * This must be a DownloadVideoDao for kinds 0 and 1 and a SizeModifier for other kinds, or the
     * cast inside invoke throws ClassCastException.
     */
    public final Object target;

    public VideoItemQueryLambda(int kind, long key, Object target) {
        this.kind = kind;
        this.key = key;
        this.target = target;
    }

    /**
     * dbObj is a SQLiteConnection for kinds 0 and 1 and a DrawScope otherwise. The queries return
     * the mapped object or null, and the draw branch returns Unit.
     */
    @Override
    public final Object invoke(Object dbObj) {
        // Because the whole switch is wrapped, any exception, including one raised while closing a
        // statement in finally, is passed to sneakyThrow.
        try {
            DownloadVideoItem downloadVideoItem;
            DownloadVideoItem downloadVideoItem2;
            long key = this.key;
            Object entity = this.target;
            switch (this.kind) {
                case 0:
                    SQLiteConnection db = (SQLiteConnection) dbObj;
                    // The finally block closes the statement on every exit, whether a holder, null
                    // or an exception leaves the try.
                    SQLiteStatement stmt = db.prepare("SELECT * FROM download_video_item WHERE download_id = ?");
                    try {
                        // SQLite placeholders are numbered from 1, so the single ? receives key.
                        stmt.bindLong(1, key);
                        // Each column index is looked up by name once, before stepping, and reused
                        // for every row read below.
                        int indexId = AppPreferences.getColumnIndexOrThrow(stmt, "id");
                        int indexDownloadId = AppPreferences.getColumnIndexOrThrow(stmt, "download_id");
                        int indexUrlMpd = AppPreferences.getColumnIndexOrThrow(stmt, "url_mpd");
                        int indexLicense = AppPreferences.getColumnIndexOrThrow(stmt, "license");
                        int indexLicenseKey = AppPreferences.getColumnIndexOrThrow(stmt, "license_key");
                        int indexType = AppPreferences.getColumnIndexOrThrow(stmt, "type");
                        int indexParentContentId = AppPreferences.getColumnIndexOrThrow(stmt, "parent_content_id");
                        int indexContentId = AppPreferences.getColumnIndexOrThrow(stmt, "content_id");
                        int indexTitle = AppPreferences.getColumnIndexOrThrow(stmt, "title");
                        int indexOriginalTitle = AppPreferences.getColumnIndexOrThrow(stmt, "original_title");
                        int indexEpisodeTitle = AppPreferences.getColumnIndexOrThrow(stmt, "episode_title");
                        int indexSeasonNumber = AppPreferences.getColumnIndexOrThrow(stmt, "season_number");
                        int indexEpisodeNumber = AppPreferences.getColumnIndexOrThrow(stmt, "episode_number");
                        int indexDuration = AppPreferences.getColumnIndexOrThrow(stmt, "duration");
                        int indexPosition = AppPreferences.getColumnIndexOrThrow(stmt, "position");
                        int indexFreezeFrame = AppPreferences.getColumnIndexOrThrow(stmt, "freeze_frame");
                        int indexPoster = AppPreferences.getColumnIndexOrThrow(stmt, "poster");
                        int indexQuality = AppPreferences.getColumnIndexOrThrow(stmt, "quality");
                        int indexRusSubtitles = AppPreferences.getColumnIndexOrThrow(stmt, "rus_subtitles");
                        int indexAgeRestrictions = AppPreferences.getColumnIndexOrThrow(stmt, "age_restrictions");
                        int indexOpeningCreditsOffset = AppPreferences.getColumnIndexOrThrow(stmt, "opening_credits_offset");
                        int indexStoryStartOffset = AppPreferences.getColumnIndexOrThrow(stmt, "story_start_offset");
                        int indexStoryEndOffset = AppPreferences.getColumnIndexOrThrow(stmt, "story_end_offset");
                        int indexIsLiveBroadcast = AppPreferences.getColumnIndexOrThrow(stmt, "is_live_broadcast");
                        int indexPosterBadge = AppPreferences.getColumnIndexOrThrow(stmt, "poster_badge");
                        int indexSmokingAlert = AppPreferences.getColumnIndexOrThrow(stmt, "smoking_alert");
                        int indexDrugsAlert = AppPreferences.getColumnIndexOrThrow(stmt, "drugs_alert");
                        // Collect the download ids first, then load the related download items for them
                        RelationCollector _collectionState = new RelationCollector(null);
                        // The first pass walks all matching rows and records each row's
                        // download_id as a key with no value yet.
                        while (stmt.step()) {
                            long tmpkey = stmt.getLong(indexDownloadId);
                            _collectionState.put(tmpkey, null);
                        }
                        // reset rewinds the statement so the second pass starts again at the first
                        // matching row. Before that pass, the DAO is handed the connection and the
                        // collected keys, and the lookup after mapping expects a DownloadItem
                        // stored under each key.
                        stmt.reset();
                        ((DownloadVideoDao) entity).fetchDownloadItems(db, _collectionState);
                        // Only the first row of the second pass is mapped and further matches are
                        // ignored; if there are no rows at all, the method returns null.
                        if (stmt.step()) {
                            long _tmpId = stmt.getLong(indexId);
                            long _tmpDownloadId = stmt.getLong(indexDownloadId);
                            String _tmpUrlMpd = stmt.getText(indexUrlMpd);
                            String _tmpLicense = stmt.getText(indexLicense);
                            String _tmpLicenseKey = stmt.getText(indexLicenseKey);
                            // Here the type text is converted through the static Converters
                            // helper, while kind 1 uses the DAO's converters instance.
                            ContentType _tmpType = Converters.toContentType(stmt.getText(indexType));
                            long _tmpParentContentId = stmt.getLong(indexParentContentId);
                            long _tmpContentId = stmt.getLong(indexContentId);
                            String _tmpTitle = stmt.getText(indexTitle);
                            String _tmpOriginalTitle = stmt.getText(indexOriginalTitle);
                            String _tmpEpisodeTitle = stmt.getText(indexEpisodeTitle);
                            // Integer columns are read as long and narrowed, so values beyond int
                            // range keep only their low 32 bits: 4294967297 becomes 1.
                            int _tmpSeasonNumber = (int) stmt.getLong(indexSeasonNumber);
                            int _tmpEpisodeNumber = (int) stmt.getLong(indexEpisodeNumber);
                            long _tmpDuration = stmt.getLong(indexDuration);
                            long _tmpPosition = stmt.getLong(indexPosition);
                            String _tmpFreezeFrame = stmt.getText(indexFreezeFrame);
                            String _tmpPoster = stmt.getText(indexPoster);
                            // Both query kinds convert the quality text with
                            // LogKey.toVideoQuality.
                            VideoQuality _tmpQuality = LogKey.toVideoQuality(stmt.getText(indexQuality));
                            // Flags are stored as integers and become true for any non-zero value
                            // after the int cast. So 2 gives true, but 4294967296 narrows to 0 and
                            // gives false.
                            boolean _tmpRusSubtitles = ((int) stmt.getLong(indexRusSubtitles)) != 0;
                            int _tmpAgeRestrictions = (int) stmt.getLong(indexAgeRestrictions);
                            long _tmpOpeningCreditsOffset = stmt.getLong(indexOpeningCreditsOffset);
                            long _tmpStoryStartOffset = stmt.getLong(indexStoryStartOffset);
                            long _tmpStoryEndOffset = stmt.getLong(indexStoryEndOffset);
                            boolean _tmpIsLiveBroadcast = ((int) stmt.getLong(indexIsLiveBroadcast)) != 0;
                            String _tmpPosterBadge = stmt.getText(indexPosterBadge);
                            boolean _tmpSmokingAlert = ((int) stmt.getLong(indexSmokingAlert)) != 0;
                            boolean _tmpDrugsAlert = ((int) stmt.getLong(indexDrugsAlert)) != 0;
                            downloadVideoItem2 = new DownloadVideoItem(_tmpId, _tmpDownloadId, _tmpUrlMpd, _tmpLicense, _tmpLicenseKey, _tmpType, _tmpParentContentId, _tmpContentId, _tmpTitle, _tmpOriginalTitle, _tmpEpisodeTitle, _tmpSeasonNumber, _tmpEpisodeNumber, _tmpDuration, _tmpPosition, _tmpFreezeFrame, _tmpPoster, _tmpQuality, _tmpRusSubtitles, _tmpAgeRestrictions, _tmpOpeningCreditsOffset, _tmpStoryStartOffset, _tmpStoryEndOffset, _tmpIsLiveBroadcast, _tmpPosterBadge, _tmpSmokingAlert, _tmpDrugsAlert);
                            // The related item is found by this row's download_id among the values
                            // the DAO filled in.
                            Object tmpkey2 = _collectionState.get(stmt.getLong(indexDownloadId));
                            DownloadItem downloadItem = (DownloadItem) tmpkey2;
                            // A row whose DownloadItem was not loaded raises
                            // IllegalStateException, which the outer catch rethrows unchanged.
                            if (downloadItem == null) {
                                throw new IllegalStateException("Relationship item 'state' was expected to be NON-NULL but is NULL in @Relation involving a parent column named 'download_id' and entityColumn named 'id'.");
                            }
                            // Pairs the mapped row with its related DownloadItem.
                            return new DownloadItemHolder(downloadVideoItem2, downloadItem);
                        }
                        return null;
                    } finally {
                        stmt.close();
                    }
                case 1:
                    SQLiteConnection db2 = (SQLiteConnection) dbObj;
                    // When several rows share the id, the ORDER BY decides which comes first; only
                    // that first row is mapped.
                    SQLiteStatement stmt2 = db2.prepare("SELECT * FROM download_video_item WHERE id = ? ORDER BY season_number, episode_number");
                    try {
                        stmt2.bindLong(1, key);
                        int indexId2 = AppPreferences.getColumnIndexOrThrow(stmt2, "id");
                        int indexDownloadId2 = AppPreferences.getColumnIndexOrThrow(stmt2, "download_id");
                        int indexUrlMpd2 = AppPreferences.getColumnIndexOrThrow(stmt2, "url_mpd");
                        int indexLicense2 = AppPreferences.getColumnIndexOrThrow(stmt2, "license");
                        int indexLicenseKey2 = AppPreferences.getColumnIndexOrThrow(stmt2, "license_key");
                        int indexType2 = AppPreferences.getColumnIndexOrThrow(stmt2, "type");
                        int indexParentContentId2 = AppPreferences.getColumnIndexOrThrow(stmt2, "parent_content_id");
                        int indexContentId2 = AppPreferences.getColumnIndexOrThrow(stmt2, "content_id");
                        int indexTitle2 = AppPreferences.getColumnIndexOrThrow(stmt2, "title");
                        int indexOriginalTitle2 = AppPreferences.getColumnIndexOrThrow(stmt2, "original_title");
                        int indexEpisodeTitle2 = AppPreferences.getColumnIndexOrThrow(stmt2, "episode_title");
                        int indexSeasonNumber2 = AppPreferences.getColumnIndexOrThrow(stmt2, "season_number");
                        int indexEpisodeNumber2 = AppPreferences.getColumnIndexOrThrow(stmt2, "episode_number");
                        int indexDuration2 = AppPreferences.getColumnIndexOrThrow(stmt2, "duration");
                        int indexPosition2 = AppPreferences.getColumnIndexOrThrow(stmt2, "position");
                        int indexFreezeFrame2 = AppPreferences.getColumnIndexOrThrow(stmt2, "freeze_frame");
                        int indexPoster2 = AppPreferences.getColumnIndexOrThrow(stmt2, "poster");
                        int indexQuality2 = AppPreferences.getColumnIndexOrThrow(stmt2, "quality");
                        int indexRusSubtitles2 = AppPreferences.getColumnIndexOrThrow(stmt2, "rus_subtitles");
                        int indexAgeRestrictions2 = AppPreferences.getColumnIndexOrThrow(stmt2, "age_restrictions");
                        int indexOpeningCreditsOffset2 = AppPreferences.getColumnIndexOrThrow(stmt2, "opening_credits_offset");
                        int indexStoryStartOffset2 = AppPreferences.getColumnIndexOrThrow(stmt2, "story_start_offset");
                        int indexStoryEndOffset2 = AppPreferences.getColumnIndexOrThrow(stmt2, "story_end_offset");
                        int indexIsLiveBroadcast2 = AppPreferences.getColumnIndexOrThrow(stmt2, "is_live_broadcast");
                        int indexPosterBadge2 = AppPreferences.getColumnIndexOrThrow(stmt2, "poster_badge");
                        int indexSmokingAlert2 = AppPreferences.getColumnIndexOrThrow(stmt2, "smoking_alert");
                        int indexDrugsAlert2 = AppPreferences.getColumnIndexOrThrow(stmt2, "drugs_alert");
                        // Unlike kind 0, no relation is loaded, so a single pass over the rows is
                        // enough.
                        if (stmt2.step()) {
                            long _tmpId2 = stmt2.getLong(indexId2);
                            long _tmpDownloadId2 = stmt2.getLong(indexDownloadId2);
                            String _tmpUrlMpd2 = stmt2.getText(indexUrlMpd2);
                            String _tmpLicense2 = stmt2.getText(indexLicense2);
                            String _tmpLicenseKey2 = stmt2.getText(indexLicenseKey2);
                            String _tmp = stmt2.getText(indexType2);
                            // target is cast to DownloadVideoDao here only to reach its converters
                            // instance.
                            ContentType _tmpType2 = ((DownloadVideoDao) entity).converters.toContentType(_tmp);
                            long _tmpParentContentId2 = stmt2.getLong(indexParentContentId2);
                            long _tmpContentId2 = stmt2.getLong(indexContentId2);
                            String _tmpTitle2 = stmt2.getText(indexTitle2);
                            String _tmpOriginalTitle2 = stmt2.getText(indexOriginalTitle2);
                            String _tmpEpisodeTitle2 = stmt2.getText(indexEpisodeTitle2);
                            int _tmpSeasonNumber2 = (int) stmt2.getLong(indexSeasonNumber2);
                            int _tmpEpisodeNumber2 = (int) stmt2.getLong(indexEpisodeNumber2);
                            long _tmpDuration2 = stmt2.getLong(indexDuration2);
                            long _tmpPosition2 = stmt2.getLong(indexPosition2);
                            String _tmpFreezeFrame2 = stmt2.getText(indexFreezeFrame2);
                            String _tmpPoster2 = stmt2.getText(indexPoster2);
                            VideoQuality _tmpQuality2 = LogKey.toVideoQuality(stmt2.getText(indexQuality2));
                            boolean _tmpRusSubtitles2 = ((int) stmt2.getLong(indexRusSubtitles2)) != 0;
                            int _tmpAgeRestrictions2 = (int) stmt2.getLong(indexAgeRestrictions2);
                            long _tmpOpeningCreditsOffset2 = stmt2.getLong(indexOpeningCreditsOffset2);
                            long _tmpStoryStartOffset2 = stmt2.getLong(indexStoryStartOffset2);
                            long _tmpStoryEndOffset2 = stmt2.getLong(indexStoryEndOffset2);
                            boolean _tmpIsLiveBroadcast2 = ((int) stmt2.getLong(indexIsLiveBroadcast2)) != 0;
                            String _tmpPosterBadge2 = stmt2.getText(indexPosterBadge2);
                            boolean _tmpSmokingAlert2 = ((int) stmt2.getLong(indexSmokingAlert2)) != 0;
                            boolean _tmpDrugsAlert2 = ((int) stmt2.getLong(indexDrugsAlert2)) != 0;
                            downloadVideoItem = new DownloadVideoItem(_tmpId2, _tmpDownloadId2, _tmpUrlMpd2, _tmpLicense2, _tmpLicenseKey2, _tmpType2, _tmpParentContentId2, _tmpContentId2, _tmpTitle2, _tmpOriginalTitle2, _tmpEpisodeTitle2, _tmpSeasonNumber2, _tmpEpisodeNumber2, _tmpDuration2, _tmpPosition2, _tmpFreezeFrame2, _tmpPoster2, _tmpQuality2, _tmpRusSubtitles2, _tmpAgeRestrictions2, _tmpOpeningCreditsOffset2, _tmpStoryStartOffset2, _tmpStoryEndOffset2, _tmpIsLiveBroadcast2, _tmpPosterBadge2, _tmpSmokingAlert2, _tmpDrugsAlert2);
                        } else {
                            // A missing row yields null rather than an exception.
                            downloadVideoItem = null;
                        }
                        return downloadVideoItem;
                    } finally {
                        stmt2.close();
                    }
                default:
                    // For any kind other than 0 or 1, the argument is a DrawScope and target
                    // supplies the padding.
                    SizeModifier sizeModifier = (SizeModifier) entity;
                    DrawScope drawScope = (DrawScope) dbObj;
                    // Only a positive high float enables clipping; zero, negative or NaN values
                    // draw the content with no clip.
                    if (Float.intBitsToFloat((int) (key >> 32)) > 0.0f) {
                        // A stroke of 4.0 is converted to pixels with drawScope.toPx.
                        float strokeWidthPx = drawScope.toPx(4.0f);
                        CanvasHolder canvasHolder = drawScope.canvasHolder;
                        // The side offset is the layout-direction padding in pixels minus the
                        // stroke and may be negative; the x positions below clamp it at 0.
                        float sideWidthPx = drawScope.toPx(sizeModifier.horizontalPadding(drawScope.getLayoutDirection())) - strokeWidthPx;
                        // The far edge adds twice the stroke and the high float to the side
                        // offset. For example, stroke 8, padding 20 and high float 100 give a side
                        // of 12 and a far edge of 128.
                        float sideHeightPx = strokeWidthPx * 2 + (Float.intBitsToFloat((int) (key >> 32)) + sideWidthPx);
                        // Mapping slot 1 measures the bar from the right edge of the canvas
                        float xPos = LayoutDirectionMappings.$EnumSwitchMapping$0[drawScope.getLayoutDirection().ordinal()] == 1 ? Float.intBitsToFloat((int) (canvasHolder.getSize() >> 32)) - sideHeightPx : sideWidthPx < 0.0f ? 0.0f : sideWidthPx;
                        // Without the mirrored mapping, the clip in that example runs from 12 to
                        // 128. With it, on a canvas 400 wide, the clip runs from 272 to 388,
                        // keeping the same width of 116.
                        float right = LayoutDirectionMappings.$EnumSwitchMapping$0[drawScope.getLayoutDirection().ordinal()] == 1 ? Float.intBitsToFloat((int) (canvasHolder.getSize() >> 32)) - (sideWidthPx < 0.0f ? 0.0f : sideWidthPx) : sideHeightPx;
                        // The clip is centred vertically on y 0: a low float of 50 gives top -25
                        // and bottom 25.
                        float top = -(Float.intBitsToFloat((int) (key & 4294967295L)) / 2.0f);
                        float bottom = Float.intBitsToFloat((int) (key & 4294967295L)) / 2.0f;
                        CanvasWrapper canvas = canvasHolder.canvasWrapper;
                        // The value read before save is passed to Helpers.seekAfterFlush in the
                        // finally block, so that call runs even if drawing the content throws.
                        long outerSaveData = canvas.getSize();
                        canvas.getCanvas().save();
                        // The clip rectangle is set on the canvas reached through the wrapper's
                        // transform before drawContent runs.
                        try {
                            ((CanvasWrapper) ((CanvasTransform) canvas.transform).wrapper).getCanvas().clipRect(xPos, top, right, bottom, 0);
                            drawScope.drawContent();
                        } finally {
                            Helpers.seekAfterFlush(canvas, outerSaveData);
                        }
                    } else {
                        // A non-positive high float draws the content directly and skips the save.
                        drawScope.drawContent();
                    }
                    return Unit.INSTANCE;
            }
        } catch (Throwable thrown) {
            // sneakyThrow always throws, so this throw is never reached; it only tells the
            // compiler that the branch ends here.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without having to declare it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so no ClassCastException occurs and the original
        // throwable propagates as it is.
        throw (T) thrown;
    }
}
