/*
 * Declares SirenAdRoll with no members; SirenAd uses it for every roll slot.
 */
package ru.valvoro.models

class SirenAdRoll
