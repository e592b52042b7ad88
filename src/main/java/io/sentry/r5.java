package io.sentry;

import java.io.BufferedWriter;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.util.LinkedHashMap;
import java.util.concurrent.Callable;

public final class r5 implements Callable {
  public final r1 b_4;
  public final m7 c;
  public final i4 d;
  public final File e;
  public final e1 f;
  public final boolean g;

  public r5(
      r1 serializer,
      m7 event,
      i4 recording,
      File videoFile,
      e1 logger,
      boolean cleanupVideo) {
    this.b_4 = serializer;
    this.c = event;
    this.d = recording;
    this.e = videoFile;
    this.f = logger;
    this.g = cleanupVideo;
  }

  @Override
  public Object call() {
    // One stream is reused for every item and reset after each copy, so each attachment holds only
    // its own bytes.
    try (final ByteArrayOutputStream stream = new ByteArrayOutputStream();
        final Writer writer = new BufferedWriter(new OutputStreamWriter(stream, t5.d), 512)) {
      final LinkedHashMap<String, byte[]> attachments = new LinkedHashMap<>();
      b_4.a(writer, c); // event
      attachments.put(f6.ReplayEvent.getItemType(), stream.toByteArray());
      stream.reset();
      // The recording and the video are optional; only the event is always written.
      if (d != null) {
        b_4.a(writer, d);
        attachments.put(f6.ReplayRecording.getItemType(), stream.toByteArray());
        stream.reset();
      }
      if (e != null && e.exists()) {
        // 10485760 (10 MiB) is passed along with the path. An empty result adds no video item.
        final byte[] video = io.sentry.util.b.m(10485760L, e.getPath());
        if (video.length > 0) {
          attachments.put(f6.ReplayVideo.getItemType(), video); // video
        }
      }

      return t5.i(attachments);
    } catch (Throwable t) {
      // On any failure the error is logged and null is returned.
      f.e(g6.ERROR, "Could not serialize replay recording", t);
    } finally {
      // The video file is handled on success and failure alike. With g set, the parent directory
      // goes to io.sentry.util.b.f instead of deleting just the file.
      if (e != null) {
        if (g) {
          io.sentry.util.b.f(e.getParentFile());
        } else {
          e.delete();
        }
      }
    }
    return null;
  }
}
