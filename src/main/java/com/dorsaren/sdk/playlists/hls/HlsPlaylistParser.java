/*
 * Parses an HLS playlist stream into a MasterHlsPlaylist or a MediaHlsPlaylist. After finding the
 * #EXTM3U line it reads ahead until a tag shows which kind it is, queues those lines, and replays
 * them before reading further. A master playlist yields a map of Id to HlsVariant, one per variant
 * URI line; a media playlist yields a map of Id to HlsSegment; both also collect relative
 * URI="..." attribute values resolved to absolute Uris. CacheLastLineBufferedReader records every
 * line read, so the returned content is the playlist text, with lines matching
 * PlaylistContract.hostPattern rewritten using replacement. baseUri must be set before parse,
 * since both branches call baseUri.toString().
 */
package com.dorsaren.sdk.playlists.hls;

import android.net.Uri;

import com.dorsaren.sdk.model.SegmentType;
import com.dorsaren.sdk.playlists.Id;
import com.dorsaren.sdk.playlists.PlaylistContract;
import com.dorsaren.sdk.playlists.dash.UriUtil;
import com.dorsaren.sdk.playlists.exceptions.ParserException;
import com.dorsaren.sdk.playlists.exceptions.UnrecognizedInputFormatException;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.util.LinkedList;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

class HlsPlaylistParser {

    public static final Pattern TYPE_PATTERN = Pattern.compile("TYPE=[A-Z]*");
    public static final Pattern BANDWIDTH_PATTERN = Pattern.compile("BANDWIDTH=(\\d+)\\b");
    private static final Pattern SEGMENT_DURATION_PATTERN = Pattern.compile("#EXTINF:([\\d\\.]+)\\b");
    private static final Pattern TARGET_DURATION_PATTERN = Pattern.compile("#EXT-X-TARGETDURATION:(\\d+)\\b");
    public static final Pattern RESOLUTION_PATTERN = Pattern.compile("RESOLUTION=(\\d+x\\d+)");
    /**
     * The lazy group stops at the first closing quote, so URI="key.bin",IV=0x1 captures key.bin.
     */
    public static final Pattern URI_PATTERN = Pattern.compile("URI=\"(.+?)\"");

    public String replacement;
    public Uri baseUri;
    public URL baseUrl;

    /**
     * Optional attributes: returns group 1 of the first match, or "" when there is none, which
     * callers test with isEmpty.
     */
    public static String findGroup(String input, Pattern pattern){
        Matcher matcher = pattern.matcher(input);
        return matcher.find() ? matcher.group(1) : "";
    }

    /**
     * Required attributes: a missing match ends parsing with a ParserException naming the pattern
     * and the line.
     */
    public static String matchGroup(String input, Pattern pattern) throws ParserException{
        Matcher matcher = pattern.matcher(input);
        if(matcher.find() && matcher.groupCount() == 1){
            return  matcher.group(1);
        }
        throw new ParserException("Couldn't match " + pattern.pattern() + " in " + input);
    }

    public HlsPlaylistParser(){
    }

    public final HlsPlaylist parse(InputStream inputStream, Uri playlistUri) throws IOException {
        CacheLastLineBufferedReader reader =
                new CacheLastLineBufferedReader(new InputStreamReader(inputStream));
        // Must be set before the first readLine, because every later readLine appends the previous
        // line to it.
        reader.consumedLines = new StringBuilder();

        String m3u8Header;
        // contains, not startsWith, is used; lines before the header are skipped here but still
        // end up in consumedLines.
        while((m3u8Header = reader.readLine()) != null){
            if(m3u8Header.contains("#EXTM3U")){
                break;
            }
        }
        // The loop exits only at the header or at end of input, so null here means no #EXTM3U line
        // exists.
        if(m3u8Header == null){
            throw new UnrecognizedInputFormatException("В заголовке нет тега #EXTM3U ");
        }


        // These lines were already read through the reader, so they are already counted in
        // consumedLines; polling them later adds nothing twice.
        LinkedList<String> queuedLines = new LinkedList<>();
        String currentLine;

        boolean masterLine = false;

        while ((currentLine = reader.readLine()) != null){
            // The queue keeps trimmed lines, while consumedLines keeps them as read.
            currentLine = currentLine.trim();
            queuedLines.add(currentLine);
            if(currentLine.startsWith("#EXT-X-STREAM-INF")){
                masterLine = true;
                break;
            }
            if(currentLine.startsWith("#EXT-X-TARGETDURATION") ||
                    currentLine.startsWith("#EXTINF")){
                break;
            }
        }
        // Null means the input ended before any of the three deciding tags appeared.
        if(currentLine == null){
            throw new ParserException("Failed to handle the playlist, could not identify any tags.");
        }
        if(masterLine){
            String mPath = playlistUri.toString();
            // With java.net.URL, an absolute mPath ignores baseUrl; a relative one is resolved
            // against it.
            URL manifestUrl = new URL(baseUrl, mPath);

            ConcurrentHashMap<Id, HlsVariant> urlMap = new ConcurrentHashMap<>();
            ConcurrentHashMap<Id, Uri> uriMap = new ConcurrentHashMap<>();

            Matcher hostMatcher = PlaylistContract.hostPattern.matcher(this.baseUri.toString());
            String host;
            if(hostMatcher.find()){
                host = hostMatcher.group();
            }else {
                host = baseUri.getScheme() + "://" + baseUri.getHost() + ":" + baseUri.getPort();
            }

            // type applies to every variant line after it until the next #EXT-X-MEDIA tag; index
            // counts variants in order.
            String type = "UNKNOWN";
            int index = 0;

            // Queued lines are drained first, then reading continues from the stream.
            while ((currentLine = queuedLines.isEmpty() ? reader.readLine() : queuedLines.poll()) != null){
                if(currentLine.startsWith("#")){
                    if(URI_PATTERN.matcher(currentLine).find()){
                        String segmentPath = findGroup(currentLine, URI_PATTERN);
                        boolean isUri = UriUtil.hasScheme(segmentPath);
                        if(!isUri){
                            Uri uri = Uri.parse(
                                    UriUtil.resolveUri(manifestUrl.toString(), segmentPath));
                            uriMap.put(Id.fromUri(uri), uri);
                        }

                    }
                    if(currentLine.startsWith("#EXT-X-STREAM-INF")){
                        // BANDWIDTH is required; digits beyond int range make parseInt throw
                        // NumberFormatException.
                        int bandwidth = Integer.parseInt(matchGroup(currentLine, BANDWIDTH_PATTERN));
                        String resolution = findGroup(currentLine, RESOLUTION_PATTERN);

                        if(!resolution.isEmpty()){
                            String[] sParts = resolution.split("x");
                            if(sParts.length > 0){
                                int resWidth = Integer.parseInt(sParts[0]);
                                int resHeight = Integer.parseInt(sParts[1]);
                            }
                        }
                    }else if(currentLine.startsWith("#EXT-X-MEDIA")){
                        // Set before matchGroup, so a ParserException caught below leaves "VIDEO"
                        // in place.
                        type = "VIDEO";
                        try {
                            type = matchGroup(currentLine, TYPE_PATTERN);
                        }catch (ParserException ignored){}
                    }
                }else if(!currentLine.isEmpty()){
                    final URL qualityUrl;
                    Matcher matcher = PlaylistContract.hostPattern.matcher(currentLine);
                    // An absolute variant URL is used as written, and the host-rewritten line
                    // replaces reader.lastLine, so the next readLine appends the rewritten text
                    // instead of the original.
                    if(matcher.find()){
                        String reg = matcher.group();
                        String segmentFile = matcher.replaceFirst(replacement);
                        qualityUrl = new URL(currentLine);
                        reader.lastLine = segmentFile;
                    }else {
                        qualityUrl = new URL(manifestUrl, currentLine);
                    }
                    Id id = Id.fromUri(Uri.parse(qualityUrl.toString()));
                    String qName = Integer.toString(index);
                    HlsVariant variant = new HlsVariant();
                    variant.url = qualityUrl.toString();
                    // valueOf throws IllegalArgumentException unless type names a SegmentType
                    // constant; before any #EXT-X-MEDIA line it is "UNKNOWN".
                    SegmentType segmentType = SegmentType.valueOf(type);
                    variant.segmentType = segmentType;
                    // A variant whose Id repeats replaces the earlier entry.
                    urlMap.put(id, variant);
                    index++;
                }
            }
            String uri = playlistUri.toString();
            String last = reader.lastLine;
            // The readLine call that returned null has already appended the previous line, so
            // consumed holds every line read, each followed by a newline.
            StringBuilder consumed = reader.consumedLines;
            if(last != null){
                consumed = consumed.append(last);
            }
            String content = consumed.toString();
            return new MasterHlsPlaylist(uri, urlMap, content, uriMap);
        }

        // Media playlist branch: reached when detection stopped at #EXT-X-TARGETDURATION or
        // #EXTINF.
        ConcurrentHashMap<Id, HlsSegment> playlistSegments = new ConcurrentHashMap<>();
        ConcurrentHashMap<Id, Uri> resourceUri = new ConcurrentHashMap<>();

        String playlistPath = playlistUri.toString();
        URL playlistUrl = new URL(baseUrl, playlistPath);

        Matcher hostMatcher = PlaylistContract.hostPattern.matcher(this.baseUri.toString());
        String host;
        if(hostMatcher.find()){
            host = hostMatcher.group();
        }else {
            host = baseUri.getScheme() + "://" + baseUri.getHost() + ":" + baseUri.getPort();
        }

        while ((currentLine = queuedLines.isEmpty() ? reader.readLine() : queuedLines.poll()) != null){
            // Blank lines are skipped but stay in the consumed content.
            if(currentLine.isEmpty()) continue;
            if(!currentLine.startsWith("#")){
                final URL segmentUrl;
                Matcher matcher = PlaylistContract.hostPattern.matcher(currentLine);
                if(matcher.find()){
                    segmentUrl = new URL(currentLine);
                    String segmentFile = matcher.replaceFirst(replacement);
                    reader.lastLine = segmentFile;
                }else {
                    segmentUrl = new URL(playlistUrl, currentLine);
                }
                Id id = Id.fromUri(Uri.parse(segmentUrl.toString()));
                String uri = segmentUrl.toString();
                HlsSegment segment = new HlsSegment(uri);
                // A segment whose Id repeats replaces the earlier entry.
                playlistSegments.put(id, segment);
            }else{
                // Any tag line carrying a URI attribute contributes a resource entry when its
                // value has no scheme, resolved against the playlist URL.
                if(URI_PATTERN.matcher(currentLine).find()){
                    String segmentUri = findGroup(currentLine, URI_PATTERN);
                    boolean isUri = UriUtil.hasScheme(segmentUri);
                    if(!isUri){
                        Uri uri = Uri.parse(UriUtil.resolveUri(playlistUrl.toString(), segmentUri));
                        resourceUri.put(Id.fromUri(uri), uri);
                    }
                }
            }
        }
        String uri = playlistUri.toString();
        String last = reader.lastLine;
        StringBuilder consumed = reader.consumedLines;
        if(last != null){
            consumed = consumed.append(last);
        }
        String content = consumed.toString();
        // content is built the same way as in the master branch, from every consumed line
        // including rewrites.
        return new MediaHlsPlaylist(uri, playlistSegments, content, resourceUri);
    }

}
