package com.belroro.repositories
