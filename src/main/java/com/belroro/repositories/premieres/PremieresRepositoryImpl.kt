package com.belroro.repositories.premieres

/**
 * Holds no state and adds no behaviour to the empty contract.
 */
class PremieresRepositoryImpl : PremieresRepository
