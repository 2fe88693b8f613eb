/*
 * Configures Glide for the app: a memory cache capped at 10 MiB, and an OkHttp client with
 * 30-second connect, read and write timeouts that fetches GlideUrl models as input streams.
 */
package com.fenvetix.dorledex.config

import android.content.Context
import com.bumptech.glide.Glide
import com.bumptech.glide.GlideBuilder
import com.bumptech.glide.Registry
import com.bumptech.glide.annotation.GlideModule
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader
import com.bumptech.glide.load.engine.cache.LruResourceCache
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.module.AppGlideModule
import java.io.InputStream
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient

@GlideModule
class MyAppGlideModule : AppGlideModule() {
    override fun applyOptions(context: Context, builder: GlideBuilder) {
        // The size is in bytes: 10 × 1024 × 1024 = 10,485,760. The L suffix keeps the product a
        // Long.
        builder
            .setMemoryCache(LruResourceCache(10L * 1024 * 1024))
    }

    override fun registerComponents(context: Context, glide: Glide, registry: Registry) {
        // Each phase has its own limit, so a stalled image request fails after 30 seconds in that
        // phase.
        val builder = OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)
        val okHttpClient = builder.build()
        // Loads GlideUrl models through the OkHttp client above
        registry.replace(
            GlideUrl::class.java,
            InputStream::class.java,
            OkHttpUrlLoader.Factory(okHttpClient)
        )
    }
}
