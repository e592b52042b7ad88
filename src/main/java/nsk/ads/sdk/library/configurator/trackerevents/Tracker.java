package nsk.ads.sdk.library.configurator.trackerevents;

import nsk.ads.sdk.library.common.logs.NLog;
import nsk.ads.sdk.library.configurator.NskConfiguration;
import nsk.ads.sdk.library.configurator.data.MonitoringParams;
import nsk.ads.sdk.library.configurator.data.TrackerHash;
import nsk.ads.sdk.library.configurator.enums.TrackerEnum;
import nsk.ads.sdk.library.configurator.interfaces.IEventSenderInterface;

/**
 * Owns an EventSender and points it back at itself; logging and listener calls happen only when
 * logger or eventListener is set.
 */
public class Tracker implements IEventSenderInterface {
    public NskConfiguration logger;
    public NskConfiguration eventListener;
    public final TrackerHash trackerHash;
    public final EventSender eventSender;


    public Tracker(TrackerHash trackerHash) {
        this.trackerHash = trackerHash;
        this.eventSender = new EventSender();
        // The back reference lets the sender's callbacks reach logger and eventListener.
        eventSender.tracker = this;
    }

    /**
     * Logs only when a logger is attached; a null exception message prints as "null".
     */
    public final void logError(TrackerEnum trackerEnum, Exception exc) {
        NskConfiguration configuration = this.logger;
        if (configuration != null) {
            NLog.d(trackerEnum.name() + " :event error " + exc.getMessage());
        }
    }

    /**
     * Passes a tracker event to the matching listener method; with no listener, nothing happens.
     */
    public final void sendEventBroadcast(TrackerEnum rStatus, MonitoringParams monitoringParams) {
        if (this.eventListener != null) {

            switch (rStatus) {
                case AD_REQUEST_NO_WRAPPER:
                    this.eventListener.onAdRequestNoWrapper(monitoringParams);

                    break;

                case VAST_LOADED:
                    this.eventListener.onVastLoaded(monitoringParams);
                    break;

                case CLIENT_CREATIVE_START:
                    this.eventListener.onClientCreativeStart(monitoringParams);
                    break;

                case CLIENT_CREATIVE_1Q:
                    this.eventListener.onClientCreativeFirstQuartile(monitoringParams);
                    break;

                case CLIENT_CREATIVE_2Q:
                    this.eventListener.onClientCreativeSecondQuartile(monitoringParams);
                    break;

                case CLIENT_CREATIVE_3Q:
                    this.eventListener.onClientCreativeThirdQuartile(monitoringParams);
                    break;

                case CLIENT_CREATIVE_END:
                    this.eventListener.onClientCreativeEnd(monitoringParams);
                    break;

                case ADVERT_CLICK:
                    this.eventListener.onAdvertClick(monitoringParams);
                    break;

                case CLIENT_AD_BLOCK_SKIP:
                    this.eventListener.onClientAdBlockSkip(monitoringParams);
                    break;

                case CLIENT_AD_LOADED:
                    this.eventListener.onClientAdLoaded(monitoringParams);
                    break;

                // Other TrackerEnum values are not broadcast.
                default:
                    break;
            }


        }
    }
}
