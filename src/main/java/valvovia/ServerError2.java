/*
 * A Tag identified by an int code. Equal codes give equal objects with equal hashes. toString
 * builds its text from the code placed between "Server(code=" and ")" by StringConcat.surround.
 */
package valvovia;

public final class ServerError2 implements Tag {
    public final int code;

    public ServerError2(int i) {
        this.code = i;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ServerError2)) {
            return false;
        }
        return this.code == ((ServerError2) obj).code;
    }

    public final int hashCode() {
        return Integer.hashCode(this.code);
    }

    public final String toString() {
        return StringConcat.surround(this.code, "Server(code=", ")");
    }
}
