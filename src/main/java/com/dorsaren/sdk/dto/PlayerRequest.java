/*
 * Base request that carries the headers to forward; subclasses supply the target URL.
 */
package com.dorsaren.sdk.dto;

import java.util.HashMap;
import java.util.Map;

public abstract class PlayerRequest {

    public final Map<String, String> headers;

    public PlayerRequest(HashMap headers) {
        this.headers = headers;
    }

    public abstract String getUrl();

}
