/*
 * Holds one shared ArrangementHolder, built with 26 when the class loads.
 */
package valvovia;

public final class ConstantsHolder {

    public static final ArrangementHolder arrangement = new ArrangementHolder(26);
}
