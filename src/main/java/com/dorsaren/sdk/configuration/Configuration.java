/*
 * Holds a shared base time; volatile makes each write visible to other threads.
 */
package com.dorsaren.sdk.configuration;

public class Configuration {

    public volatile long baseTime = 0L;
}
