// Stand-in for the NPAW plugin (com.npaw:plugin, not served by the registry): the parameter
// repository that the bundled analytics session builds. It reads the providers' @Param getters.
package com.npaw.shared.core.params.repository

import com.npaw.core.util.StringUtil
import com.npaw.shared.core.params.Param
import com.npaw.shared.extensions.Log

class ParamsRepositoryImpl(
    private val paramsProviders: ParamsProviders,
    private val log: Log.Category,
    private val stringUtil: StringUtil,
) : ParamsRepository {

    /**
     * For each name, the value of the @Param getter with that key and the highest priority among
     * the providers; names no getter gives, or that give null, are left out. [extraParams] win.
     */
    override fun getParams(paramList: List<String>, extraParams: Map<String, String>): Map<String, String> {
        val found = HashMap<String, Pair<Int, String>>()
        for (provider in paramsProviders.providers) {
            for (method in provider.javaClass.methods) {
                val param = method.getAnnotation(Param::class.java) ?: continue
                if (param.key !in paramList || method.parameterCount != 0) continue
                val value = try {
                    method.invoke(provider)?.toString()
                } catch (e: Exception) {
                    log.warn("Param ${param.key} failed: ${e.message}")
                    null
                } ?: continue
                val previous = found[param.key]
                if (previous == null || param.priority > previous.first) found[param.key] = param.priority to value
            }
        }
        val result = LinkedHashMap<String, String>()
        for (name in paramList) found[name]?.let { result[name] = it.second }
        result.putAll(extraParams)
        return result
    }
}
