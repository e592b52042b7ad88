/*
 * Immutable pairing of an AppComponent with a ComponentProvider. It only holds the two references.
 */
package valvovia;

import com.belroro.di.AppComponent;

public final class ComponentPair {
    public final AppComponent component;
    public final ComponentProvider factory;

    public ComponentPair(AppComponent appComponent, ComponentProvider componentProvider) {
        this.component = appComponent;
        this.factory = componentProvider;
    }
}
