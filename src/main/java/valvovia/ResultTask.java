package valvovia;

import com.airbnb.lottie.LottieResult;

/**
 * Receives the result of a CallableFuture when it completes: the callable's result, or the
 * failure wrapped in a LottieResult.
 */
public interface ResultTask {
    void setResult(LottieResult result);
}
