/*
 * Carries the genre that a catalogue tab is opened with.
 */
package valvovia

import com.belroro.repositories.models.Genre

data class CatalogueTabArgs(val genre: Genre)
