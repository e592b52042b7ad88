package com.belroro.navigation
