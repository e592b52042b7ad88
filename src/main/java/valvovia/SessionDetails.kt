/*
 * Holds a session id string; equality, hashing and toString all depend on that id alone.
 */
package valvovia

public class SessionDetails {
  val sessionId: String

  public constructor(sessionId: String) {
    this.sessionId = sessionId
  }

  public override fun equals(other: Any?): Boolean {
    return this === other || other is SessionDetails && (sessionId == other.sessionId)
  }

  public override fun hashCode(): Int {
    return sessionId.hashCode()
  }

  public override fun toString(): String {
    return "SessionDetails(sessionId=" + sessionId + ')'
  }
}
