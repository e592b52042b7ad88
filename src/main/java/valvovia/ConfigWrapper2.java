/*
 * A DivVariant that holds one TransitionTemplate, stored as given.
 */
package valvovia;

public final class ConfigWrapper2 extends DivVariant {

    public final TransitionTemplate config;

    public ConfigWrapper2(TransitionTemplate transitionTemplate) {
        this.config = transitionTemplate;
    }
}
