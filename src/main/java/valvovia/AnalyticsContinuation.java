/*
 * Suspension frame for AnalyticsSessionRepository.trackEvent. Its fields keep the entity, hash and
 * expiry across a suspension. invokeSuspend stores the resumed result, sets the sign bit of
 * resumeState, and re-enters trackEvent with a null first argument and this frame as the
 * continuation.
 */
package valvovia;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import com.belroro.database.analytics.api.AnalyticsEntity;
import ru.obverix.core.network.api.models.analytics.AnalyticsHashApi;

public final class AnalyticsContinuation extends ContinuationImpl {
    public Object state;
    public final AnalyticsSessionRepository repository;
    public AnalyticsEntity entity;
    public AnalyticsHashApi hash;
    public long expiry;

    public Object result;
    public int resumeState;

    public AnalyticsContinuation(AnalyticsSessionRepository repository, ContinuationImpl continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.resumeState |= Integer.MIN_VALUE;
        return this.repository.trackEvent(null, this);
    }
}
