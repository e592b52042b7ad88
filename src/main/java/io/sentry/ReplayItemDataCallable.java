package io.sentry;

import java.io.File;
import java.util.concurrent.Callable;

public final class ReplayItemDataCallable implements Callable {
  public final ISerializer b_4;
  public final SentryReplayEvent c;
  public final ReplayRecording d;
  public final File e;
  public final ILogger f;
  public final boolean g;

  public ReplayItemDataCallable(
      ISerializer serializer,
      SentryReplayEvent event,
      ReplayRecording recording,
      File videoFile,
      ILogger logger,
      boolean cleanupVideo) {
    this.b_4 = serializer;
    this.c = event;
    this.d = recording;
    this.e = videoFile;
    this.f = logger;
    this.g = cleanupVideo;
  }

  @Override
  public Object call() throws Exception {
    // The public fromReplay item does this serialization: the event, the optional recording and
    // the video (up to 10 MiB) go into one msgpack map, null on failure (logged), and the video
    // file, or with g its parent directory, is removed afterwards.
    c.setVideoFile(e);
    return SentryEnvelopeItem.fromReplay(b_4, f, c, d, g).getData();
  }
}
