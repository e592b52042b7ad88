package com.dorsaren.sdk.playlists.dash.specs;

import com.dorsaren.sdk.model.Segment;
import com.dorsaren.sdk.playlists.Id;

import java.net.MalformedURLException;

/**
 * Этот интерфейс описывает, какие сегменты dash-манифеста покрывает спецификация
 * и как из них создаются сегменты.
 * Одна спецификация может покрывать больше, чем один URL.
 */
public interface SegmentSpecification {

    /**
     * Проверяет, охвачен ли сегмент по этой спецификации переданного id
     * @param id id сегмента для проверки
     * @return {@code True}, если сегмент, который соответствует id, покрывается спецификацией.
     */
    boolean matches(Id id);

    /**
     * Создаём сегмент. Этот метод должен быть вызван только в том случае, если {@link #matches(Id)}
     * возвращает {@code true}
     * @param id: id сегмента
     * @return сегмент для id
     * @throws MalformedURLException: спецификация сделана из некорректного URI
     */
    Segment segmentFor(Id id) throws MalformedURLException;
}
