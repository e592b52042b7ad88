/*
 * Member-less parent interface extended by the ads, configuration, DMP, stub and tracker load
 * callbacks.
 */
package nsk.ads.sdk.library.configurator.net.interfaces.parent;

public interface IBaseLoad {

}
