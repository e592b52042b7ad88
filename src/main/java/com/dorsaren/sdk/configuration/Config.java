/*
 * Holds an immutable timeout in milliseconds; DEFAULT sets it to 10000 ms.
 */
package com.dorsaren.sdk.configuration;

public class Config {
    public static final  Config DEFAULT = new Config(10000);

    public final long timeoutMillis;

    public  Config(long timeoutMillis) {
        this.timeoutMillis = timeoutMillis;
    }
}
