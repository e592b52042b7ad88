package com.belroro.navigation.widget.blureffect
