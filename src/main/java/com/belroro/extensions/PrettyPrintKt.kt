package com.belroro.extensions
