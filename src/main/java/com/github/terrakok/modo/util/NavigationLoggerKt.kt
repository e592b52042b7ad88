package com.github.terrakok.modo.util
