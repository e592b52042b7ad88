package com.dorsaren.sdk.playlists.dash;

import android.text.TextUtils;

/**
 * Вспомогательный класс для работы с URI. В отличие от android.net.Uri, операции над строковыми
 * представлениями URI не портят URL-кодирование.
 */
public final class UriUtil {

    /**
     * Уменьшает количество сегментов пути, удаляя "."- и ".."-сегменты.
     * @param uri строка uri, изменяется на месте
     * @param pathOffset начало пути в uri
     * @param limit конец пути в uri
     * @return uri без "."- и ".."-сегментов
     */
    public static String removeDotSegments(StringBuilder uri, int pathOffset, int limit){
        // Only the range [pathOffset, limit) is edited, so a query or fragment after limit stays
        // as it is. An empty range returns the string unchanged.
        if(pathOffset >= limit) return uri.toString();

        //начало немедленно перемещается за предшествующий "/"
        if(uri.charAt(pathOffset) == '/'){
            pathOffset++;
        }

        //проматывает segmentEnd до тех пор, пока не будет найден конец сегмента пути
        int segmentEnd = pathOffset;
        int segmentStart = segmentEnd;
        // The loop runs up to and including limit so that the last segment, which has no trailing
        // '/', is also checked.
        while (segmentEnd <= limit){
            int next;
            if(segmentEnd == limit){
                next = segmentEnd;
            }else if(uri.charAt(segmentEnd) != '/'){
                segmentEnd++;
                continue;
            }else {
                //сегмент пути был найден (без разделителя)
                next = segmentEnd + 1;
            }
            if(segmentEnd == segmentStart + 1 && uri.charAt(segmentStart) == '.'){
                //один сегмент точки, удалён (без префиксов)
                uri.delete(segmentStart, next);
                // segmentStart stays put, so the text shifted into its place is scanned next.
                // limit shrinks by the removed length so it still marks the path end.
                limit -= next - segmentStart;
            }else if(segmentEnd == segmentStart + 2 && uri.charAt(segmentStart) == '.'
                    && uri.charAt(segmentStart + 1) == '.'){
                //сегмент "..": удаляем его вместе с предыдущим сегментом пути
                int prev = segmentStart - 2;
                // Example: "/a/b/../c" with limit 9. ".." spans 5..7 and the '/' before "b" is at
                // 2, so 3..8 is deleted, giving "/a/c", and limit drops to 4.
                int prevSlash = uri.lastIndexOf("/", prev);
                int start = prevSlash + 1;
                segmentStart = start;
                // The clamp stops ".." from climbing above the path start, so "/../a" becomes
                // "/a".
                if(start <= pathOffset){
                    start = pathOffset;
                }
                uri.delete(start, next);
                limit -= next - start;

            }else {
                //продолжаем петлю с оставшейся частью строки
                segmentStart = segmentEnd + 1;
            }
            segmentEnd = segmentStart;
        }
        return uri.toString();
    }

    //Списки составных смещений в построенном uri по диапазонам
    private static final int SCHEME_COLON = 0; //offset of ':' in uri
    private static final int AUTHORITY_COLON = 1; //offset of the path start (end of authority)

    private static final int QUERY_QUESTION = 2; //offset of the '?' in uri if present , otherwise endOfSchemeSpecificPart
    private static final int FRAGMENT_HASH = 3; //offset of '#' if present, otherwise uri length

    private static final int OFF_LEN = 4;

    /**
     * A null or empty string gives {-1, 0, 0, 0}. A ':' counts as the scheme colon only if it
     * comes before the first '/', '?' and '#'. Otherwise SCHEME_COLON is -1.
     */
    public static int[] parseUriOffsets(String uri){
        int uriLen = 0;
        final int[] offsets = new int[OFF_LEN];
        if(!TextUtils.isEmpty(uri)){
            uriLen = uri.length();
        }else {
            offsets[SCHEME_COLON] = -1;
            return offsets;
        }
        //находим начало фрагмента
        int findStart = uriLen;
        final int hashIndex = uri.indexOf('#');
        if(hashIndex != -1){
            findStart = hashIndex;
        }
        //находим начало запроса
        final int queryIndex = uri.indexOf('?');
        int subStrEnd = findStart;
        // A '?' that comes after '#' belongs to the fragment and is ignored.
        if(queryIndex != -1 && queryIndex <= findStart){
            subStrEnd = queryIndex;
        }
        //находим первый '/'
        final int slashIndex = uri.indexOf('/');
        int colonSearchStart = subStrEnd;
        if(slashIndex != -1 && slashIndex <= subStrEnd){
            colonSearchStart = slashIndex;
        }
        //находим первый ':'
        int colonIndex = uri.indexOf(':');
        if(colonIndex > colonSearchStart){
            colonIndex = -1;
        }
        //проверяем на уверенность в авторизации
        int authorityStart = colonIndex + 2;
        if(authorityStart < subStrEnd && uri.charAt(colonIndex + 1) == '/' &&
                uri.charAt(authorityStart) == '/'){
            //авторизация обнаружена, находим последний связанный с ней '/'
            int authorityIndex = uri.indexOf('/', colonIndex + 3);
            if(authorityIndex == -1 || authorityIndex > subStrEnd){
                authorityIndex = subStrEnd;
            }
            offsets[SCHEME_COLON] = colonIndex;
            offsets[AUTHORITY_COLON] = authorityIndex;
        }else {
            offsets[SCHEME_COLON] = colonIndex;
            offsets[AUTHORITY_COLON] = colonIndex + 1;
        }
        offsets[QUERY_QUESTION] = subStrEnd;
        offsets[FRAGMENT_HASH] = findStart;
        return offsets;
    }

    /**
     * Returns whether the given {@link String} has a scheme.
     * @param  uriString the URI to check, or {@code null}.
     * @return {@code true} if and only if uri has a scheme.
     */
    public static boolean hasScheme(String uriString){
         // Null counts as having no scheme.
         return uriString != null && parseUriOffsets(uriString)[SCHEME_COLON] != -1;
    }

    /**
     * Resolves {@code uri} in relation to {@code baseUri}.
     * @param baseUri the base URI, or {@code null}
     * @param uri the URI to resolve, or {@code null}
     * @return the resolved URI
     */
    public static String resolveUri(String baseUri, String uri){

        // Null arguments become empty strings. An empty uri then takes the fragment branch and
        // yields baseUri without its fragment.
        StringBuilder sb = new StringBuilder();

        if(baseUri == null) baseUri = "";
        if(uri == null) uri = "";

        final int[] uriOffsets = parseUriOffsets(uri);
        // An absolute uri ignores baseUri entirely. Only its own path has dot segments removed.
        if(uriOffsets[SCHEME_COLON] != -1){
            //uri - полный URI не относительно uri
            sb.append(uri);
            return removeDotSegments(sb, uriOffsets[AUTHORITY_COLON],
                    uriOffsets[QUERY_QUESTION]);
        }

        // добавляем uri и удаляем "."- и ".."-сегменты
        final int[] baseOffsets = parseUriOffsets(baseUri);

        // Fragment-only and query-only references keep the base up to that part, and no dot
        // removal is done.
        if(uriOffsets[FRAGMENT_HASH] == 0){
            return sb.append(baseUri, 0 , baseOffsets[FRAGMENT_HASH]).append(uri).
                    toString();
        }
        if(uriOffsets[QUERY_QUESTION] == 0){

            return sb.append(baseUri, 0, baseOffsets[QUERY_QUESTION]).append(uri).
                    toString();
        }
        int part1 = uriOffsets[AUTHORITY_COLON];
        if(part1 != 0){
            //uri содержит authority, берём только схему базового uri
            int part3 = baseOffsets[SCHEME_COLON] + 1;
            return removeDotSegments(sb.append(baseUri, 0, part3).append(uri),
                    part1 + part3, part3 + uriOffsets[QUERY_QUESTION]);
        }
        // part1 is 0 here. A leading '/' replaces the base path but keeps the base scheme and
        // authority.
        if(uri.charAt(part1) == '/'){
            //изменения путей с включением первоначального authority
            sb.append(baseUri, 0, baseOffsets[AUTHORITY_COLON]).append(uri);
            return removeDotSegments(sb, baseOffsets[AUTHORITY_COLON],
                    baseOffsets[AUTHORITY_COLON] + uriOffsets[QUERY_QUESTION]);
        }
        int authoritySegment = baseOffsets[SCHEME_COLON] + 2;
        int authorityOffset = baseOffsets[AUTHORITY_COLON];
        if(authoritySegment < authorityOffset && authorityOffset == baseOffsets[QUERY_QUESTION]){
            //authority existace, but no path
            sb.append(baseUri, 0, authorityOffset).append('/').append(uri);
            return removeDotSegments(sb, authorityOffset,
                    authorityOffset + uriOffsets[QUERY_QUESTION] + 1);
        }else {
            //path-only относительные ссылки uri
            int offset;
            int lastSlashIndex = baseUri.lastIndexOf('/', baseOffsets[QUERY_QUESTION] - 1);
            if(lastSlashIndex == -1){
                offset = baseOffsets[AUTHORITY_COLON];
            }else{
                offset = lastSlashIndex + 1;
            }
            sb.append(baseUri, 0, offset).append(uri);
            return removeDotSegments(sb, baseOffsets[AUTHORITY_COLON],
                    offset + uriOffsets[QUERY_QUESTION]);
        }
    }

}
