package valvovia;

import java.util.HashSet;
import java.util.Set;

/**
 * The state of LottieLogger: the messages already logged, so each is logged only once.
 */
public final class LottieLogState {
    public static final Set<String> loggedMessages = new HashSet<>();
}
