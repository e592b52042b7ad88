/*
 * Immutable value holding three millisecond readings of one moment, compared, hashed and printed
 * field by field.
 */
package valvovia;

public final class StartupTime {
    public final long epochMillis;
    public final long elapsedRealtime;
    public final long uptimeMillis;
    
    public StartupTime(final long epochMillis, final long elapsedRealtime, final long uptimeMillis) {
        this.epochMillis = epochMillis;
        this.elapsedRealtime = elapsedRealtime;
        this.uptimeMillis = uptimeMillis;
    }
    
    @Override
    public boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof StartupTime) {
            final StartupTime startupTime = (StartupTime)o;
            // Equal only when all three readings match; a non-StartupTime argument, null included,
            // is unequal.
            if (this.epochMillis == startupTime.epochMillis && this.elapsedRealtime == startupTime.elapsedRealtime) {
                if (this.uptimeMillis == startupTime.uptimeMillis) {
                    return true;
                }
            }
            return false;
        }
        return false;
    }
    
    @Override
    public int hashCode() {
        final long epochMillis = this.epochMillis;
        final long elapsedRealtime = this.elapsedRealtime;
        final long uptimeMillis = this.uptimeMillis;
        // Starts from 1000003 (0xF4243): XOR in the epoch hash, multiply by 1000003, XOR in
        // elapsedRealtime, multiply again, then XOR in uptime; int overflow wraps, and equal
        // objects always hash alike.
        return Long.hashCode(uptimeMillis) ^ (Long.hashCode(elapsedRealtime) ^ (Long.hashCode(epochMillis) ^ 0xF4243) * 1000003) * 1000003;
    }
    
    @Override
    public String toString() {
        // Prints fields in declaration order, for example StartupTime{epochMillis=5,
        // elapsedRealtime=3, uptimeMillis=2}.
        final StringBuilder sb = new StringBuilder();
        sb.append("StartupTime{epochMillis=");
        sb.append(this.epochMillis);
        sb.append(", elapsedRealtime=");
        sb.append(this.elapsedRealtime);
        sb.append(", uptimeMillis=");
        sb.append(this.uptimeMillis);
        sb.append("}");
        return sb.toString();
    }
}
