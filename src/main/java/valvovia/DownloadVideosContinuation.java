/*
 * Suspension frame for DbHealthFlagsMigration.syncHealthFlags. It keeps an Iterator, the current
 * DownloadVideoItem, the resumed result and the state label across suspensions. invokeSuspend
 * stores the result, sets the sign bit of label to mark the resume, and calls syncHealthFlags
 * again with this frame.
 */
package valvovia;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import com.belroro.database.downloads.api.entity.DownloadVideoItem;

import java.util.Iterator;

public final class DownloadVideosContinuation extends ContinuationImpl {
    public Iterator iterator;
    public DownloadVideoItem item;
    public Object result;
    public int label;
    public final DbHealthFlagsMigration migration;

    public DownloadVideosContinuation(DbHealthFlagsMigration dbHealthFlagsMigration, ContinuationImpl continuation) {
        super(continuation);
        this.migration = dbHealthFlagsMigration;
    }

    @Override // kotlin.coroutines.jvm.internal.ContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.migration.syncHealthFlags(this);
    }
}
