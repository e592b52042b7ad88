package com.belroro.compose.settings.composables
