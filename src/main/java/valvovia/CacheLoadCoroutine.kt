package valvovia

/**
 * Suspend block for [code] chosen by [variant]: even variants call the loader's source directly,
 * odd variants run the preceding even block through the loader's runner.
 */
fun cacheLoadCoroutine(loader: CacheLoader, code: String, variant: Int): suspend () -> Any? =
    when (variant) {
        0 -> suspend { loader.source.loadByCode(code) }
        // The inner block is built afresh on each run, and the source call happens inside the
        // runner.
        1 -> suspend { loader.runner.run(cacheLoadCoroutine(loader, code, 0)) }
        2 -> suspend { loader.source.refreshByCode(code) }
        3 -> suspend { loader.runner.run(cacheLoadCoroutine(loader, code, 2)) }
        // Variants above 5 and negative ones also land on the next branch, the drop run through
        // the runner.
        4 -> suspend { loader.source.dropByCode(code) }
        else -> suspend { loader.runner.run(cacheLoadCoroutine(loader, code, 4)) }
    }
