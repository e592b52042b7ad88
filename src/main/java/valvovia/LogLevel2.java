package valvovia;

/**
 * Declaration order runs DEBUG, WARNING, ERROR; any ordinal comparison depends on it.
 */
public enum LogLevel2 {
    DEBUG,
    WARNING,
    ERROR
}
