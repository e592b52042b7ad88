package com.belroro.compose.video.title
