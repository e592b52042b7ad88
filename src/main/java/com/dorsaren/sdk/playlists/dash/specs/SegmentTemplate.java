/*
 * Holds the raw media and init URL templates from a manifest SegmentTemplate tag;
 * SegmentTemplateSpec later resolves and compiles them.
 */
package com.dorsaren.sdk.playlists.dash.specs;

/**
 * Содержит форматированные данные из тэга SegmentTemplate манифеста
 */
public class SegmentTemplate {

    public final String mediaTemplate;
    public final String initTemplate;

    public SegmentTemplate(String mediaTemplate, String initTemplate){
        this.mediaTemplate = mediaTemplate;
        this.initTemplate = initTemplate;
    }
}
