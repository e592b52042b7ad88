/*
 * Holds a Class together with a ClassHandler in two final fields.
 */
package valvovia;

public final class ClassHandlerPair{
	public final Class type;
	public final ClassHandler handler;

	public ClassHandlerPair(Class type, ClassHandler handler) {
		this.type = type;
		this.handler = handler;
	}
}
