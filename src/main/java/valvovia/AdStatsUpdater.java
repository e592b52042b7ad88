/*
 * Runs as a coroutine body that prunes stored frequency data and then reloads the manager's cached
 * counts. create makes a new instance bound to the same manager, and invoke runs it once and
 * returns Unit. The delete and both trims share one database transaction. An exception there is
 * printed and skips setTransactionSuccessful, but endTransaction still runs, and the three reload
 * calls after it run either way.
 */
package valvovia;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class AdStatsUpdater extends SuspendLambda implements Function2<Object, Object, Object> {
    public final UserFrequencyManager database;

    public AdStatsUpdater(UserFrequencyManager userFrequencyManager, Continuation continuation) {
        super(2, continuation);
        this.database = userFrequencyManager;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new AdStatsUpdater(this.database, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((AdStatsUpdater) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultUtils.throwOnFailure(obj);
        long currentTimeMillis = System.currentTimeMillis();
        UserFrequencyManager userFrequencyManager = this.database;
        userFrequencyManager.getClass();
        // Computed once from the same clock reading as the delete, so both trims cut against the
        // same day.
        int dateKey = UserFrequencyManager.toDateKey(currentTimeMillis);
        userFrequencyManager.getDatabase().beginTransaction();
        try {
            userFrequencyManager.deleteOldRecords(currentTimeMillis);
            userFrequencyManager.trimTable(dateKey, "active_dates");
            userFrequencyManager.trimTable(dateKey, "ads_watched");
            userFrequencyManager.getDatabase().setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            userFrequencyManager.getDatabase().endTransaction();
        }
        // Runs only after the transaction has ended, whether or not its body failed.
        userFrequencyManager.recomputeFrequency();
        userFrequencyManager.loadActiveDateCount();
        userFrequencyManager.loadAdsWatchedCount();
        return Unit.INSTANCE;
    }
}
