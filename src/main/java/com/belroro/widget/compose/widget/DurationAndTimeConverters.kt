package com.belroro.widget.compose.widget

import java.util.concurrent.TimeUnit

/**
 * Форматирует длительность из миллисекунд в строку DD:HH:MM:SS, HH:MM:SS или MM:SS
 */
fun formatDuration(durationMs: Long): String {

    // Each unit is reduced modulo the next larger one. For example, 90061000 ms gives 1 d, 1 h, 1
    // min, 1 s.
    val days = TimeUnit.MILLISECONDS.toDays(durationMs)
    val hours = TimeUnit.MILLISECONDS.toHours(durationMs) % 24
    val minutes = TimeUnit.MILLISECONDS.toMinutes(durationMs) % 60
    val seconds = TimeUnit.MILLISECONDS.toSeconds(durationMs) % 60

    // Leading zero units are dropped. 3725000 ms gives "01:02:05".
    return if (days > 0) {
        "%02d:%02d:%02d:%02d".format(days, hours, minutes, seconds)
    }else if (hours > 0){
        "%02d:%02d:%02d".format(hours, minutes, seconds)
    }else{
        "%02d:%02d".format(minutes, seconds)
    }
}

/**
 * Вычисляет и форматирует оставшееся время на основе общей длительности и прогресса
 */
fun formatRemainingTime(durationMs: Double, progress: Double): String {
    // progress is a percentage. For example, 600000 ms at 25 gives 450000 ms, shown as "-07:30".
    // toLong drops fractional milliseconds.
    val remaining = durationMs * (100 - progress) / 100
    val formattedDiff = formatDuration(remaining.toLong())
    return "-$formattedDiff"
}
