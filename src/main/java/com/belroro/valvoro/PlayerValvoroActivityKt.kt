package com.belroro.valvoro
