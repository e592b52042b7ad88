/*
 * Declares SirenData as a class with no properties or members.
 */
package ru.valvoro.models

class SirenData
