package com.belroro.extensions

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

/**
 * The fragment added with [tag] anywhere in this fragment's activity, nested fragments included.
 * Throws IllegalStateException when there is none.
 */
fun Fragment.findFragment(tag: String): Fragment =
    requireActivity().supportFragmentManager.findByTagDeep(tag)
        ?: throw IllegalStateException("No fragment with tag $tag")

private fun FragmentManager.findByTagDeep(tag: String): Fragment? =
    findFragmentByTag(tag) ?: fragments.firstNotNullOfOrNull { it.childFragmentManager.findByTagDeep(tag) }
