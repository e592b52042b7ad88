package valvovia;

/**
 * The state of a date choice; {@link DateValue} is the state that holds a chosen date.
 */
public abstract class DateState {
}
