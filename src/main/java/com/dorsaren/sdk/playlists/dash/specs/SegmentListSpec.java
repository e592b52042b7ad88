package com.dorsaren.sdk.playlists.dash.specs;

import android.net.Uri;

import com.dorsaren.sdk.model.Quality;
import com.dorsaren.sdk.model.Segment;
import com.dorsaren.sdk.model.SegmentType;
import com.dorsaren.sdk.playlists.Id;
import com.dorsaren.sdk.playlists.dash.UriUtil;

import java.net.MalformedURLException;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Спецификация для сегментов DASH, основанных на имени файла (SegmentList).
 * Основан на explicit URL'е для каждого сегмента медиа
 */
public class SegmentListSpec implements SegmentSpecification {

    public final Quality quality;
    public final SegmentType type;
    public final HashMap<String, Uri> segmentsByPath;

    /**
     * Создаем список спецификаций сегментов. Адреса будут рассчитываться относительно baseUri
     * и используется для установления соответствия адреса сегмента с спецификацией.
     * @param baseUrl: базовый адрес сегментов
     * @param mediaUrls: список адресов сегментов
     * @param quality: качество видео данных, содержащихся в сегментом файлах
     * @param type: тип контента по сегментам
     */
    public SegmentListSpec(String baseUrl, ArrayList<String> mediaUrls,
                    Quality quality, SegmentType type){
        this.quality = quality;
        this.type = type;
        segmentsByPath = new HashMap<>();
        // mediaUrls must not be null. Entries are keyed by the path of the resolved URL, so of two
        // URLs with the same path only the later one is kept.
        for (int i = 0; i < mediaUrls.size(); i++) {
            String url = UriUtil.resolveUri(baseUrl, mediaUrls.get(i));
            Uri uri = Uri.parse(url);
            segmentsByPath.put(uri.getPath(), uri);
        }
    }

    /**
     * Проверяет, есть ли в списке сегмент с путём из id
     * @param id id сегмента для проверки
     * @return {@code true}, если сегмент с таким путём есть в списке
     */
    @Override
    public final boolean matches(Id id) {
        // Matching is on path alone, ignoring the host and query of the id.
        return segmentsByPath.containsKey(id.path);
    }

    /**
     * Создаём спецификацию сегмента.
     * @param id id сегмента
     * @return содержит спецификацию сегментов для id, или {@code null}, если сегмента с таким
     * id в данном списке нет.
     */
    @Override
    public final Segment segmentFor(Id id) throws MalformedURLException {
        // This returns the URI from the manifest, with its own host and query, not the URI from
        // the id.
        final Uri uri = segmentsByPath.get(id.path);
        if(uri != null){
            return new Segment(uri, quality, type);
        }else {
            return null;
        }
    }

}
