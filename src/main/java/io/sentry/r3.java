package io.sentry;

import java.util.List;

/**
 * A do-nothing transaction. Setters and finish calls are ignored, every child span start returns
 * p3.a, and getters return fixed placeholder contexts built on io.sentry.protocol.w.c. The single
 * shared instance is a.
 */
public final class r3 implements v1 {

  public static final r3 a = new r3();

  @Override
  public void m(Throwable throwable) {}

  @Override
  public f8 l() {
    return new f8(io.sentry.protocol.w.c, "", null, null, null, null, null, null, null, null);
  }

  @Override
  public e o(List list) {
    return null;
  }

  @Override
  public q7 e() {
    return new q7(io.sentry.protocol.w.c, b8.c, Boolean.FALSE);
  }

  @Override
  public d8 c() {
    return null;
  }

  @Override
  public t1 s() {
    return null;
  }

  @Override
  public z7 w() {
    return new z7(io.sentry.protocol.w.c, b8.c, "op", null);
  }

  @Override
  public t1 i(String operation) {
    return p3.a;
  }

  @Override
  public io.sentry.protocol.w b() {
    return io.sentry.protocol.w.c;
  }

  @Override
  public void a(d8 spanContext, boolean updateEndTimestamp, o0 hint) {}

  @Override
  public void y(d8 spanContext, j5 endTimestamp) {}

  @Override
  public t1 p(String operation, String description, j5 timestamp, a2 instrumenter) {
    return p3.a;
  }

  @Override
  public t1 t(String operation, String description, j5 timestamp, a2 instrumenter, c8 options) {
    return p3.a;
  }

  @Override
  public void r() {}

  @Override
  public void g() {}

  @Override
  public void v() {}

  @Override
  public void q(Object value, String key) {}

  @Override
  public void k(String key, Number value) {}

  @Override
  public void j(String tag, Long value, v2 unit) {}

  @Override
  public void h(String value) {}

  @Override
  public String getName() {
    return "";
  }

  @Override
  public void n(d8 transaction) {}

  @Override
  public String getDescription() {
    return null;
  }

  @Override
  public t1 z(String operation, String description) {
    return p3.a;
  }

  @Override
  public void d(d8 transaction) {}

  /**
   * u and f report true no matter what was called before.
   */
  @Override
  public boolean u() {
    return true;
  }

  @Override
  public boolean f() {
    return true;
  }

  @Override
  public j5 x() {
    // Each call returns a fresh r6 taken at call time, not a stored timestamp.
    return new r6();
  }

  @Override
  public j5 A() {
    return new r6();
  }
}
