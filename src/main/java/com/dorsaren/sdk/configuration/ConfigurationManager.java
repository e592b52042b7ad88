/*
 * Holds a mutable Config reference that starts out null.
 */
package com.dorsaren.sdk.configuration;

public class ConfigurationManager {

    public Config config = null;


}
