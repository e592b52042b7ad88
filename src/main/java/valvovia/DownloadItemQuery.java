/*
 * Acts as a one-argument function whose mode is fixed at construction. Modes 0 and 1 run a SQL
 * query on a Room connection: they bind download states, then UUIDs, and map each row to a
 * DownloadItem paired with its DownloadVideoItem. Mode 0 binds a list of UUIDs and mode 1 binds a
 * single one. Mode 2 takes a DensityScope, records its size and scope, and derives an inset value
 * from the view's visible window frame. The shared fields mean different things by mode, so each
 * branch casts them back to the types its constructor stored.
 */
package valvovia;

import androidx.room.util.SQLiteStatementUtil;


import com.belroro.repositories.models.DownloadState;
import android.graphics.Rect;
import android.view.View;

import com.belroro.database.downloads.api.entity.DownloadItem;
import com.belroro.database.downloads.api.entity.DownloadVideoItem;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DownloadItemQuery implements Function1 {
    /**
     * Selects the branch in invoke. Values 0 and 1 expect the first constructor's query fields,
     * and any other value runs the layout branch, which expects the second constructor's holders.
     */
    public final int mode;
    /**
     * Holds the SQL string in the query modes and the DensityHolder in mode 2; args, helper and
     * ids likewise hold query data or layout holders, depending on the mode.
     */
    public final Object query;
    public final Object args;
    public final Object helper;
    /**
     * In the query modes, this is the number of parameter slots before the first UUID; in mode 2,
     * it is an amount subtracted from the computed inset.
     */
    public final int offset;
    public final Object ids;

    public DownloadItemQuery(String query, List args, ConverterHolder converterHolder, int offset, Object ids, int mode) {
        this.mode = mode;
        this.query = query;
        this.args = args;
        this.helper = converterHolder;
        this.offset = offset;
        this.ids = ids;
    }

    /**
     * helper receives insetHolder and ids receives sizeHolder, crossing the parameter order; the
     * default branch reads them back the same way.
     */
    public DownloadItemQuery(DensityHolder densityHolder, ViewHolder viewHolder, int offset, TransitionHolder sizeHolder, TransitionHolder insetHolder) {
        this.mode = 2;
        this.query = densityHolder;
        this.args = viewHolder;
        this.offset = offset;
        this.ids = sizeHolder;
        this.helper = insetHolder;
    }

    @Override
    public final Object invoke(Object obj) {
        ArrayList arrayList;
        switch (this.mode) {
            case 0: {
                String sql = (String) this.query;
                List states = (List) this.args;
                ConverterHolder converterHolder = (ConverterHolder) this.helper;
                List uuids = (List) this.ids;
                RoomDatabaseConnection connection = (RoomDatabaseConnection) obj;
                RoomStatement statement = connection.prepare(sql);
                // The finally block closes the statement whether rows map cleanly or an exception
                // is thrown partway.
                try {
                    Iterator it = states.iterator();
                    // SQLite parameters are 1-based, so states fill slots 1 to n in list order,
                    // and a state whose name is null is bound as SQL NULL.
                    int i = 1;
                    while (it.hasNext()) {
                        String name = Converters.toName((DownloadState) it.next());
                        if (name == null) {
                            statement.bindNull(i);
                        } else {
                            statement.bindString(i, name);
                        }
                        i++;
                    }
                    // UUID slots start after offset, whatever number of states was bound. With two
                    // states and offset 2, the states take slots 1 and 2 and the UUIDs take slots
                    // 3, 4 and so on.
                    int index = this.offset + 1;
                    Iterator uuidIterator = uuids.iterator();
                    while (uuidIterator.hasNext()) {
                        statement.bindString(index, Converters.uuidToString((UUID) uuidIterator.next()));
                        index++;
                    }
                    // Column positions are looked up by name once, before any row is read, and
                    // both passes reuse them.
                    int idIndex = SQLiteStatementUtil.getColumnIndex(statement, "id");
                    int ownerIdIndex = SQLiteStatementUtil.getColumnIndex(statement, "owner_id");
                    int stateIndex = SQLiteStatementUtil.getColumnIndex(statement, "state");
                    int workerRequestIdIndex = SQLiteStatementUtil.getColumnIndex(statement, "worker_request_id");
                    int downloadRequestIdIndex = SQLiteStatementUtil.getColumnIndex(statement, "download_request_id");
                    int downloadPercentsIndex = SQLiteStatementUtil.getColumnIndex(statement, "download_percents");
                    int bytesDownloadedIndex = SQLiteStatementUtil.getColumnIndex(statement, "bytes_downloaded");
                    int contentLengthIndex = SQLiteStatementUtil.getColumnIndex(statement, "content_length");
                    int createdAtIndex = SQLiteStatementUtil.getColumnIndex(statement, "created_at");
                    int prolongationIndex = SQLiteStatementUtil.getColumnIndex(statement, "prolongation");
                    int pboDownloadIdIndex = SQLiteStatementUtil.getColumnIndex(statement, "pbo_download_id");
                    // First pass: every row id goes into the collector as a key with a null value,
                    // and loadRelation then receives the collector with all keys present.
                    RelationCollector relationCollector = new RelationCollector(null);
                    while (statement.step()) {
                        relationCollector.put(statement.getLong(idIndex), null);
                    }
                    // reset rewinds the statement so the second loop reads the same rows again
                    // from the start; the bound parameters stay in place.
                    statement.reset();
                    converterHolder.loadRelation(connection, relationCollector);
                    arrayList = new ArrayList();
                    while (statement.step()) {
                        long id = statement.getLong(idIndex);
                        UUID ownerId = Converters.stringToUuid(statement.getString(ownerIdIndex));
                        // A SQL NULL state is passed on as a null string; if stringToStatus then
                        // yields null, the whole call fails with IllegalStateException.
                        String state = statement.isNull(stateIndex) ? null : statement.getString(stateIndex);
                        DownloadState parsedStatus = Converters.stringToStatus(state);
                        if (parsedStatus == null) {
                            throw new IllegalStateException("Expected NON-NULL 'com.belroro.core.common.models.DownloadState', but it was NULL.");
                        }
                        DownloadState downloadStatus = parsedStatus;
                        UUID workerRequestId = Converters.stringToUuid(statement.getString(workerRequestIdIndex));
                        String downloadRequestId = statement.getString(downloadRequestIdIndex);
                        float downloadPercents = (float) statement.getDouble(downloadPercentsIndex);
                        long bytesDownloaded = statement.getLong(bytesDownloadedIndex);
                        long contentLength = statement.getLong(contentLengthIndex);
                        long createdAt = statement.getLong(createdAtIndex);
                        long prolongation = statement.getLong(prolongationIndex);
                        long pboDownloadId = statement.getLong(pboDownloadIdIndex);
                        DownloadItem downloadItem = new DownloadItem(id, ownerId, downloadStatus, workerRequestId, downloadRequestId, downloadPercents, bytesDownloaded, contentLength, createdAt, prolongation, pboDownloadId);
                        // The related item is looked up by row id, and any row with no video item
                        // aborts the whole result with IllegalStateException.
                        DownloadVideoItem downloadVideoItem = (DownloadVideoItem) relationCollector.get(statement.getLong(idIndex));
                        if (downloadVideoItem == null) {
                            throw new IllegalStateException("Relationship item 'video' was expected to be NON-NULL but is NULL in @Relation involving a parent column named 'id' and entityColumn named 'download_id'.");
                        }
                        arrayList.add(new DownloadStateAndVideo(downloadVideoItem, downloadItem));
                    }
                    // An empty result set gives an empty list, and loadRelation still runs with an
                    // empty collector.
                    return arrayList;
                } finally {
                    statement.close();
                }
            }
            // Same two-pass flow as mode 0, but exactly one UUID is bound.
            case 1: {
                String sql = (String) this.query;
                List states = (List) this.args;
                ConverterHolder converterHolder = (ConverterHolder) this.helper;
                UUID uuid = (UUID) this.ids;
                RoomDatabaseConnection connection = (RoomDatabaseConnection) obj;
                RoomStatement statement = connection.prepare(sql);
                try {
                    Iterator it = states.iterator();
                    int i = 1;
                    while (it.hasNext()) {
                        String name = Converters.toName((DownloadState) it.next());
                        if (name == null) {
                            statement.bindNull(i);
                        } else {
                            statement.bindString(i, name);
                        }
                        i++;
                    }
                    // The single UUID goes to slot offset + 1; with three states and offset 3,
                    // that is slot 4.
                    statement.bindString(this.offset + 1, Converters.uuidToString(uuid));
                    int idIndex = SQLiteStatementUtil.getColumnIndex(statement, "id");
                    int ownerIdIndex = SQLiteStatementUtil.getColumnIndex(statement, "owner_id");
                    int stateIndex = SQLiteStatementUtil.getColumnIndex(statement, "state");
                    int workerRequestIdIndex = SQLiteStatementUtil.getColumnIndex(statement, "worker_request_id");
                    int downloadRequestIdIndex = SQLiteStatementUtil.getColumnIndex(statement, "download_request_id");
                    int downloadPercentsIndex = SQLiteStatementUtil.getColumnIndex(statement, "download_percents");
                    int bytesDownloadedIndex = SQLiteStatementUtil.getColumnIndex(statement, "bytes_downloaded");
                    int contentLengthIndex = SQLiteStatementUtil.getColumnIndex(statement, "content_length");
                    int createdAtIndex = SQLiteStatementUtil.getColumnIndex(statement, "created_at");
                    int prolongationIndex = SQLiteStatementUtil.getColumnIndex(statement, "prolongation");
                    int pboDownloadIdIndex = SQLiteStatementUtil.getColumnIndex(statement, "pbo_download_id");
                    RelationCollector relationCollector = new RelationCollector(null);
                    // As in mode 0, ids are collected in a first pass and the statement is reset
                    // before the rows are built.
                    while (statement.step()) {
                        relationCollector.put(statement.getLong(idIndex), null);
                    }
                    statement.reset();
                    converterHolder.loadRelation(connection, relationCollector);
                    arrayList = new ArrayList();
                    while (statement.step()) {
                        long id = statement.getLong(idIndex);
                        UUID ownerId = Converters.stringToUuid(statement.getString(ownerIdIndex));
                        String state = statement.isNull(stateIndex) ? null : statement.getString(stateIndex);
                        DownloadState parsedStatus = Converters.stringToStatus(state);
                        if (parsedStatus == null) {
                            throw new IllegalStateException("Expected NON-NULL 'com.belroro.core.common.models.DownloadState', but it was NULL.");
                        }
                        DownloadState downloadStatus = parsedStatus;
                        UUID workerRequestId = Converters.stringToUuid(statement.getString(workerRequestIdIndex));
                        String downloadRequestId = statement.getString(downloadRequestIdIndex);
                        float downloadPercents = (float) statement.getDouble(downloadPercentsIndex);
                        long bytesDownloaded = statement.getLong(bytesDownloadedIndex);
                        long contentLength = statement.getLong(contentLengthIndex);
                        long createdAt = statement.getLong(createdAtIndex);
                        long prolongation = statement.getLong(prolongationIndex);
                        long pboDownloadId = statement.getLong(pboDownloadIdIndex);
                        DownloadItem downloadItem = new DownloadItem(id, ownerId, downloadStatus, workerRequestId, downloadRequestId, downloadPercents, bytesDownloaded, contentLength, createdAt, prolongation, pboDownloadId);
                        DownloadVideoItem downloadVideoItem = (DownloadVideoItem) relationCollector.get(statement.getLong(idIndex));
                        if (downloadVideoItem == null) {
                            throw new IllegalStateException("Relationship item 'video' was expected to be NON-NULL but is NULL in @Relation involving a parent column named 'id' and entityColumn named 'download_id'.");
                        }
                        arrayList.add(new DownloadStateAndVideo(downloadVideoItem, downloadItem));
                    }
                    return arrayList;
                } finally {
                    statement.close();
                }
            }
            default: {
                DensityHolder densityHolder = (DensityHolder) this.query;
                ViewHolder viewHolder = (ViewHolder) this.args;
                int offset = this.offset;
                TransitionHolder sizeHolder = (TransitionHolder) this.ids;
                TransitionHolder insetHolder = (TransitionHolder) this.helper;
                DensityScope densityScope = (DensityScope) obj;
                // The packed size keeps one value in its high 32 bits; shifting right by 32 and
                // casting to int extracts that value for sizeHolder.
                sizeHolder.setValue((int) (densityScope.getPackedSize() >> 32));
                // The scope is stored on densityHolder first, and the inset calculation below
                // reads it back from there.
                densityHolder.scope = densityScope;
                View view = viewHolder.view;
                Rect rect = new Rect();
                // getWindowVisibleDisplayFrame fills rect with the visible display area of the
                // view's window; only its top and bottom are used.
                view.getWindowVisibleDisplayFrame(rect);
                int top = rect.top;
                int bottom = rect.bottom;
                DensityScope currentScope = densityHolder.scope;
                if (currentScope != null) {
                    // The inset is the larger of two gaps, minus offset: from the frame top to the
                    // bounds start, and from the bounds end to the frame height. With top 50,
                    // bottom 1050, start 300, end 900 and offset 20, max(250, 100) - 20 = 230.
                    insetHolder.setValue((int) Math.max(FlowUtils.getBounds(currentScope, true).start - top, (bottom - top) - FlowUtils.getBounds(currentScope, true).end) - offset);
                }
                // This branch only writes into its holders and returns Unit.
                return Unit.INSTANCE;
            }
        }
    }
}
