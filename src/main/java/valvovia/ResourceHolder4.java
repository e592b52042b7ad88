/*
 * Holds one InAppDisplayer as a Holder and has no behavior of its own.
 */
package valvovia;

public final class ResourceHolder4 implements Holder {

    public final InAppDisplayer source;

    public ResourceHolder4(InAppDisplayer source) {
        this.source = source;
    }
}
