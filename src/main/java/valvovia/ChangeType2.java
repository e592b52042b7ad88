/*
 * Lists three change states: none, adding and removing.
 */
package valvovia;

public enum ChangeType2 {
	NONE,
	ADDING,
	REMOVING
}
