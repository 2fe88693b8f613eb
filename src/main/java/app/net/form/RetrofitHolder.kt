/*
 * Holds one shared Retrofit instance for the app.
 */
package app.net.form

import retrofit2.Retrofit

/**
 * Retrofit 全家桶缓存
 */
object RetrofitHolder {

    /**
     * Must be assigned before the first read, or Kotlin throws
     * UninitializedPropertyAccessException.
     */
    lateinit var retrofit: Retrofit

}
