/*
 * Declares a nested enum of four statistic kinds; instances store no fields.
 */
package ru.ok.android.sdk.util;

import org.json.JSONArray;

public class StatsBuilder {

    public StatsBuilder() {
        System.currentTimeMillis();
        new JSONArray();
    }

    public enum Type {
        COUNTER, SELECT, INTERVAL, STATUS
    }
}
