/*
 * Lets callers derive an OkHttpClient from the plugin's shared httpClient through a receiver
 * lambda.
 */
package com.npaw.core.util.extensions

import com.npaw.NpawPlugin

import okhttp3.OkHttpClient

fun NpawPlugin.Companion.withHttpClient(builder: OkHttpClient.() -> OkHttpClient): OkHttpClient = builder(httpClient)
