package com.belroro.compose.general.composables
