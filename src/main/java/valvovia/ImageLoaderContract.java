/*
 * Marker interface adding no members to BaseContract.
 */
package valvovia;

public interface ImageLoaderContract extends BaseContract {}
