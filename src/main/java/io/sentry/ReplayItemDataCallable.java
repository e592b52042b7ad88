package io.sentry;

import java.io.File;
import java.util.concurrent.Callable;

public final class ReplayItemDataCallable implements Callable {
  public final ISerializer serializer;
  public final SentryReplayEvent event;
  public final ReplayRecording recording;
  public final File videoFile;
  public final ILogger logger;
  public final boolean cleanupVideo;

  public ReplayItemDataCallable(
      ISerializer serializer,
      SentryReplayEvent event,
      ReplayRecording recording,
      File videoFile,
      ILogger logger,
      boolean cleanupVideo) {
    this.serializer = serializer;
    this.event = event;
    this.recording = recording;
    this.videoFile = videoFile;
    this.logger = logger;
    this.cleanupVideo = cleanupVideo;
  }

  @Override
  public Object call() throws Exception {
    // The public fromReplay item does this serialization: the event, the optional recording and
    // the video (up to 10 MiB) go into one msgpack map, null on failure (logged), and the video
    // file, or with cleanupVideo its parent directory, is removed afterwards.
    event.setVideoFile(videoFile);
    return SentryEnvelopeItem.fromReplay(serializer, logger, event, recording, cleanupVideo).getData();
  }
}
