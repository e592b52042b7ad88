/*
 * Declares how an impression is sent for one showcase line.
 */
package com.belroro.repositories.models.showcases.lines

interface Impressions{

    fun sendImpression(line: ShowcaseLine)
}
