/*
 * Declares a single no-argument write callback for log output.
 */
package nsk.ads.sdk.library.common.logs;

public interface ILogPublic {
	void write();
}
