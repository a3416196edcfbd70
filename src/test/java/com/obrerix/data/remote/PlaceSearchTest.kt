/*
 * Starts the local ApiServer with stub place and app-info files, on the port of the app's
 * api_base_url, so ApiUtils.apiService reaches it. It then checks that searchPlace returns the
 * expected places for each query and none for a query with no match.
 */
package com.obrerix.data.remote

import android.net.Uri
import apiserver.ApiServer
import com.garretro.android.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File

@RunWith(RobolectricTestRunner::class)
class PlaceSearchTest {

    @Test
    fun placeSearchReturnsTheMatchingPlacesAndNoneForNoMatch() {
        // The port comes from the app's configured base url, so no client setup is needed.
        val port = Uri.parse(RuntimeEnvironment.getApplication().getString(R.string.api_base_url)).port
        val server = ApiServer(port, File("stubs/apiserver/places.txt"), File("stubs/apiserver/app_info.json")).start()
        try {
            val found = ApiUtils.apiService.searchPlace(query = "main st springfield").blockingFirst().results!!
            assertEquals(listOf("Springfield"), found.map { it.place?.properties?.city })
            assertEquals("120 Main St", found[0].place?.properties?.street)
            assertEquals(listOf("Lakeside Dental", "Oak Park Library"),
                ApiUtils.apiService.searchPlace(query = "LAKE").blockingFirst().results!!.map { it.name })
            assertEquals(0, ApiUtils.apiService.searchPlace(query = "atlantis").blockingFirst().results!!.size)
        } finally {
            // Stopped in finally so a failing assertion doesn't leave the port bound.
            server.stop()
        }
    }
}
