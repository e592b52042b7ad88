package com.belroro.widget.compose.widget.utils
