/*
 * Declares two ILogger implementations and constructs a ProdLogger once when the class loads.
 */
package com.dorsaren.sdk.utils;

public class Logger {

    public static class DebugLogger implements ILogger {
    }

    public static class ProdLogger implements ILogger {
    }

    static {
        new ProdLogger();
    }
}
