package valvovia

data class Streams(
    val dash: StreamSource,
    val mss: StreamSource,
    val hls: StreamSource,
) {

    companion object {

        /**
         * Shared fallback with every protocol set to StreamSource.DEFAULT.
         */
        val DEFAULT = Streams(
            dash = StreamSource.DEFAULT,
            mss = StreamSource.DEFAULT,
            hls = StreamSource.DEFAULT
        )
    }
}
