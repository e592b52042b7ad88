/*
 * IntHolder subclass with one shared instance, UNSET, holding -1.
 */
package valvovia;

public final class Unset extends IntHolder {

	public static final Unset UNSET = new Unset(-1);

	public Unset(int id) {
		super(id);
	}
}
