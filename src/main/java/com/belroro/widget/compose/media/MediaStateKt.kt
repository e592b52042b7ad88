package com.belroro.widget.compose.media
