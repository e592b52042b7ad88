/*
 * Packs several unrelated one-argument operations into one Function1. The action code picks a
 * branch in invoke, the single long argument feeds that branch, and the type expected of the input
 * changes from branch to branch. Branches 2, 3, 4 and the default take a RoomDatabaseConnection,
 * prepare one SQL statement, bind the argument to its only placeholder and close the statement in
 * a finally block. Branches 2 and 4 map at most one download_video_item row, branch 3 deletes a
 * download row, and the default lists WorkSpec rows. The other branches build a draw callback, set
 * a semantics value, return the argument or store it as a preference, and every throwable leaves
 * invoke unchanged through rethrowUnchecked.
 */
package valvovia;

import androidx.work.impl.model.WorkSpec;

import com.belroro.database.downloads.api.entity.DownloadVideoItem;

import java.util.ArrayList;
import java.util.LinkedHashSet;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Holds no state beyond its two final fields, so one instance can be invoked many times. Each
 * database branch queries again on every call instead of caching a result.
 */
public final class DownloadDbAction implements Function1 {
    /**
     * Selects the branch in invoke: values 0 to 6 have their own cases, and any other value,
     * negative ones included, runs the workspec query in the default branch.
     */
    public final int action;
    /**
     * Its meaning depends on action: it is bound as the SQL parameter for 2, 3, 4 and the default,
     * passed into ColorSpec for 0 and into HandleInfo for 1, boxed and returned for 5, and stored
     * as a preference value for 6.
     */
    public final long argument;

    /**
     * Takes action before argument; the third parameter is accepted and discarded, so it has no
     * effect on any branch.
     */
    public DownloadDbAction(int action, long argument, Object ignored) {
        this.action = action;
        this.argument = argument;
    }

    /**
     * Sets the same fields as the three-argument constructor but takes argument first; for
     * example, new DownloadDbAction(42L, 3) makes an action that deletes the download row with id
     * 42.
     */
    public DownloadDbAction(long argument, int action) {
        this.action = action;
        this.argument = argument;
    }

    @Override
    public final Object invoke(Object input) {
        try {
            switch (this.action) {
                case 0: {
                    FlowBuilder flowBuilder = (FlowBuilder) input;
                    // Reads the upper 32 bits of the packed size as float bits and halves that
                    // value; if those bits encode 48.0f, the radius is 24.0f. The low 32 bits play
                    // no part here.
                    float radius = Float.intBitsToFloat((int) (flowBuilder.bounds.packedSize() >> 32)) / 2.0f;
                    // The same radius sizes both the shape and the draw callback below, so the two
                    // stay consistent.
                    RadiusShape shape = ShapeHelpers.forRadius(flowBuilder, radius);
                    // The argument goes into ColorSpec together with the fixed second value 5.
                    ColorSpec colorSpec = new ColorSpec(this.argument, 5);
                    return flowBuilder.build(new DrawCallback(radius, shape, colorSpec, 0));
                }
                case 1: {
                    SemanticsReceiver receiver = (SemanticsReceiver) input;
                    // Stores a cursor HandleInfo built from the argument, a middle anchor and true
                    // under SelectionKeys.handleInfo, then returns Unit because the receiver is
                    // changed in place.
                    receiver.set(SelectionKeys.handleInfo, new HandleInfo(HandleKind.Cursor, this.argument, HandleAnchor.Middle, true));
                    return Unit.INSTANCE;
                }
                case 2: {
                    RoomDatabaseConnection connection = (RoomDatabaseConnection) input;
                    // getClass() forces a NullPointerException here if the input is null, before
                    // prepare is reached.
                    connection.getClass();
                    final String sql = "SELECT * FROM download_video_item WHERE download_id = ?";
                    // The statement is prepared once per call and released in the finally block
                    // below, whether mapping succeeds, returns early or throws.
                    final RoomStatement statement = connection.prepare(sql);
                    try {
                        // SQL parameter indexes start at 1, so this fills the single placeholder
                        // in the WHERE clause.
                        statement.bindLong(1, this.argument);
                        // Column indexes are looked up by name once, before stepping, so the
                        // mapping does not depend on the column order that SELECT * yields.
                        final int idColumn = ColumnLookup.getColumnIndex(statement, "id");
                        final int downloadIdColumn = ColumnLookup.getColumnIndex(statement, "download_id");
                        final int urlMpdColumn = ColumnLookup.getColumnIndex(statement, "url_mpd");
                        final int licenseColumn = ColumnLookup.getColumnIndex(statement, "license");
                        final int licenseKeyColumn = ColumnLookup.getColumnIndex(statement, "license_key");
                        final int typeColumn = ColumnLookup.getColumnIndex(statement, "type");
                        final int parentContentIdColumn = ColumnLookup.getColumnIndex(statement, "parent_content_id");
                        final int contentIdColumn = ColumnLookup.getColumnIndex(statement, "content_id");
                        final int titleColumn = ColumnLookup.getColumnIndex(statement, "title");
                        final int originalTitleColumn = ColumnLookup.getColumnIndex(statement, "original_title");
                        final int episodeTitleColumn = ColumnLookup.getColumnIndex(statement, "episode_title");
                        final int seasonNumberColumn = ColumnLookup.getColumnIndex(statement, "season_number");
                        final int episodeNumberColumn = ColumnLookup.getColumnIndex(statement, "episode_number");
                        final int durationColumn = ColumnLookup.getColumnIndex(statement, "duration");
                        final int positionColumn = ColumnLookup.getColumnIndex(statement, "position");
                        final int freezeFrameColumn = ColumnLookup.getColumnIndex(statement, "freeze_frame");
                        final int posterColumn = ColumnLookup.getColumnIndex(statement, "poster");
                        final int qualityColumn = ColumnLookup.getColumnIndex(statement, "quality");
                        final int rusSubtitlesColumn = ColumnLookup.getColumnIndex(statement, "rus_subtitles");
                        final int ageRestrictionsColumn = ColumnLookup.getColumnIndex(statement, "age_restrictions");
                        final int openingCreditsOffsetColumn = ColumnLookup.getColumnIndex(statement, "opening_credits_offset");
                        final int storyStartOffsetColumn = ColumnLookup.getColumnIndex(statement, "story_start_offset");
                        final int storyEndOffsetColumn = ColumnLookup.getColumnIndex(statement, "story_end_offset");
                        final int isLiveBroadcastColumn = ColumnLookup.getColumnIndex(statement, "is_live_broadcast");
                        final int posterBadgeColumn = ColumnLookup.getColumnIndex(statement, "poster_badge");
                        final int smokingAlertColumn = ColumnLookup.getColumnIndex(statement, "smoking_alert");
                        final int drugsAlertColumn = ColumnLookup.getColumnIndex(statement, "drugs_alert");
                        DownloadVideoItem item;
                        // Only the first row is read. If several items share a download_id the
                        // rest are ignored, and if there are none the result is null.
                        if (statement.step()) {
                            final long id = statement.getLong(idColumn);
                            final long downloadId = statement.getLong(downloadIdColumn);
                            final String urlMpd = statement.getText(urlMpdColumn);
                            final String license = statement.getText(licenseColumn);
                            final String licenseKey = statement.getText(licenseKeyColumn);
                            // Stored text is turned back into typed values through Converters here
                            // and LogKey for quality; every getter feeds the constructor argument
                            // in the same position.
                            final ContentType type = Converters.toContentType(statement.getText(typeColumn));
                            final long parentContentId = statement.getLong(parentContentIdColumn);
                            final long contentId = statement.getLong(contentIdColumn);
                            final String title = statement.getText(titleColumn);
                            final String originalTitle = statement.getText(originalTitleColumn);
                            final String episodeTitle = statement.getText(episodeTitleColumn);
                            // Integer columns are read as long and narrowed to int, which keeps
                            // only the low 32 bits.
                            final int seasonNumber = (int) statement.getLong(seasonNumberColumn);
                            final int episodeNumber = (int) statement.getLong(episodeNumberColumn);
                            final long duration = statement.getLong(durationColumn);
                            final long position = statement.getLong(positionColumn);
                            final String freezeFrame = statement.getText(freezeFrameColumn);
                            final String poster = statement.getText(posterColumn);
                            final VideoQuality quality = LogKey.toVideoQuality(statement.getText(qualityColumn));
                            // Booleans are stored as integers: 0 gives false and any other value,
                            // such as 1 or 2, gives true. The long is cast to int first, so only
                            // its low 32 bits decide.
                            final boolean rusSubtitles = ((int) statement.getLong(rusSubtitlesColumn)) != 0;
                            final int ageRestrictions = (int) statement.getLong(ageRestrictionsColumn);
                            final long openingCreditsOffset = statement.getLong(openingCreditsOffsetColumn);
                            final long storyStartOffset = statement.getLong(storyStartOffsetColumn);
                            final long storyEndOffset = statement.getLong(storyEndOffsetColumn);
                            final boolean isLiveBroadcast = ((int) statement.getLong(isLiveBroadcastColumn)) != 0;
                            final String posterBadge = statement.getText(posterBadgeColumn);
                            final boolean smokingAlert = ((int) statement.getLong(smokingAlertColumn)) != 0;
                            final boolean drugsAlert = ((int) statement.getLong(drugsAlertColumn)) != 0;
                            // Arguments follow the DownloadVideoItem constructor order.
                            // Neighbouring values of the same type, such as parentContentId and
                            // contentId, can be swapped without a compile error.
                            item = new DownloadVideoItem(id, downloadId, urlMpd, license, licenseKey, type, parentContentId, contentId, title, originalTitle, episodeTitle, seasonNumber, episodeNumber, duration, position, freezeFrame, poster, quality, rusSubtitles, ageRestrictions, openingCreditsOffset, storyStartOffset, storyEndOffset, isLiveBroadcast, posterBadge, smokingAlert, drugsAlert);
                        } else {
                            // No matching row yields null rather than an exception, so callers
                            // have to handle a missing item.
                            item = null;
                        }
                        return item;
                    } finally {
                        // Closing in finally releases the statement even when a getter or
                        // converter throws.
                        statement.close();
                    }
                }
                case 3: {
                    RoomDatabaseConnection connection = (RoomDatabaseConnection) input;
                    connection.getClass();
                    // Deletes by the id column of the download table, not by download_id as the
                    // item queries do.
                    final String sql = "DELETE FROM download WHERE id = ?";
                    final RoomStatement statement = connection.prepare(sql);
                    try {
                        statement.bindLong(1, this.argument);
                        // step() runs the DELETE and its result is not checked, so an id with no
                        // row deletes nothing and still returns Unit.
                        statement.step();
                        return Unit.INSTANCE;
                    } finally {
                        statement.close();
                    }
                }
                // Runs the same query and row mapping as action 2, starting from null instead of
                // using an else branch. Any column change to download_video_item has to be made in
                // both copies.
                case 4: {
                    RoomDatabaseConnection connection = (RoomDatabaseConnection) input;
                    connection.getClass();
                    final String sql = "SELECT * FROM download_video_item WHERE download_id = ?";
                    final RoomStatement statement = connection.prepare(sql);
                    try {
                        statement.bindLong(1, this.argument);
                        final int idColumn = ColumnLookup.getColumnIndex(statement, "id");
                        final int downloadIdColumn = ColumnLookup.getColumnIndex(statement, "download_id");
                        final int urlMpdColumn = ColumnLookup.getColumnIndex(statement, "url_mpd");
                        final int licenseColumn = ColumnLookup.getColumnIndex(statement, "license");
                        final int licenseKeyColumn = ColumnLookup.getColumnIndex(statement, "license_key");
                        final int typeColumn = ColumnLookup.getColumnIndex(statement, "type");
                        final int parentContentIdColumn = ColumnLookup.getColumnIndex(statement, "parent_content_id");
                        final int contentIdColumn = ColumnLookup.getColumnIndex(statement, "content_id");
                        final int titleColumn = ColumnLookup.getColumnIndex(statement, "title");
                        final int originalTitleColumn = ColumnLookup.getColumnIndex(statement, "original_title");
                        final int episodeTitleColumn = ColumnLookup.getColumnIndex(statement, "episode_title");
                        final int seasonNumberColumn = ColumnLookup.getColumnIndex(statement, "season_number");
                        final int episodeNumberColumn = ColumnLookup.getColumnIndex(statement, "episode_number");
                        final int durationColumn = ColumnLookup.getColumnIndex(statement, "duration");
                        final int positionColumn = ColumnLookup.getColumnIndex(statement, "position");
                        final int freezeFrameColumn = ColumnLookup.getColumnIndex(statement, "freeze_frame");
                        final int posterColumn = ColumnLookup.getColumnIndex(statement, "poster");
                        final int qualityColumn = ColumnLookup.getColumnIndex(statement, "quality");
                        final int rusSubtitlesColumn = ColumnLookup.getColumnIndex(statement, "rus_subtitles");
                        final int ageRestrictionsColumn = ColumnLookup.getColumnIndex(statement, "age_restrictions");
                        final int openingCreditsOffsetColumn = ColumnLookup.getColumnIndex(statement, "opening_credits_offset");
                        final int storyStartOffsetColumn = ColumnLookup.getColumnIndex(statement, "story_start_offset");
                        final int storyEndOffsetColumn = ColumnLookup.getColumnIndex(statement, "story_end_offset");
                        final int isLiveBroadcastColumn = ColumnLookup.getColumnIndex(statement, "is_live_broadcast");
                        final int posterBadgeColumn = ColumnLookup.getColumnIndex(statement, "poster_badge");
                        final int smokingAlertColumn = ColumnLookup.getColumnIndex(statement, "smoking_alert");
                        final int drugsAlertColumn = ColumnLookup.getColumnIndex(statement, "drugs_alert");
                        DownloadVideoItem downloadVideoItem = null;
                        if (statement.step()) {
                            final long id = statement.getLong(idColumn);
                            final long downloadId = statement.getLong(downloadIdColumn);
                            final String urlMpd = statement.getText(urlMpdColumn);
                            final String license = statement.getText(licenseColumn);
                            final String licenseKey = statement.getText(licenseKeyColumn);
                            final ContentType type = Converters.toContentType(statement.getText(typeColumn));
                            final long parentContentId = statement.getLong(parentContentIdColumn);
                            final long contentId = statement.getLong(contentIdColumn);
                            final String title = statement.getText(titleColumn);
                            final String originalTitle = statement.getText(originalTitleColumn);
                            final String episodeTitle = statement.getText(episodeTitleColumn);
                            final int seasonNumber = (int) statement.getLong(seasonNumberColumn);
                            final int episodeNumber = (int) statement.getLong(episodeNumberColumn);
                            final long duration = statement.getLong(durationColumn);
                            final long position = statement.getLong(positionColumn);
                            final String freezeFrame = statement.getText(freezeFrameColumn);
                            final String poster = statement.getText(posterColumn);
                            final VideoQuality quality = LogKey.toVideoQuality(statement.getText(qualityColumn));
                            final boolean rusSubtitles = ((int) statement.getLong(rusSubtitlesColumn)) != 0;
                            final int ageRestrictions = (int) statement.getLong(ageRestrictionsColumn);
                            final long openingCreditsOffset = statement.getLong(openingCreditsOffsetColumn);
                            final long storyStartOffset = statement.getLong(storyStartOffsetColumn);
                            final long storyEndOffset = statement.getLong(storyEndOffsetColumn);
                            final boolean isLiveBroadcast = ((int) statement.getLong(isLiveBroadcastColumn)) != 0;
                            final String posterBadge = statement.getText(posterBadgeColumn);
                            final boolean smokingAlert = ((int) statement.getLong(smokingAlertColumn)) != 0;
                            final boolean drugsAlert = ((int) statement.getLong(drugsAlertColumn)) != 0;
                            downloadVideoItem = new DownloadVideoItem(id, downloadId, urlMpd, license, licenseKey, type, parentContentId, contentId, title, originalTitle, episodeTitle, seasonNumber, episodeNumber, duration, position, freezeFrame, poster, quality, rusSubtitles, ageRestrictions, openingCreditsOffset, storyStartOffset, storyEndOffset, isLiveBroadcast, posterBadge, smokingAlert, drugsAlert);
                        }
                        return downloadVideoItem;
                    } finally {
                        statement.close();
                    }
                }
                case 5:
                    // Ignores the input and returns the argument boxed; an argument of 42 gives
                    // Long 42.
                    return Long.valueOf(this.argument);
                // The input must be a PreferencesStore. The argument is written under
                // WorkerHelper.lastTimestampKey, and invoke returns null because this branch
                // produces no value.
                case 6:
                    ((PreferencesStore) input).set(WorkerHelper.lastTimestampKey, this.argument);
                    return null;
                // Handles every action outside 0 to 6 by listing WorkSpec rows whose last enqueue
                // time is at or after the argument.
                default: {
                    RoomDatabaseConnection connection = (RoomDatabaseConnection) input;
                    connection.getClass();
                    // The numeric states 2, 3 and 5 are matched as stored. With an argument of
                    // 1000, rows in those states enqueued at time 1000 or later come back newest
                    // first, and rows with equal times have no set order.
                    final String sql = "SELECT * FROM workspec WHERE last_enqueue_time >= ? AND state IN (2, 3, 5) ORDER BY last_enqueue_time DESC";
                    final RoomStatement statement = connection.prepare(sql);
                    try {
                        // The argument is the lower bound for last_enqueue_time, bound to the only
                        // placeholder.
                        statement.bindLong(1, this.argument);
                        final int idColumn = ColumnLookup.getColumnIndex(statement, "id");
                        final int stateColumn = ColumnLookup.getColumnIndex(statement, "state");
                        final int workerClassNameColumn = ColumnLookup.getColumnIndex(statement, "worker_class_name");
                        final int inputMergerClassNameColumn = ColumnLookup.getColumnIndex(statement, "input_merger_class_name");
                        final int inputColumn = ColumnLookup.getColumnIndex(statement, "input");
                        final int outputColumn = ColumnLookup.getColumnIndex(statement, "output");
                        final int initialDelayColumn = ColumnLookup.getColumnIndex(statement, "initial_delay");
                        final int intervalDurationColumn = ColumnLookup.getColumnIndex(statement, "interval_duration");
                        final int flexDurationColumn = ColumnLookup.getColumnIndex(statement, "flex_duration");
                        final int runAttemptCountColumn = ColumnLookup.getColumnIndex(statement, "run_attempt_count");
                        final int backoffPolicyColumn = ColumnLookup.getColumnIndex(statement, "backoff_policy");
                        final int backoffDelayDurationColumn = ColumnLookup.getColumnIndex(statement, "backoff_delay_duration");
                        final int lastEnqueueTimeColumn = ColumnLookup.getColumnIndex(statement, "last_enqueue_time");
                        final int minimumRetentionDurationColumn = ColumnLookup.getColumnIndex(statement, "minimum_retention_duration");
                        final int scheduleRequestedAtColumn = ColumnLookup.getColumnIndex(statement, "schedule_requested_at");
                        final int runInForegroundColumn = ColumnLookup.getColumnIndex(statement, "run_in_foreground");
                        final int outOfQuotaPolicyColumn = ColumnLookup.getColumnIndex(statement, "out_of_quota_policy");
                        final int periodCountColumn = ColumnLookup.getColumnIndex(statement, "period_count");
                        final int generationColumn = ColumnLookup.getColumnIndex(statement, "generation");
                        final int nextScheduleTimeOverrideColumn = ColumnLookup.getColumnIndex(statement, "next_schedule_time_override");
                        final int nextScheduleTimeOverrideGenerationColumn = ColumnLookup.getColumnIndex(statement, "next_schedule_time_override_generation");
                        final int stopReasonColumn = ColumnLookup.getColumnIndex(statement, "stop_reason");
                        final int traceTagColumn = ColumnLookup.getColumnIndex(statement, "trace_tag");
                        final int backoffOnSystemInterruptionsColumn = ColumnLookup.getColumnIndex(statement, "backoff_on_system_interruptions");
                        final int requiredNetworkTypeColumn = ColumnLookup.getColumnIndex(statement, "required_network_type");
                        final int requiredNetworkRequestColumn = ColumnLookup.getColumnIndex(statement, "required_network_request");
                        final int requiresChargingColumn = ColumnLookup.getColumnIndex(statement, "requires_charging");
                        final int requiresDeviceIdleColumn = ColumnLookup.getColumnIndex(statement, "requires_device_idle");
                        final int requiresBatteryNotLowColumn = ColumnLookup.getColumnIndex(statement, "requires_battery_not_low");
                        final int requiresStorageNotLowColumn = ColumnLookup.getColumnIndex(statement, "requires_storage_not_low");
                        final int triggerContentUpdateDelayColumn = ColumnLookup.getColumnIndex(statement, "trigger_content_update_delay");
                        final int triggerMaxContentDelayColumn = ColumnLookup.getColumnIndex(statement, "trigger_max_content_delay");
                        final int contentUriTriggersColumn = ColumnLookup.getColumnIndex(statement, "content_uri_triggers");
                        // Collects every matching row; with no matches this empty list is
                        // returned, never null.
                        final ArrayList arrayList = new ArrayList();
                        // Each step() moves to the next row until it returns false, so the whole
                        // result set is read before the statement is closed.
                        while (statement.step()) {
                            final String id = statement.getText(idColumn);
                            // State, backoff policy, quota policy and network type are stored as
                            // integers and become typed values through RectConverter.
                            final WorkInfoState state = RectConverter.intToState((int) statement.getLong(stateColumn));
                            final String workerClassName = statement.getText(workerClassNameColumn);
                            final String inputMergerClassName = statement.getText(inputMergerClassNameColumn);
                            final byte[] inputBlob = statement.getBlob(inputColumn);
                            final WorkData emptyData = WorkData.EMPTY;
                            // Input and output data are stored as byte blobs and rebuilt with
                            // DataSerializer.
                            final WorkData inputData = DataSerializer.fromByteArray(inputBlob);
                            final WorkData outputData = DataSerializer.fromByteArray(statement.getBlob(outputColumn));
                            final long initialDelay = statement.getLong(initialDelayColumn);
                            final long intervalDuration = statement.getLong(intervalDurationColumn);
                            final long flexDuration = statement.getLong(flexDurationColumn);
                            final int runAttemptCount = (int) statement.getLong(runAttemptCountColumn);
                            final BackoffMode backoffPolicy = RectConverter.intToBackoffPolicy((int) statement.getLong(backoffPolicyColumn));
                            final long backoffDelayDuration = statement.getLong(backoffDelayDurationColumn);
                            final long lastEnqueueTime = statement.getLong(lastEnqueueTimeColumn);
                            final long minimumRetentionDuration = statement.getLong(minimumRetentionDurationColumn);
                            final long scheduleRequestedAt = statement.getLong(scheduleRequestedAtColumn);
                            final boolean runInForeground = ((int) statement.getLong(runInForegroundColumn)) != 0;
                            final QuotaPolicy outOfQuotaPolicy = RectConverter.intToOutOfQuotaPolicy((int) statement.getLong(outOfQuotaPolicyColumn));
                            final int periodCount = (int) statement.getLong(periodCountColumn);
                            final int generation = (int) statement.getLong(generationColumn);
                            final long nextScheduleTimeOverride = statement.getLong(nextScheduleTimeOverrideColumn);
                            final int nextScheduleTimeOverrideGeneration = (int) statement.getLong(nextScheduleTimeOverrideGenerationColumn);
                            final int stopReason = (int) statement.getLong(stopReasonColumn);
                            // trace_tag and backoff_on_system_interruptions are the only columns
                            // checked with isNull; every other column is read directly.
                            final String traceTag = statement.isNull(traceTagColumn) ? null : statement.getText(traceTagColumn);
                            final Number backoffOnSystemInterruptionsValue = statement.isNull(backoffOnSystemInterruptionsColumn) ? null : (Number) (int) statement.getLong(backoffOnSystemInterruptionsColumn);
                            // Maps the nullable integer to a three-state Boolean: SQL NULL stays
                            // null, 0 becomes false and any other value becomes true.
                            final Boolean backoffOnSystemInterruptions = backoffOnSystemInterruptionsValue != null ? Boolean.valueOf(backoffOnSystemInterruptionsValue.intValue() != 0) : null;
                            final NetworkType requiredNetworkType = RectConverter.intToNetworkType((int) statement.getLong(requiredNetworkTypeColumn));
                            // The network request and the content URI triggers are stored as blobs
                            // and decoded by RectConverter.
                            final NetworkRequestHolder requiredNetworkRequest = RectConverter.toNetworkRequest(statement.getBlob(requiredNetworkRequestColumn));
                            final boolean requiresCharging = ((int) statement.getLong(requiresChargingColumn)) != 0;
                            final boolean requiresDeviceIdle = ((int) statement.getLong(requiresDeviceIdleColumn)) != 0;
                            final boolean requiresBatteryNotLow = ((int) statement.getLong(requiresBatteryNotLowColumn)) != 0;
                            final boolean requiresStorageNotLow = ((int) statement.getLong(requiresStorageNotLowColumn)) != 0;
                            final long triggerContentUpdateDelay = statement.getLong(triggerContentUpdateDelayColumn);
                            final long triggerMaxContentDelay = statement.getLong(triggerMaxContentDelayColumn);
                            final LinkedHashSet contentUriTriggers = RectConverter.byteArrayToSetOfTriggers(statement.getBlob(contentUriTriggersColumn));
                            // The constraint columns are gathered into one NetworkConstraints
                            // first, because the WorkSpec constructor takes them as a single value
                            // after flexDuration.
                            NetworkConstraints networkConstraints = new NetworkConstraints(requiredNetworkRequest, requiredNetworkType, requiresCharging, requiresDeviceIdle, requiresBatteryNotLow, requiresStorageNotLow, triggerContentUpdateDelay, triggerMaxContentDelay, contentUriTriggers);
                            // Arguments follow the WorkSpec constructor order; a column added to
                            // the table needs a matching read above and a matching argument here.
                            arrayList.add(new WorkSpec(id, state, workerClassName, inputMergerClassName, inputData, outputData, initialDelay, intervalDuration, flexDuration, networkConstraints, runAttemptCount, backoffPolicy, backoffDelayDuration, lastEnqueueTime, minimumRetentionDuration, scheduleRequestedAt, runInForeground, outOfQuotaPolicy, periodCount, generation, nextScheduleTimeOverride, nextScheduleTimeOverrideGeneration, stopReason, traceTag, backoffOnSystemInterruptions));
                        }
                        return arrayList;
                    } finally {
                        statement.close();
                    }
                }
            }
        } catch (Throwable thrown) {
            // Any throwable, checked ones included, propagates unchanged. rethrowUnchecked always
            // throws, so this throw is never reached and only lets the method end without a
            // return.
            throw rethrowUnchecked(thrown);
        }
    }

    // Rethrows any throwable without requiring it to be declared.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so no cast happens at run time and the original
        // throwable is thrown as is. The method never returns normally.
        throw (T) thrown;
    }
}
