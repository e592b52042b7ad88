/*
 * Lists six input-mask Country entries, each pairing a dialing code with a mask for formatting
 * numbers and a regex that picks the country from typed digits.
 */
package com.belroro.mvvm.auth.united

import com.redmadrobot.inputmask.model.Country

/**
 * Each regex matches any prefix of the code, so input "99" matches five entries and only a third
 * digit such as "998" settles on one.
 */
val countries = listOf(
    Country(
        "Armenia",
        "",
        "",
        "AM",
        "ARM",
        "374",
        "+{374} ([00]) [000]-[000]",
        emptyList(),
        "^3$|^37$|^374",
    ),
    Country(
        "Uzbekistan",
        "",
        "",
        "UZ",
        "UZB",
        "998",
        "+{998} ([000]) [000] [000]",
        emptyList(),
        "^9$|^99$|^998",
    ),
    Country(
        "Tajikistan",
        "",
        "",
        "TJ",
        "TJK",
        "992",
        "+{992} ([00]) [000] [0000]",
        emptyList(),
        "^9$|^99$|^992",
    ),
    Country(
        "Turkmenistan",
        "",
        "",
        "TM",
        "TKM",
        "993",
        "+{993} ([0]) [000] [0000]",
        emptyList(),
        "^9$|^99$|^993",
    ),
    Country(
        "Azerbaijan",
        "",
        "",
        "AZ",
        "AZE",
        "994",
        "+{994} ([00]) [000] [00] [00]",
        emptyList(),
        "^9$|^99$|^994",
    ),
    Country(
        "Kyrgyzstan",
        "",
        "",
        "KG",
        "KGZ",
        "996",
        "+{996} ([000]) [000] [000]",
        emptyList(),
        "^9$|^99$|^996",
    ),
)
