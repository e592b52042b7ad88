package com.belroro.navigation.widget.bottombar
