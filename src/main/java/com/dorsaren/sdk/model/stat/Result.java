/*
 * Records the peering mode, source and URL of a segment transfer.
 */
package com.dorsaren.sdk.model.stat;

import com.dorsaren.sdk.events.Source;
import com.dorsaren.sdk.model.PeeringMode;

public class Result {
    public PeeringMode peeringMode;
    public Source source;
    public String url;
}
