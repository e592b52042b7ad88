/*
 * Decides whether a requested segment belongs to one DASH representation by matching its path
 * against regular expressions built from the init and media templates, and builds the Segment for
 * it. prepareTemplates must run after construction: it resolves each non-empty template against
 * baseUri into initUri or mediaUri and compiles the filled path into initPattern or mediaPattern.
 * Until it runs, matches returns false and segmentFor falls back to the scheme and authority of
 * baseUri.
 */
package com.dorsaren.sdk.playlists.dash.specs;

import android.net.Uri;

import com.dorsaren.sdk.model.Quality;
import com.dorsaren.sdk.model.Segment;
import com.dorsaren.sdk.model.SegmentType;
import com.dorsaren.sdk.playlists.Id;
import com.dorsaren.sdk.playlists.dash.UriUtil;

import java.util.regex.Pattern;

/**
 * Спецификация для сегментов Dash, основанных на представлении (SegmentTemplate).
 */
public final class SegmentTemplateSpec implements SegmentSpecification, Cloneable {

    /**
     * The .* is greedy, so a match runs from "$Number" to the last "$" in the string, which also
     * covers a width suffix such as $Number%05d$.
     */
    public static final Pattern NUMBER_PATTERN = Pattern.compile("\\$Number.*\\$");
    public static final Pattern TIME_PATTERN = Pattern.compile("\\$Time.*\\$");

    public final String representationId;
    public final Uri baseUri;
    public final Quality quality;
    public final SegmentType type;
    public final long bandwidth;
    public final SegmentTemplate template;

    /**
     * These four stay null until prepareTemplates runs, and stay null afterwards for a template
     * that is null or empty.
     */
    public Pattern initPattern;
    public Pattern mediaPattern;
    public Uri initUri;
    public Uri mediaUri;

    public SegmentTemplateSpec(String representationId,
                        String baseUrl,
                        Quality quality,
                        SegmentType type,
                        long bandwidth,
                        SegmentTemplate template) {

        this.representationId = representationId;
        this.baseUri = Uri.parse(baseUrl);
        this.quality = quality;
        this.type = type;
        this.bandwidth = bandwidth;
        this.template = template;
    }

    /**
     * Copies every fixed field but gives the spec a different representationId; patterns and URIs
     * are not copied, so prepareTemplates must run on the copy, which also makes fillTemplate
     * substitute the new id.
     */
    public SegmentTemplateSpec(final String representationId,
                                final SegmentTemplateSpec spec){
        this.representationId = representationId;
        this.baseUri = spec.baseUri;
        this.quality = spec.quality;
        this.type = spec.type;
        this.bandwidth = spec.bandwidth;
        this.template = spec.template;
    }

    //сегмент подходит, если его путь соответствует шаблону media или init
    @Override
    public final boolean matches(Id id) {
        final boolean mediaMatches;
        final boolean initMatches;

        // getPath returns the decoded path, the same form prepareTemplates feeds into
        // fillTemplate.
        String currentPath = id.uri.getPath();

        if(mediaPattern != null){
            // find is unanchored, so the pattern may match any part of the path; "[0-9]*" also
            // accepts zero digits.
            mediaMatches = mediaPattern.matcher(currentPath).find();
        }else {
            mediaMatches = false;
        }

        if(initPattern != null){
            initMatches = initPattern.matcher(currentPath).find();
        }else {
            initMatches = false;
        }

        return mediaMatches || initMatches;
    }

    @Override
    public final Segment segmentFor(Id id) {

        String path = id.uri.getPath();
        Uri.Builder builder;
        // Media is tried before init, so a path matching both patterns is built on mediaUri.
        if(mediaUri != null && mediaPattern != null && mediaPattern.matcher(path).find()){
            builder = mediaUri.buildUpon();
        }else if(initUri != null && initPattern != null && initPattern.matcher(path).find()){
            builder = initUri.buildUpon();
        }else {
            builder = new Uri.Builder().scheme(baseUri.getScheme()).
                    encodedAuthority(baseUri.getAuthority());
        }
        final Uri uri = builder.encodedPath(id.uri.getEncodedPath()).
                encodedQuery(id.uri.getEncodedQuery()).
                build();
        return new Segment(uri, quality, type);
    }

    /**
     * Устанавливаем от базового URL и SegmentTemplate mediaUri и initUri.
     * Эта функция должна быть вызвана как только SegmentTemplateSpec создан, но
     * перед его использованием
     */
    public final void prepareTemplates(){

        //init
        String currentTemplate = template.initTemplate;
        if(currentTemplate != null && !currentTemplate.isEmpty()){
            final String resolvedUri = UriUtil.resolveUri(baseUri.toString(), currentTemplate);
            initUri = Uri.parse(resolvedUri);
            // Only the path becomes the regex, so scheme and host never take part in matching.
            currentTemplate = fillTemplate(initUri.getPath());
            initPattern = Pattern.compile(currentTemplate);
        }

        //media
        currentTemplate = template.mediaTemplate;
        if(currentTemplate != null && !currentTemplate.isEmpty()){
            final String resolvedUri = UriUtil.resolveUri(baseUri.toString(), currentTemplate);
            mediaUri = Uri.parse(resolvedUri);
            currentTemplate = fillTemplate(mediaUri.getPath());
            mediaPattern = Pattern.compile(currentTemplate);
        }

    }

    /**
     * Используем критичные данные, чтобы создать единственный шаблон сегмента.
     * Обрезает числовые переменные шаблона, поэтому pattern-matching может применяться
     * @param unfilledTemplate: необработанный путь шаблона
     * @return адреса заполненного шаблона
     */
    public final String fillTemplate(String unfilledTemplate){
        // A null or empty path yields "", not null, so Pattern.compile still gets a string.
        if(unfilledTemplate == null || unfilledTemplate.isEmpty()) return "";

        String filledTemplate;
        // String.replace is literal and replaces every occurrence of each placeholder.
        filledTemplate = unfilledTemplate.replace("$RepresentationID$", representationId).
                replace("$Bandwidth$", String.valueOf(bandwidth));
        // replaceFirst substitutes only the first $Number...$ and $Time...$, e.g.
        // "/dash/$RepresentationID$/seg-$Number%05d$.m4s" with id "720p" becomes
        // "/dash/720p/seg-[0-9]*.m4s".
        filledTemplate = NUMBER_PATTERN.matcher(filledTemplate).replaceFirst("[0-9]*");
        filledTemplate = TIME_PATTERN.matcher(filledTemplate).replaceFirst("[0-9]*");

        return filledTemplate;
    }

    @Override
    public final String toString() {
        // The initTemplate and mediaTemplate labels print the compiled patterns, not the raw
        // template strings.
        return "SegmentTemplateSpec{" +
                "representationId='" + representationId + '\'' +
                ", baseUri=" + baseUri +
                ", quality=" + quality +
                ", type=" + type +
                ", bandwidth=" + bandwidth +
                ", initTemplate=" + initPattern +
                ", mediaTemplate=" + mediaPattern +
                ", initUri=" + initUri +
                ", mediaUri=" + mediaUri +
                '}';
    }
}
