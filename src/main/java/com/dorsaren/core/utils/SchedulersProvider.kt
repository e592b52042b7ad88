package com.dorsaren.core.utils

interface SchedulersProvider
