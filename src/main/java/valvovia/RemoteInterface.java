package valvovia;

/** The interface of the service behind a RemoteServiceProxy. */
public interface RemoteInterface {
}
