package com.dorsaren.core.utils

class Time
