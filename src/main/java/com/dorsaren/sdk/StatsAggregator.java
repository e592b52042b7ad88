package com.dorsaren.sdk;

import com.dorsaren.sdk.model.stat.Traffic;

public class StatsAggregator {
    public volatile Traffic traffic;
    public Engine engine;
}
