/*
 * Groups the MIME type strings for each kind of ad resource: scripts, MP4 video, four raster image
 * formats and HTML. NOT_SUPPORTED has an empty list, so no MIME string belongs to it.
 */
package ru.valvoro.tvis.models

enum class FileType(val mimeTypes: List<String>) {
    JS(
        listOf(
            "application/javascript",
            "application/x-javascript",
            "text/javascript",
            "text/javascript1.0",
            "text/javascript1.2",
            "text/javascript1.3",
            "text/javascript1.4",
            "text/javascript1.5",
            "text/jscript",
            "text/x-javascript",
        ),
    ),

    VIDEO(listOf("video/mp4")),

    IMAGE(
        listOf(
            "image/bmp",
            "image/gif",
            "image/jpeg",
            "image/png",
        ),
    ),

    HTML(listOf("text/html")),

    NOT_SUPPORTED(listOf()),
    ;

    companion object
}
