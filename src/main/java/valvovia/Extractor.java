/*
 * Contract for components that are initialized, read from an input, seeked and released; the
 * defaults return the instance itself and StorageKey.EMPTY.
 */
package valvovia;

import java.io.EOFException;
import java.util.List;

import nsk.ads.sdk.library.adsmanagment.ads.adsmanagers.midroll.RetryState;

public interface Extractor {

    default Extractor unwrap() {
        return this;
    }

    default List getSupportedFormats() {
        DefaultFlag defaultFlag = FlagFactory.emptyIterator;
        return StorageKey.EMPTY;
    }

    void init(CodecSelector watcher);

    int readSample(ExtractorInput3 input, RetryState output);

    void seek(long position, long timeUs);

    void release();

    boolean readFrom(ExtractorInput3 input) throws EOFException;
}
