package nsk.ads.sdk.library.configurator.data;

import java.util.ArrayList;

/** The stubs of one priority. */
public final class StubOnePriorityArray extends ArrayList<StubLink> {
}
