/*
 * Holds one PUID2 string, empty by default; HssAdModel reads it from adfox_params.
 */
package ru.valvoro.models

class AdfoxParams(val PUID2: String = "")
