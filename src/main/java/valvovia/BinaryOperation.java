/*
 * Declares a two-argument operation that combines two untyped values into one result.
 */
package valvovia;

public interface BinaryOperation {

	Object apply(Object arg1, Object arg2);

}
