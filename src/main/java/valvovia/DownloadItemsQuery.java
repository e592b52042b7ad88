/*
 * Runs one read query on a SqlConnection and turns its rows into download records. The field
 * queryType picks the mode. In mode 0 the keys are numbers bound as longs, and each row becomes a
 * DownloadItem. In the other mode the keys are UUIDs bound as text. That mode reads the rows
 * twice: the first pass collects download ids, the dao's loadVideos is then called with those ids,
 * and the second pass pairs each item with its video as a DownloadItemWithVideo. Both modes close
 * the prepared statement in a finally block, whether the query returns or throws.
 */
package valvovia;

import com.belroro.database.downloads.api.entity.DownloadItem;
import com.belroro.database.downloads.api.entity.DownloadVideoItem;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;

import kotlin.jvm.functions.Function1;

public final class DownloadItemsQuery implements Function1 {
    /**
     * 0 selects the plain DownloadItem mode; any other value selects the mode that pairs each item
     * with its video.
     */
    public final /* synthetic */ int queryType;
    public final /* synthetic */ String sql;
    /**
     * Key values are bound in list order to placeholders 1, 2, 3 and so on, so the list must match
     * the number and order of the placeholders in sql.
     */
    public final /* synthetic */ List keys;
    public final /* synthetic */ DownloadDao dao;

    public /* synthetic */ DownloadItemsQuery(String str, List list, DownloadDao downloadDao, int i) {
        this.queryType = i;
        this.sql = str;
        this.keys = list;
        this.dao = downloadDao;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.queryType) {
            case 0:
                // The argument must be a SqlConnection; anything else fails the cast with
                // ClassCastException.
                SqlConnection _connection = (SqlConnection) obj;
                SqlStatement statement = _connection.prepare(this.sql);
                try {
                    Iterator iterator = this.keys.iterator();
                    // Placeholder indexes start at 1, so keys [7, 9] bind 7 to the first
                    // placeholder and 9 to the second.
                    int i = 1;
                    while (iterator.hasNext()) {
                        statement.bindLong(i, ((Number) iterator.next()).longValue());
                        i++;
                    }
                    // Column positions are looked up by name once, before stepping, so every row
                    // is read by position.
                    int columnIndex = DataUtils.getColumnIndex(statement, "id");
                    int columnIndex2 = DataUtils.getColumnIndex(statement, "owner_id");
                    int columnIndex3 = DataUtils.getColumnIndex(statement, "state");
                    int columnIndex4 = DataUtils.getColumnIndex(statement, "worker_request_id");
                    int columnIndex5 = DataUtils.getColumnIndex(statement, "download_request_id");
                    int columnIndex6 = DataUtils.getColumnIndex(statement, "download_percents");
                    int columnIndex7 = DataUtils.getColumnIndex(statement, "bytes_downloaded");
                    int columnIndex8 = DataUtils.getColumnIndex(statement, "content_length");
                    int columnIndex9 = DataUtils.getColumnIndex(statement, "created_at");
                    int columnIndex10 = DataUtils.getColumnIndex(statement, "prolongation");
                    int columnIndex11 = DataUtils.getColumnIndex(statement, "pbo_download_id");
                    ArrayList arrayList = new ArrayList();
                    // step returns false once no rows remain; a query with no matching rows
                    // returns an empty list.
                    while (statement.step()) {
                        long j = statement.getLong(columnIndex);
                        String ownerIdText = statement.getText(columnIndex2);
                        Converters converters = this.dao.converters;
                        UUID ownerId = Converters.toUuid(ownerIdText);
                        // A SQL NULL in the state column reaches the converter as null rather than
                        // being read as text.
                        String text = statement.isNull(columnIndex3) ? null : statement.getText(columnIndex3);
                        DownloadState state = Converters.toDownloadState(text);
                        // If the converter returns null, the whole call fails, and rows already
                        // read are not returned.
                        if (state == null) {
                            throw new IllegalStateException("Expected NON-NULL 'com.belroro.core.common.models.DownloadState', but it was NULL.");
                        }
                        // Constructor order: id, owner, state, worker request UUID, download
                        // request text, percent narrowed from double to float, bytes downloaded,
                        // content length, created time, prolongation, pbo download id.
                        arrayList.add(new DownloadItem(j, ownerId, state, Converters.toUuid(statement.getText(columnIndex4)), statement.getText(columnIndex5), (float) statement.getDouble(columnIndex6), statement.getLong(columnIndex7), statement.getLong(columnIndex8), statement.getLong(columnIndex9), statement.getLong(columnIndex10), statement.getLong(columnIndex11)));
                    }
                    return arrayList;
                } finally {
                    // Runs after the return value is built and also when any row throws, so the
                    // statement is released either way.
                    statement.close();
                }
            default:
                SqlConnection _connection2 = (SqlConnection) obj;
                SqlStatement statement2 = _connection2.prepare(this.sql);
                try {
                    Iterator it = this.keys.iterator();
                    int i3 = 1;
                    while (it.hasNext()) {
                        // Each key must be a UUID; Converters.fromUuid turns it into the text form
                        // stored in the table.
                        UUID uuid = (UUID) it.next();
                        Converters converters2 = this.dao.converters;
                        statement2.bindText(i3, Converters.fromUuid(uuid));
                        i3++;
                    }
                    int columnIndex12 = DataUtils.getColumnIndex(statement2, "id");
                    int columnIndex13 = DataUtils.getColumnIndex(statement2, "owner_id");
                    int columnIndex14 = DataUtils.getColumnIndex(statement2, "state");
                    int columnIndex15 = DataUtils.getColumnIndex(statement2, "worker_request_id");
                    int columnIndex16 = DataUtils.getColumnIndex(statement2, "download_request_id");
                    int columnIndex17 = DataUtils.getColumnIndex(statement2, "download_percents");
                    int columnIndex18 = DataUtils.getColumnIndex(statement2, "bytes_downloaded");
                    int columnIndex19 = DataUtils.getColumnIndex(statement2, "content_length");
                    int columnIndex20 = DataUtils.getColumnIndex(statement2, "created_at");
                    int columnIndex21 = DataUtils.getColumnIndex(statement2, "prolongation");
                    int columnIndex22 = DataUtils.getColumnIndex(statement2, "pbo_download_id");
                    // Keyed by download id, with null as a placeholder value; an id that appears
                    // twice in the rows collapses into one key.
                    LongSparseMap videos = new LongSparseMap(null);
                    while (statement2.step()) {
                        videos.put(statement2.getLong(columnIndex12), null);
                    }
                    // Rewinds the statement so the second pass can step over the same rows again.
                    statement2.reset();
                    // Runs with the ids collected by the first pass; the second pass then reads
                    // each row's entry back from this same map.
                    this.dao.loadVideos(_connection2, videos);
                    ArrayList arrayList2 = new ArrayList();
                    while (statement2.step()) {
                        long j2 = statement2.getLong(columnIndex12);
                        UUID ownerId2 = Converters.toUuid(statement2.getText(columnIndex13));
                        String text2 = statement2.isNull(columnIndex14) ? null : statement2.getText(columnIndex14);
                        DownloadState state2 = Converters.toDownloadState(text2);
                        if (state2 == null) {
                            throw new IllegalStateException("Expected NON-NULL 'com.belroro.core.common.models.DownloadState', but it was NULL.");
                        }
                        DownloadItem downloadItem = new DownloadItem(j2, ownerId2, state2, Converters.toUuid(statement2.getText(columnIndex15)), statement2.getText(columnIndex16), (float) statement2.getDouble(columnIndex17), statement2.getLong(columnIndex18), statement2.getLong(columnIndex19), statement2.getLong(columnIndex20), statement2.getLong(columnIndex21), statement2.getLong(columnIndex22));
                        // Looks up the video by the same id column that filled the map in the
                        // first pass.
                        Object videoItem = videos.get(statement2.getLong(columnIndex12));
                        if (videoItem != null) {
                            arrayList2.add(new DownloadItemWithVideo((DownloadVideoItem) videoItem, downloadItem));
                        } else {
                            // Any row whose id is still mapped to null after loadVideos aborts the
                            // whole call, so the result never holds a partial pair.
                            throw new IllegalStateException("Relationship item 'video' was expected to be NON-NULL but is NULL in @Relation involving a parent column named 'id' and entityColumn named 'download_id'.");
                        }
                    }
                    return arrayList2;
                } finally {
                    statement2.close();
                }
        }
    }
}
