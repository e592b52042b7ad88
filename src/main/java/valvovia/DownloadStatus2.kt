package valvovia

/** A download status with its message. */
interface DownloadStatus2 {
    val message: String?
}
