/*
 * Holds static state: the SDK mode fixed at DEFAULT and three raw mutable lists visible to any
 * code in the process.
 */
package nsk.ads.sdk.library.configurator.parcer;

import java.util.ArrayList;

import nsk.ads.sdk.library.configurator.enums.SdkMode;

public abstract class ParserState {

    public static final SdkMode sdkMode = SdkMode.DEFAULT;
    public static final ArrayList pendingList = new ArrayList();
    public static final ArrayList cachedList = new ArrayList();
    public static final ArrayList queuedList = new ArrayList();
}
