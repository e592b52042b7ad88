/*
 * Room connection callbacks that load at most one DownloadItem row from the download table, keyed
 * by a long captured at construction. switchId 0 matches the key against pbo_download_id, and any
 * other value matches it against id. Both branches then map the columns identically through the
 * static Converters helpers. Each branch returns null when no row matches and closes the statement
 * in a finally block. Any throwable raised inside invoke is rethrown as it is, without being
 * wrapped.
 */
package valvovia;

import androidx.room.util.SQLiteStatementUtil;

import com.belroro.database.downloads.api.entity.DownloadItem;

import java.util.UUID;

import kotlin.jvm.functions.Function1;

public final class DownloadItemLoader implements Function1 {
    /**
     * 0 looks the row up by pbo_download_id, and any other value looks it up by the id column.
     */
    public final int switchId;
    /**
     * The value bound to the single placeholder. Whether it is an id or a pbo_download_id depends
     * on switchId.
     */
    public final long downloadId;
    public final DownloadHolder holder;

    public DownloadItemLoader(long downloadId, DownloadHolder downloadHolder, int switchId) {
        this.switchId = switchId;
        this.downloadId = downloadId;
        this.holder = downloadHolder;
    }

    @Override
    public final Object invoke(Object connection) {
        try {
            int switchId = this.switchId;
            DownloadHolder holder = this.holder;
            long downloadId = this.downloadId;
            switch(switchId) {
                case 0: {
                    RoomDatabaseConnection roomConnection = (RoomDatabaseConnection) connection;
                    // Only the first row returned by step is read. Any further matching rows are
                    // ignored.
                    RoomStatement statement = roomConnection.query("SELECT * FROM download WHERE pbo_download_id = ?");
                    DownloadItem item;
                    try {
                        // SQLite parameter indexes start at 1, so index 1 binds the only
                        // placeholder.
                        statement.bindLong(1, downloadId);
                        // Each column's position is looked up by name rather than assumed from
                        // SELECT *, so the order of the table's columns does not matter.
                        int idIndex = SQLiteStatementUtil.getColumnIndex(statement, "id");
                        int ownerIdIndex = SQLiteStatementUtil.getColumnIndex(statement, "owner_id");
                        int stateIndex = SQLiteStatementUtil.getColumnIndex(statement, "state");
                        int workerRequestIdIndex = SQLiteStatementUtil.getColumnIndex(statement, "worker_request_id");
                        int downloadRequestIdIndex = SQLiteStatementUtil.getColumnIndex(statement, "download_request_id");
                        int percentsIndex = SQLiteStatementUtil.getColumnIndex(statement, "download_percents");
                        int bytesDownloadedIndex = SQLiteStatementUtil.getColumnIndex(statement, "bytes_downloaded");
                        int contentLengthIndex = SQLiteStatementUtil.getColumnIndex(statement, "content_length");
                        int createdAtIndex = SQLiteStatementUtil.getColumnIndex(statement, "created_at");
                        int prolongationIndex = SQLiteStatementUtil.getColumnIndex(statement, "prolongation");
                        int pboDownloadIdIndex = SQLiteStatementUtil.getColumnIndex(statement, "pbo_download_id");
                        if(statement.step()) {
                            long id = statement.getLong(idIndex);
                            String ownerIdText = statement.getText(ownerIdIndex);
                            Converters converters = holder.converters;
                            // The owner_id text goes straight to Converters.toUuid. Unlike state,
                            // it gets no isNull check here.
                            UUID ownerId = Converters.toUuid(ownerIdText);
                            // A SQL NULL state is passed to the converter as null. A null result,
                            // whether the column was NULL or the text converted to nothing, aborts
                            // the load with IllegalStateException.
                            DownloadState state = Converters.toDownloadState(statement.isNull(stateIndex) ? null : statement.getText(stateIndex));
                            if(state == null) {
                                throw new IllegalStateException("Expected NON-NULL \'com.belroro.core.common.models.DownloadState\', but it was NULL.");
                            }
                            UUID workerRequestId = Converters.toUuid(statement.getText(workerRequestIdIndex));
                            String downloadRequestId = statement.getText(downloadRequestIdIndex);
                            // download_percents is read as a double and narrowed to float, so any
                            // precision beyond float is lost.
                            float percents = (float)statement.getDouble(percentsIndex);
                            long bytesDownloaded = statement.getLong(bytesDownloadedIndex);
                            long contentLength = statement.getLong(contentLengthIndex);
                            long createdAt = statement.getLong(createdAtIndex);
                            long prolongation = statement.getLong(prolongationIndex);
                            long pboDownloadId = statement.getLong(pboDownloadIdIndex);
                            // The constructor arguments follow the column order read above, ending
                            // with pbo_download_id.
                            item = new DownloadItem(id, ownerId, state, workerRequestId, downloadRequestId, percents, bytesDownloaded, contentLength, createdAt, prolongation, pboDownloadId);
                        }
                        else {
                            // When no row matches, the callback returns null instead of throwing.
                            item = null;
                        }
                    } finally {
                        // Closing in finally releases the statement even when a converter or the
                        // state check throws.
                        statement.close();
                    }
                    return item;
                }
                default: {
                    RoomDatabaseConnection roomConnection = (RoomDatabaseConnection) connection;
                    // This is the same mapping as case 0, but it is keyed on the id column.
                    RoomStatement statement = roomConnection.query("SELECT * FROM download WHERE id = ?");
                    DownloadItem item;
                    try {
                        statement.bindLong(1, downloadId);
                        int idIndex = SQLiteStatementUtil.getColumnIndex(statement, "id");
                        int ownerIdIndex = SQLiteStatementUtil.getColumnIndex(statement, "owner_id");
                        int stateIndex = SQLiteStatementUtil.getColumnIndex(statement, "state");
                        int workerRequestIdIndex = SQLiteStatementUtil.getColumnIndex(statement, "worker_request_id");
                        int downloadRequestIdIndex = SQLiteStatementUtil.getColumnIndex(statement, "download_request_id");
                        int percentsIndex = SQLiteStatementUtil.getColumnIndex(statement, "download_percents");
                        int bytesDownloadedIndex = SQLiteStatementUtil.getColumnIndex(statement, "bytes_downloaded");
                        int contentLengthIndex = SQLiteStatementUtil.getColumnIndex(statement, "content_length");
                        int createdAtIndex = SQLiteStatementUtil.getColumnIndex(statement, "created_at");
                        int prolongationIndex = SQLiteStatementUtil.getColumnIndex(statement, "prolongation");
                        int pboDownloadIdIndex = SQLiteStatementUtil.getColumnIndex(statement, "pbo_download_id");
                        // step is called once, so only the first match is read, as in case 0.
                        if(statement.step()) {
                            long id = statement.getLong(idIndex);
                            String ownerIdText = statement.getText(ownerIdIndex);
                            Converters converters = holder.converters;
                            UUID ownerId = Converters.toUuid(ownerIdText);
                            DownloadState state = Converters.toDownloadState(statement.isNull(stateIndex) ? null : statement.getText(stateIndex));
                            if(state == null) {
                                throw new IllegalStateException("Expected NON-NULL \'com.belroro.core.common.models.DownloadState\', but it was NULL.");
                            }
                            UUID workerRequestId = Converters.toUuid(statement.getText(workerRequestIdIndex));
                            String downloadRequestId = statement.getText(downloadRequestIdIndex);
                            float percents = (float)statement.getDouble(percentsIndex);
                            long bytesDownloaded = statement.getLong(bytesDownloadedIndex);
                            long contentLength = statement.getLong(contentLengthIndex);
                            long createdAt = statement.getLong(createdAtIndex);
                            long prolongation = statement.getLong(prolongationIndex);
                            long pboDownloadId = statement.getLong(pboDownloadIdIndex);
                            item = new DownloadItem(id, ownerId, state, workerRequestId, downloadRequestId, percents, bytesDownloaded, contentLength, createdAt, prolongation, pboDownloadId);
                        }
                        else {
                            // When no row has this id, null is returned.
                            item = null;
                        }
                    } finally {
                        statement.close();
                    }
                    return item;
                }
            }
        } catch (Throwable throwable) {
            // Checked and unchecked throwables both propagate as they are. sneakyThrow never
            // returns normally, and the throw keyword only lets the method end without a return
            // value.
            throw sneakyThrow(throwable);
        }
    }

    // rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Generic types are erased at runtime, so the cast to T performs no check and the original
        // throwable is thrown unchanged.
        throw (T) thrown;
    }
}
