/*
 * Wraps a single BaseTemplate as a ShadowState, holding it unchanged.
 */
package valvovia;

public final class ContainerTemplate2 extends ShadowState {
    public final BaseTemplate template;

    public ContainerTemplate2(BaseTemplate template) {
        this.template = template;
    }
}
