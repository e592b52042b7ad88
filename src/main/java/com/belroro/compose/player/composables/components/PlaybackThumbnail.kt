package com.belroro.compose.player.composables.components
