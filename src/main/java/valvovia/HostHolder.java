/*
 * Immutable holder that keeps one progress host reference.
 */
package valvovia;

public final class HostHolder {
    public final ProgressHost host;

    public HostHolder(ProgressHost progressHost) {
        this.host = progressHost;
    }
}
