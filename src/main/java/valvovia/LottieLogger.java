/*
 * Writes Android warnings under the tag LOTTIE at most once per distinct message text, remembering
 * each logged message in the shared LottieLogState.loggedMessages collection. Both methods check
 * and record in that same collection, so a message logged by one is suppressed in the other, even
 * with a different throwable.
 */
package valvovia;

public abstract class LottieLogger {
    public static final LottieLogState instance = new LottieLogState();

    public static void logOnce(String str) {
        instance.getClass();
        if (LottieLogState.loggedMessages.contains(str)) {
            return;
        }
        android.util.Log.w("LOTTIE", str, null);
        LottieLogState.loggedMessages.add(str);
    }

    public static void logOnceWithError(String str, Throwable th) {
        instance.getClass();
        if (LottieLogState.loggedMessages.contains(str)) {
            return;
        }
        android.util.Log.w("LOTTIE", str, th);
        LottieLogState.loggedMessages.add(str);
    }
}
