/*
 * Routes tracking outcomes to two optional NskConfigurator references: logger only turns debug
 * logging on or off, and eventListener receives the listener calls. The constructor creates its
 * EventSender and points it back at this tracker, so response callbacks built around that sender
 * reach these same fields. sendEventBroadcast maps a TrackerEnum status to one listener method.
 * Both fields can be null, and each method then does nothing.
 */
package nsk.ads.sdk.library.configurator.trackerevents;

import nsk.ads.sdk.library.common.logs.NLog;
import nsk.ads.sdk.library.configurator.NskConfigurator;
import nsk.ads.sdk.library.configurator.data.MonitoringParams;
import nsk.ads.sdk.library.configurator.data.TrackerHash;
import nsk.ads.sdk.library.configurator.enums.TrackerEnum;
import nsk.ads.sdk.library.configurator.interfaces.IEventSenderInterface;

public class Tracker implements IEventSenderInterface {
    /**
     * Only compared with null here; none of its methods are called by this class.
     */
    public NskConfigurator logger;
    public NskConfigurator eventListener;
    public final TrackerHash trackerHash;
    public final EventSender eventSender;


    public Tracker(TrackerHash trackerHash) {
        this.trackerHash = trackerHash;
        this.eventSender = new EventSender();
        // Without this back-reference, EventSender$2 callbacks would find a null tracker and drop
        // every log and progress report.
        eventSender.tracker = this;
    }

    public final void logError(TrackerEnum trackerEnum, Exception exc) {
        NskConfigurator configuration = this.logger;
        if (configuration != null) {
            // A null exception message is concatenated as the text "null".
            NLog.d(trackerEnum.name() + " :event error " + exc.getMessage());
        }
    }

    public final void sendEventBroadcast(TrackerEnum rStatus, MonitoringParams monitoringParams) {
        // With no listener set, the status is dropped.
        if (this.eventListener != null) {

            // Each listed status triggers exactly one listener call, e.g. CLIENT_CREATIVE_1Q calls
            // onAdEnd. Statuses not listed fall to default and are ignored. A null rStatus throws
            // NullPointerException at the switch.
            switch (rStatus) {
                case AD_REQUEST_NO_WRAPPER:
                    this.eventListener.onPaused(monitoringParams);

                    break;

                case VAST_LOADED:
                    this.eventListener.onComplete(monitoringParams);
                    break;

                case CLIENT_CREATIVE_START:
                    this.eventListener.onSkip(monitoringParams);
                    break;

                case CLIENT_CREATIVE_1Q:
                    this.eventListener.onAdEnd(monitoringParams);
                    break;

                case CLIENT_CREATIVE_2Q:
                    this.eventListener.onResumed(monitoringParams);
                    break;

                case CLIENT_CREATIVE_3Q:
                    this.eventListener.onLoaded(monitoringParams);
                    break;

                case CLIENT_CREATIVE_END:
                    this.eventListener.onBuffering(monitoringParams);
                    break;

                case ADVERT_CLICK:
                    this.eventListener.onStopped(monitoringParams);
                    break;

                case CLIENT_AD_BLOCK_SKIP:
                    this.eventListener.onAdStart(monitoringParams);
                    break;

                case CLIENT_AD_LOADED:
                    this.eventListener.onSeek(monitoringParams);
                    break;

                default:
                    break;
            }


        }
    }
}
