package valvovia;

/** The interface of the service behind a ServiceProxy. */
public interface ServiceInterface {
}
