package com.obrerix.data.remote

import com.garretro.android.R
import com.obrerix.PhoneTagsApp
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * One Retrofit client for the whole app, built on first use against @string/api_base_url.
 * Callers use both apiService and getAPIService().
 */
object ApiUtils {

    val apiService: ApiService by lazy {
        Retrofit.Builder()
            .baseUrl(PhoneTagsApp.instance.getString(R.string.api_base_url))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(ApiService::class.java)
    }

    fun getAPIService(): ApiService = apiService
}
