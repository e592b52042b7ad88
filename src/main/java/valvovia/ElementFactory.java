/*
 * Builds an ElementView from a NestedClassPath and a ViewConfig.
 */
package valvovia;

public interface ElementFactory {
    ElementView create(NestedClassPath nestedClassPath, ViewConfig viewConfig);
}
