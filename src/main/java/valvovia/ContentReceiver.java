package valvovia;

/**
 * It has a single abstract method, so a lambda can implement it.
 */
public interface ContentReceiver {
    ReceivedContent onReceiveContent(ReceivedContent content);
}
