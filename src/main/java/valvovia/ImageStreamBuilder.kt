package valvovia

/**
 * Builds an image stream from three arguments; StreamContinuation is the frame that resumes
 * buildImageStream. The frame keeps a BufferedSource, a Function2 block and key, IV, digest and tag
 * bytes between suspensions; the argument types are not shown by the caller.
 */
interface ImageStreamBuilder {
    suspend fun buildImageStream(source: Any?, key: Any?, block: Any?): Any?
}
