/*
 * Lazily splits a character sequence, computing each part only when hasNext runs. matchType 0
 * splits at any character the matcher accepts, and any other value splits at each occurrence of a
 * fixed separator string. Each part is trimmed with the trimmer, and empty parts are skipped when
 * omitEmptyStrings is set. Once the limit counts down to 1, the current part takes the rest of the
 * sequence. The state field drives the protocol: hasNext computes and caches nextValue, and next
 * hands it out and resets the state.
 */
package valvovia;

import java.util.Iterator;

public final class StringSplitIterator implements Iterator {
    /**
     * Counts the parts still allowed and is decremented per returned part. A starting value below
     * 1 never reaches 1, so splitting is then unlimited.
     */
    public int limit;
    public IteratorState state;
    public final SplitStrategy separatorStrategy;
    public final CharSequence sequence;
    public final boolean omitEmptyStrings;
    public String nextValue;
    public final CharPredicate trimmer;
    /**
     * Where the next search begins. It is -1 once the end of the sequence has been consumed.
     */
    public int offset;
    public final int matchType;

    public StringSplitIterator(SplitStrategy strategy, SplitterConfig config, CharSequence charSequence, int matchType) {
        this.matchType = matchType;
        this.separatorStrategy = strategy;
        this.state = IteratorState.NOT_READY;
        this.offset = 0;
        this.trimmer = (CharPredicate) config.trimmer;
        this.omitEmptyStrings = config.omitEmptyStrings;
        this.limit = config.limit;
        this.sequence = charSequence;
    }

    @Override
    public final boolean hasNext() {
        Checks.checkState(this.state != IteratorState.FAILED);
        // Ordinal 0 means a value is already cached, and ordinal 2 means iteration has ended. Any
        // other state falls through to compute the next part.
        switch(this.state.ordinal()) {
            case 0: {
                return true;
            }
            case 2: {
                return false;
            }
        }
        // The state is FAILED while the search runs, so an exception thrown mid-search leaves it
        // FAILED and checkState rejects every later call.
        this.state = IteratorState.FAILED;
        int start = this.offset;
        String value;
        while(true) {
            int end = this.offset;
            // -1 means the previous part already ran to the end, so no parts remain.
            if(end == -1) {
                this.state = IteratorState.DONE;
                value = null;
                break;
            }
            int matchType = this.matchType;
            SplitStrategy separatorStrategy = this.separatorStrategy;
            CharSequence sequence = this.sequence;
            // find the start of the next separator, or -1 when there is none
            search:
            switch(matchType) {
                case 0: {
                    SeparatorPredicate matcher = (SeparatorPredicate) ((CharSplitStrategy) separatorStrategy).matcher;
                    int length = sequence.length();
                    // The search start must lie within 0 to length.
                    Checks.checkPositionIndex(end, length);
                    for(; end < length; end++) {
                        if(matcher.matches(sequence.charAt(end))) {
                            break search;
                        }
                    }
                    end = -1;
                    break;
                }
                default: {
                    String separator = ((StringSplitStrategy) separatorStrategy).separator;
                    int separatorLength = separator.length();
                    // This is the last index where the separator still fits. For example, length 5
                    // with a two-character separator gives 3.
                    int lastStart = sequence.length() - separatorLength;
                    positions:
                    while(end <= lastStart) {
                        // On the first mismatching character the candidate start moves one to the
                        // right and the comparison restarts.
                        for(int i = 0; i < separatorLength; i++) {
                            if(sequence.charAt(i + end) != separator.charAt(i)) {
                                end++;
                                continue positions;
                            }
                        }
                        break search;
                    }
                    end = -1;
                    break;
                }
            }
            int next;
            if(end == -1) {
                // With no separator left, the part runs to the end, and offset -1 ends iteration
                // after this part.
                end = sequence.length();
                this.offset = -1;
                next = -1;
            }
            else {
                switch(matchType) {
                    case 0: {
                        // A single matched character is stepped over by one, and a string match by
                        // the separator's length.
                        next = end + 1;
                        break;
                    }
                    default: {
                        next = ((StringSplitStrategy) separatorStrategy).separator.length() + end;
                        break;
                    }
                }

                this.offset = next;
            }
            // next equals start only for a zero-length match at start, which happens only with an
            // empty separator string.
            if(next == start) {
                // empty match at the current position, step over one character
                next++;
                this.offset = next;
                // Stepping past the end means no further parts remain.
                if(next > sequence.length()) {
                    this.offset = -1;
                }
                // start is not reset here, so the stepped-over character stays in the next part.
                // For example, an empty separator on "ab" yields "a" first.
                continue;
            }
            CharPredicate trimmer;
            while(true) {
                trimmer = this.trimmer;
                // Leading characters the trimmer accepts are dropped, then trailing ones. The two
                // indexes never cross, so a part that is all trimmable becomes empty.
                if(start >= end || !trimmer.matches(sequence.charAt(start))) {
                    break;
                }
                start++;
            }
            while(end > start && trimmer.matches(sequence.charAt(end - 1))) {
                --end;
            }
            // An empty part is skipped by restarting after its separator, and the skip does not
            // use up the limit.
            if(this.omitEmptyStrings && start == end) {
                start = this.offset;
                continue;
            }
            int limit = this.limit;
            if(limit == 1) {
                // last allowed part takes the rest of the sequence
                end = sequence.length();
                this.offset = -1;
                // The trailing trim is applied again to the extended part. Leading trimming was
                // already done above.
                while(end > start && trimmer.matches(sequence.charAt(end - 1))) {
                    --end;
                }
            }
            else {
                // For example, limit 2 on "a,b,c" split on ',' returns "a" and drops the limit to
                // 1, so the second part is "b,c".
                this.limit = limit - 1;
            }

            value = sequence.subSequence(start, end).toString();
            break;
        }
        // nextValue is null once iteration is done.
        this.nextValue = value;
        if(this.state != IteratorState.DONE) {
            this.state = IteratorState.READY;
            return true;
        }
        return false;
    }

    @Override
    public final Object next() {
        if(this.hasNext()) {
            // Resetting the state to NOT_READY makes the next hasNext call compute a fresh part.
            this.state = IteratorState.NOT_READY;
            String value = this.nextValue;
            this.nextValue = null;
            return value;
        }

        ThrowHelper.throwNoSuchElement();
        return null;
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException();
    }
}
