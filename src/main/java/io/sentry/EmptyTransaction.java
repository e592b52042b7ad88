/*
 * Stands in wherever an ITransaction is expected but nothing should be traced. Because the class
 * holds no fields, no call changes what a later call returns, except for the date getters, which
 * read the clock. Getters answer with null, empty strings, false, an empty list or a newly built
 * empty object.
 */
package io.sentry;

import io.sentry.protocol.Contexts;
import io.sentry.protocol.SentryId;
import io.sentry.protocol.TransactionNameSource;
import java.util.Collections;
import java.util.List;

/**
 * A do-nothing transaction. Setters and finish calls are ignored, every child span start returns
 * NoOpSpan, and getters return fixed placeholder contexts built on SentryId.EMPTY_ID. The single
 * shared instance is INSTANCE.
 */
public final class EmptyTransaction implements ITransaction {

  /**
   * Created once when the class loads. The class holds no state, so this one instance serves every
   * caller.
   */
  public static final EmptyTransaction INSTANCE = new EmptyTransaction();

  @Override
  public void setThrowable(Throwable throwable) {}

  @Override
  public void addFeatureFlag(String flag, Boolean result) {}

  @Override
  public TraceContext traceContext() {
    // The trace context carries the empty trace id, an empty string and nulls for every other
    // argument.
    return new TraceContext(SentryId.EMPTY_ID, "", null, null, null, null, null, null, null, null);
  }

  @Override
  public BaggageHeader toBaggageHeader(List<String> list) {
    // No baggage header is built for any list; callers get null, not an empty header.
    return null;
  }

  @Override
  public SentryTraceHeader toSentryTrace() {
    // Built from the empty trace and span ids, with sampled set to false.
    return new SentryTraceHeader(SentryId.EMPTY_ID, SpanId.EMPTY_ID, Boolean.FALSE);
  }

  @Override
  public SpanStatus getStatus() {
    // No status is kept because setStatus ignores its argument.
    return null;
  }

  @Override
  public ISpan getLatestActiveSpan() {
    return null;
  }

  @Override
  public SpanContext getSpanContext() {
    // A new span context on the empty ids, with operation "op" and two null arguments, is built on
    // every call.
    return new SpanContext(SentryId.EMPTY_ID, SpanId.EMPTY_ID, "op", null, null);
  }

  @Override
  public ISpan startChild(String operation) {
    // Every startChild overload returns the shared NoOpSpan instance, so children started here are
    // no-ops as well.
    return NoOpSpan.getInstance();
  }

  @Override
  public SentryId getEventId() {
    // Uses the same empty id that traceContext and toSentryTrace carry.
    return SentryId.EMPTY_ID;
  }

  @Override
  public void forceFinish(SpanStatus spanContext, boolean updateEndTimestamp, Hint hint) {}

  @Override
  public void finish(SpanStatus status, SentryDate finishDate, boolean dropIfNoChildren, Hint hint) {}

  @Override
  public void finish(SpanStatus spanContext, SentryDate endTimestamp) {}

  @Override
  public ISpan startChild(String operation, String description, SentryDate timestamp, Instrumenter instrumenter) {
    return NoOpSpan.getInstance();
  }

  @Override
  public ISpan startChild(String operation, String description, SentryDate timestamp, Instrumenter instrumenter, SpanOptions options) {
    return NoOpSpan.getInstance();
  }

  @Override
  public ISpan startChild(String operation, String description, SentryDate timestamp) {
    return NoOpSpan.getInstance();
  }

  @Override
  public ISpan startChild(String operation, String description, SpanOptions options) {
    return NoOpSpan.getInstance();
  }

  @Override
  public ISpan startChild(SpanContext spanContext, SpanOptions options) {
    return NoOpSpan.getInstance();
  }

  @Override
  public void finish() {}

  @Override
  public void scheduleFinish() {}

  @Override
  public void setData(String key, Object value) {}

  @Override
  public Object getData(String key) {
    return null;
  }

  @Override
  public void setMeasurement(String key, Number value) {}

  @Override
  public void setMeasurement(String tag, Number value, MeasurementUnit unit) {}

  @Override
  public void setDescription(String value) {}

  @Override
  public void setOperation(String operation) {}

  @Override
  public String getOperation() {
    return "";
  }

  @Override
  public void setName(String name) {}

  @Override
  public void setName(String name, TransactionNameSource source) {}

  @Override
  public TransactionNameSource getTransactionNameSource() {
    // Reports CUSTOM on every call; the source that setName is given is discarded.
    return TransactionNameSource.CUSTOM;
  }

  @Override
  public String getName() {
    return "";
  }

  @Override
  public void setStatus(SpanStatus transaction) {}

  @Override
  public String getDescription() {
    return null;
  }

  @Override
  public ISpan startChild(String operation, String description) {
    return NoOpSpan.getInstance();
  }

  @Override
  public void finish(SpanStatus transaction) {}

  @Override
  public Throwable getThrowable() {
    return null;
  }

  @Override
  public void setTag(String key, String value) {}

  @Override
  public String getTag(String key) {
    return null;
  }

  @Override
  public void setContext(String key, Object context) {}

  @Override
  public Contexts getContexts() {
    // A new empty Contexts is built on each call, so entries put on a returned object are not seen
    // by the next call.
    return new Contexts();
  }

  @Override
  public List<Span> getSpans() {
    // The shared immutable empty list, so adding to it throws UnsupportedOperationException.
    return Collections.emptyList();
  }

  @Override
  public Boolean isSampled() {
    // Returns null, not false. getSamplingDecision also returns null.
    return null;
  }

  @Override
  public Boolean isProfileSampled() {
    return null;
  }

  @Override
  public TracesSamplingDecision getSamplingDecision() {
    return null;
  }

  @Override
  public boolean updateEndDate(SentryDate date) {
    return false;
  }

  @Override
  public ISentryLifecycleToken makeCurrent() {
    // Returns the shared no-op token and binds this transaction nowhere.
    return NoOpScopesLifecycleToken.getInstance();
  }

  /**
   * isNoOp and isFinished report true no matter what was called before.
   */
  @Override
  public boolean isNoOp() {
    return true;
  }

  @Override
  public boolean isFinished() {
    return true;
  }

  @Override
  public SentryDate getStartDate() {
    // Each call returns a fresh NanotimeDate taken at call time, not a stored timestamp.
    return new NanotimeDate();
  }

  @Override
  public SentryDate getFinishDate() {
    // Like getStartDate, this builds a new timestamp per call, so a finish date read after a start
    // date compares later.
    return new NanotimeDate();
  }
}
