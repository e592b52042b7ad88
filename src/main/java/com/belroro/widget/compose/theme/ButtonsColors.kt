package com.belroro.widget.compose.theme
