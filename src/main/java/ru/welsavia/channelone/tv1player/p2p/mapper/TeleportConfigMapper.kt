/*
 * Holds a fixed list of media and subtitle file extensions, each starting with a dot.
 */
package ru.welsavia.channelone.tv1player.p2p.mapper

object TeleportConfigMapper {
    val extensions = listOf(".ts", ".vtt", ".webvtt", ".mp3", ".aac", ".mp4", ".m4s", ".m4v", ".m4a", ".m4v-ttml")
}
