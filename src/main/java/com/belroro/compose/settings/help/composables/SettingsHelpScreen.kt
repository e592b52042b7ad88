package com.belroro.compose.settings.help.composables
