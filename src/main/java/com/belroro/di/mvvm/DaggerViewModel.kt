package com.belroro.di.mvvm
