/*
 * An abstract subtype of BaseItem that adds no members of its own.
 */
package valvovia;

public abstract class SystemFontFamily extends BaseItem {}
