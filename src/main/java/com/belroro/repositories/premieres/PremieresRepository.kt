package com.belroro.repositories.premieres

/**
 * Declares no members, so a reference to it exposes no operations.
 */
interface PremieresRepository
