package com.belroro.utils
