/*
 * WrapperBase subtype holding one StringEntityTemplate, set once in the constructor.
 */
package valvovia;

public final class TemplateWrapper extends WrapperBase {
    public final StringEntityTemplate state;

    public TemplateWrapper(StringEntityTemplate stringEntityTemplate) {
        this.state = stringEntityTemplate;
    }
}
