package com.belroro.utils.player
