/*
 * Reads the required size, count, time and speed keys of a traffic JSON object into a Traffic,
 * narrowing speed from double to float. A missing key throws JSONException.
 */
package com.dorsaren.sdk.webview;

import com.dorsaren.sdk.model.stat.Traffic;

import org.json.JSONException;
import org.json.JSONObject;

public class StatsFactory {

    public static Traffic parseTraffic(JSONObject object)
            throws JSONException {
        int size = object.getInt("size");
        int count = object.getInt("count");
        long time = object.getLong("time");
        float speed = (float) object.getDouble("speed");
        return new Traffic(size, count, time, speed);
    }
}
