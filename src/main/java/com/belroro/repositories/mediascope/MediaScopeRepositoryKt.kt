package com.belroro.repositories.mediascope
