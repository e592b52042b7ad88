/*
 * Turns the JSON stat objects from the page script into Result, Timings and DownloadStatSegment
 * objects. parseDownloadStat combines parseResult, the request section and parseTimings. Every key
 * read must be present with a compatible type, or a JSONException ends the parse.
 */
package com.dorsaren.sdk.webview;

import com.dorsaren.sdk.events.Source;
import com.dorsaren.sdk.model.PeeringMode;
import com.dorsaren.sdk.model.SegmentType;
import com.dorsaren.sdk.model.stat.DownloadStatSegment;
import com.dorsaren.sdk.model.stat.Request;
import com.dorsaren.sdk.model.stat.Result;
import com.dorsaren.sdk.model.stat.Timings;

import org.json.JSONException;
import org.json.JSONObject;

public class StatSegmentFactory {

    /**
     * Reads the nested result object. Only segmentId, the source and the peering mode go into the
     * returned Result, as url, source and peeringMode.
     */
    public static Result parseResult(JSONObject object) throws JSONException {
        JSONObject result = object.getJSONObject("result");

        String sourceId = result.getString("sourceId");

        String targetId = null;
        // The check is exact and case-sensitive, but the Source lookup below uppercases. A
        // sourceId of pdn therefore skips the targetId read yet still maps to PDN.
        if (sourceId.equals("PDN")) {
            targetId = result.getString("targetId");
        }
        // A name with no matching Source constant throws IllegalArgumentException. That is not a
        // JSONException, so JSONException catch blocks in callers do not stop it.
        Source source = Source.valueOf(sourceId.toUpperCase());

        String segmentId = result.getString("segmentId");

        // All of these keys are required with the stated types; a missing one throws
        // JSONException.
        int size = result.getInt("size");
        int waitTimeout = result.getInt("waitTimeout");
        int flags = result.getInt("flags");
        int downloadTimeout = result.getInt("downloadTimeout");
        int haves = result.getInt("haves");
        boolean connected = result.getBoolean("connected");
        int swarmSize = result.getInt("swarmSize");

        int mode = result.getInt("mode");
        // mode indexes PeeringMode.values() in declaration order. An out-of-range value throws
        // ArrayIndexOutOfBoundsException.
        PeeringMode peeringMode = PeeringMode.values()[mode];

        Result result1 = new Result();
        result1.url = segmentId;
        result1.peeringMode = peeringMode;
        result1.source = source;
        return result1;
    }

    /**
     * Requires the timings object to hold req_start, ttfinish, tthave, ttlb, ttsent and ttfb as
     * numbers, throwing JSONException otherwise, then returns a new Timings.
     */
    public static Timings parseTimings(JSONObject object) throws JSONException {
        JSONObject timings = object.getJSONObject("timings");

        long startTime = timings.getLong("req_start");
        int timeToLastByte = timings.getInt("ttfinish");
        int timeToHave = timings.getInt("tthave");
        int ttlb = timings.getInt("ttlb");
        int ttsent = timings.getInt("ttsent");
        int timeToFirstByte = timings.getInt("ttfb");

        return new Timings();
    }

    public static DownloadStatSegment parseDownloadStat(JSONObject object)
            throws JSONException {
        long timestamp = object.getLong("timestamp");

        Result result = parseResult(object);

        JSONObject jsonObjectRequest = object.getJSONObject("request");
        String url = jsonObjectRequest.getString("url");
        String uri = jsonObjectRequest.getString("uri");
        int quality = jsonObjectRequest.getInt("quality");
        int duration = jsonObjectRequest.getInt("duration");

        // Codes 1, 2 and 256 map to VIDEO, AUDIO and OTHER. Code 128 and any other value map to
        // UNKNOWN; for example, 3 gives UNKNOWN.
        int rawSegmentType = jsonObjectRequest.getInt("type");
        SegmentType segmentType;
        switch (rawSegmentType) {
            case 1:
                segmentType = SegmentType.VIDEO;
                break;
            case 2:
                segmentType = SegmentType.AUDIO;
                break;
            case 128:
                segmentType = SegmentType.UNKNOWN;
                break;
            case 256:
                segmentType = SegmentType.OTHER;
                break;
            default:
                segmentType = SegmentType.UNKNOWN;
                break;
        }

        int bufferSize = jsonObjectRequest.getInt("bufferSize");


        // Parsed after the request section, so a missing request key fails before the timings are
        // checked.
        Timings timings = parseTimings(object);

        // Copies url, uri, quality, duration, type and bufferSize from the request section.
        Request request = new Request();
        request.bufferSize = bufferSize;
        request.duration = duration;
        request.quality = quality;
        request.type = segmentType;
        request.url = url;
        request.uri = uri;

        DownloadStatSegment downloadStatSegment = new DownloadStatSegment();
        downloadStatSegment.timestamp = timestamp;
        downloadStatSegment.result = result;
        downloadStatSegment.timings = timings;
        downloadStatSegment.request = request;
        return downloadStatSegment;
    }

}
