/*
 * Logs in-app message clicks and dismissals at INFO level, tagged with this class's simple name;
 * it takes no other action on either event.
 */
package valvovia;

public final class InAppLogger implements InAppEventListener {
    @Override
    public final void onInAppClick(String inAppId, String redirectUrl, String payload) {
        // String concatenation prints null arguments as the text null.
        LoggerHolder.log(LogLevel.INFO, new LogTag.Custom(getClass().getSimpleName()), null, "Click on InApp with id = " + inAppId + ", redirectUrl = " + redirectUrl + " and payload = " + payload);
    }

    @Override
    public final void onInAppDismiss(String inAppId) {
        LoggerHolder.log(LogLevel.INFO, new LogTag.Custom(getClass().getSimpleName()), null, "Dismiss inApp with id = " + inAppId);
    }
}
