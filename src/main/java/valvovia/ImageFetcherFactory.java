package valvovia;

import coil.fetch.Fetcher;
import coil.request.Options;

/**
 * Makes the fetcher that reads one kind of image source (ImageRequestFactory: bitmap, byte
 * buffer, drawable or file).
 */
public interface ImageFetcherFactory {
    Fetcher create(Object value, Options options);
}
