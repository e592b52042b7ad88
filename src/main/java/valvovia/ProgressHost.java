package valvovia;

/**
 * The host whose progress HostHolder and ProgressCollector2 follow; it declares no members.
 */
public interface ProgressHost {
}
