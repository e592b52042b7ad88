package nsk.ads.sdk.library.common.logs;

/**
 * The host-side receiver of the SDK's log, registered with Logger2.logListener.
 */
public interface LogListener {
}
