package com.belroro.entity
