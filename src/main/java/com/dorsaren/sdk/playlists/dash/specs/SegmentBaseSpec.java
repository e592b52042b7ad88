package com.dorsaren.sdk.playlists.dash.specs;

import android.net.Uri;

import com.dorsaren.sdk.model.Quality;
import com.dorsaren.sdk.model.Segment;
import com.dorsaren.sdk.model.SegmentType;
import com.dorsaren.sdk.playlists.Id;

import java.net.MalformedURLException;
import java.util.Objects;

/**
 * Спецификация для Dash сегментов, полученная из dash манифестов, основанных на тэгах SegmentBase
 */
public class SegmentBaseSpec implements SegmentSpecification {

    public final Uri baseUri;
    public final Quality quality;
    public final SegmentType type;

    public SegmentBaseSpec(String baseUrl, Quality quality, SegmentType type){
        this.baseUri = Uri.parse(baseUrl);
        this.quality = quality;
        this.type = type;
    }

    @Override
    public final boolean matches(Id id) {
        // The paths must match exactly. The host and query of the id are not compared.
        return Objects.equals(id.path, baseUri.getPath());
    }

    /**
     * Создаём сегмент. Этот метод должен быть вызван только в том случае, если {@link #matches(Id)}
     * возвращает {@code true}
     * @param id: id сегмента
     * @return сегмент для id
     * @throws MalformedURLException: спецификация сделана из некорректного URI
     */

    @Override
    public final Segment segmentFor(Id id) throws MalformedURLException {
        // Scheme and authority come from the manifest base URL, while path and query come from the
        // requested id.
        Uri uri = baseUri.buildUpon()
                .encodedPath(id.uri.getEncodedPath())
                .encodedQuery(id.uri.getEncodedQuery()).build();
        return new Segment(uri, quality, type);
    }
}
