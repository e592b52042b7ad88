/*
 * Declares a frame processor's operations: prepare; set an output listener, object pool,
 * executor-bound error forwarder and input format; queue inputs with a presentation time; flush;
 * and release, which may throw.
 */
package valvovia;

import androidx.media3.common.VideoFrameProcessingException;

import java.util.concurrent.Executor;

public interface VideoFrameProcessor {

  void prepare();

  void setOutputListener(OutputListener listener);

  void setInputFormat(InputFormat format);

  void queueInput(
      AdSubscriptions textureAdSubscriptions, InputFormat inputFormat, long presentationTimeUs);

  void setObjectPool(ObjectPool objectPool);

  void setErrorForwarder(Executor executor, VideoErrorForwarder videoErrorForwarder);

  void flush();

  void release() throws VideoFrameProcessingException;
}
