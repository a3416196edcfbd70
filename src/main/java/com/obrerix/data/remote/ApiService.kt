/*
 * Declares the server's GET endpoints for the Retrofit client in ApiUtils, which parses each JSON
 * reply with Gson; every subscription to a returned Observable sends its own request.
 */
package com.obrerix.data.remote

import com.obrerix.model.FirebaseAppInfo
import com.obrerix.model.MapRequestResult
import com.obrerix.model.SearchPlaceResult
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * Endpoints relative to @string/api_base_url.
 */
interface ApiService {

    @GET("app-info")
    fun getAppInfo(): Observable<FirebaseAppInfo>

    @GET("places/search")
    fun searchPlace(@Query("query") query: String): Observable<MapRequestResult<List<SearchPlaceResult>>>
}
