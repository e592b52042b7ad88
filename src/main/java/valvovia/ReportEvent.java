package valvovia;

/**
 * One event of a crash report session, as LogEventEncoder writes it.
 */
public abstract class ReportEvent {
}
