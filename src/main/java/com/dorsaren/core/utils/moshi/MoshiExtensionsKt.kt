package com.dorsaren.core.utils.moshi
