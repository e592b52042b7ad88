/*
 * A coroutine body that records one ad view under the date key derived from a given time, then
 * refreshes the manager's cached figures. It upserts a per-date counter row in ads_watched inside
 * a transaction, launches AdStatsUpdater on the manager's scope, and afterwards calls three reload
 * methods on the manager.
 */
package valvovia;

import android.database.sqlite.SQLiteDatabase;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class RecordAdWatchedTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final UserFrequencyManager manager;
    public final long time;

    public RecordAdWatchedTask(UserFrequencyManager userFrequencyManager, long j, Continuation continuation) {
        // Arity 2 matches the receiver-plus-continuation shape of Function2. create copies the
        // manager and time into a fresh instance each time the coroutine starts.
        super(2, continuation);
        this.manager = userFrequencyManager;
        this.time = j;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new RecordAdWatchedTask(this.manager, this.time, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((RecordAdWatchedTask) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine resumed with a failure. Otherwise the body runs straight
        // through, because it contains no suspension points.
        ResultUtils.throwOnFailure(obj);
        UserFrequencyManager userFrequencyManager = this.manager;
        SQLiteDatabase db = userFrequencyManager.getDatabase();
        long j = this.time;
        db.beginTransaction();
        try {
            try {
                // This is an upsert: the first view on a date inserts count 1 and each later view
                // adds one. For example, three runs with the same date key leave count at 3. ON
                // CONFLICT(date) needs a unique index or key on date.
                db.execSQL("\n                            INSERT INTO ads_watched(date, count)\n                            VALUES (" + UserFrequencyManager.toDateKey(j) + ", 1)\n                            ON CONFLICT(date)\n                            DO UPDATE SET count = count + 1\n                        ");
                BuildersKt.launch(userFrequencyManager.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AdStatsUpdater(userFrequencyManager, null));
            } catch (Exception e) {
                e.printStackTrace();
            }
            db.setTransactionSuccessful();
        } finally {
            // endTransaction runs in finally, so the transaction is always closed. If it was never
            // marked successful, SQLite rolls it back.
            db.endTransaction();
        }
        // The reloads run only after the transaction has ended.
        userFrequencyManager.recomputeFrequency();
        userFrequencyManager.loadActiveDateCount();
        userFrequencyManager.loadAdsWatchedCount();
        return Unit.INSTANCE;
    }
}
