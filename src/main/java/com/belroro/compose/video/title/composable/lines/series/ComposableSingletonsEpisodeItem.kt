package com.belroro.compose.video.title.composable.lines.series
