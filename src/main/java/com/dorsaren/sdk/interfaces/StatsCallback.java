package com.dorsaren.sdk.interfaces;

/**
 * Interface that provides possibility get some stats from sdk
 */
public interface StatsCallback {
}
