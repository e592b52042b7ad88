package com.belroro.utils.events
