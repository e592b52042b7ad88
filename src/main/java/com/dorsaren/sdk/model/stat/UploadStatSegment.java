/*
 * Wraps the result record of an uploaded segment.
 */
package com.dorsaren.sdk.model.stat;

public class UploadStatSegment {
    public Result result;
}
