package valvovia;

import android.os.Build;

import java.util.Iterator;

/**
 * Splits Build.FINGERPRINT on ':' lazily and skips empty segments. The remaining field limits how
 * many segments are split before the rest comes back whole.
 */
public final class FingerprintSegmentIterator implements Iterator {
    public String token;
    public int state;
    public int position;
    public int remaining;

    @Override // java.util.Iterator
    public final boolean hasNext() {
        // States: 1 means a token is ready, 2 means it was taken, 3 means finished, 4 means
        // computing. Reaching 4 again means re-entry, which fails.
        int current = this.state;
        if (current != 4) {
            int stateIndex = current - 1;
            String segment = null;
            if (current == 0) {
                // State 0 is not valid; throw null raises NullPointerException.
                throw null;
            }
            if (stateIndex == 0) {
                return true;
            }
            if (stateIndex != 2) {
                // Marked as computing first so that a re-entrant call is caught.
                this.state = 4;
                String FINGERPRINT = Build.FINGERPRINT;
                int start = this.position;
                while (true) {
                    int searchFrom = this.position;
                    // A position of -1 means the input is used up.
                    if (searchFrom == -1) {
                        this.state = 3;
                        break;
                    }
                    com.google.common.base.Preconditions.checkPositionIndex(searchFrom, FINGERPRINT.length());
                    int length = FINGERPRINT.length();
                    int index = searchFrom;
                    int end;
                    while (true) {
                        if (index >= length) {
                            end = -1;
                            break;
                        }
                        if (FINGERPRINT.charAt(index) == ':') {
                            end = index;
                            break;
                        }
                        index++;
                    }
                    int next;
                    if (end == -1) {
                        end = FINGERPRINT.length();
                        this.position = -1;
                        next = -1;
                    } else {
                        next = end + 1;
                        this.position = next;
                    }
                    if (next == start) {
                        // empty segment: step past it and search again
                        int skipped = start + 1;
                        this.position = skipped;
                        if (skipped > FINGERPRINT.length()) {
                            this.position = -1;
                        }
                    } else {
                        if (start < end) {
                            FINGERPRINT.charAt(start);
                        }
                        if (start < end) {
                            FINGERPRINT.charAt(end - 1);
                        }
                        // When remaining reaches 1, this segment runs to the end of the string,
                        // colons included. For example, with remaining 2, "a:b:c" yields "a" and
                        // then "b:c". A start value of 0 never hits 1, so there is no limit.
                        int left = this.remaining;
                        if (left != 1) {
                            this.remaining = left - 1;
                        } else {
                            end = FINGERPRINT.length();
                            this.position = -1;
                            if (end > start) {
                                FINGERPRINT.charAt(end - 1);
                            }
                        }
                        segment = FINGERPRINT.subSequence(start, end).toString();
                        break;
                    }
                }
                this.token = segment;
                if (this.state != 3) {
                    this.state = 1;
                    return true;
                }
            }
            return false;
        }
        throw new IllegalStateException();
    }

    @Override // java.util.Iterator
    public final Object next() {
        if (hasNext()) {
            // Moves to state 2 so the next hasNext computes a fresh segment. The token is cleared
            // so it isn't held after being returned.
            this.state = 2;
            String str = this.token;
            this.token = null;
            return str;
        }
        throw new java.util.NoSuchElementException();
    }

    @Override // java.util.Iterator
    public final void remove() {
        throw new UnsupportedOperationException();
    }
}
