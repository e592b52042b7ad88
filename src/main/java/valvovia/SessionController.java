/*
 * Callbacks for one session: creating its view, receiving events, failures and results, and
 * releasing it.
 */
package valvovia;

public interface SessionController {
    ElementView createSession(NestedClassPath nestedClassPath);

    void onEvent(ArrayTypeKey arrayTypeKey);

    void onFailure(NestedClassPath nestedClassPath, FailureInfo failureInfo);

    void onResult(Object obj);

    void release();
}
