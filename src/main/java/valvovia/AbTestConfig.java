/*
 * Holds the settings for one app id: a media-file pattern, replaceable callbacks, an analytics
 * sink, a config provider and a config URL. The constructor fills all of these with defaults. Only
 * appId and fallbackConfig are final, so callers can swap any of the others after construction.
 */
package valvovia;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.text.Regex;

public final class AbTestConfig {
    /**
     * Each alternative is anchored with $, so only a match at the very end of the input counts.
     */
    public static final Regex mediaFileRegex = new Regex(".ts$|.m4v$|.m4a$|.m4s$|.mp4$|.vtt$|.m4f$");
    /**
     * The constructor does not set activeSwitch or session, so both start as null.
     */
    public MediaUriSwitch activeSwitch;
    public SessionHandle session;
    public final String appId;
    public Function1 onStartHandler;
    public Function1 onStopHandler;
    public SuspendFunction3 analyticsSink;
    public final MediaUriSwitch fallbackConfig;
    public Function1 onErrorHandler;
    public Function0 configProvider;
    public String configUrl;
    public Function1 onUpdateHandler;
    public Function1 onCompleteHandler;

    public AbTestConfig(String str) {
        this.appId = str;
        MediaUriSwitch fallback = new MediaUriSwitch(6);
        MediaUriSwitch startHandler = new MediaUriSwitch(7);
        MediaUriSwitch stopHandler = new MediaUriSwitch(8);
        MediaUriSwitch errorHandler = new MediaUriSwitch(9);
        ComposeScreenLambda sink = new ComposeScreenLambda(24);
        MediaUriSwitch updateHandler = new MediaUriSwitch(10);
        MediaUriSwitch completeHandler = new MediaUriSwitch(11);
        this.onStartHandler = startHandler;
        this.onStopHandler = stopHandler;
        this.analyticsSink = sink;
        this.fallbackConfig = fallback;
        this.onErrorHandler = errorHandler;
        this.configProvider = new LazyFactory(14);
        this.configUrl = "https://cdn.teleport.media/abtest/teleport.for.android.js";
        this.onUpdateHandler = updateHandler;
        this.onCompleteHandler = completeHandler;
    }
}
