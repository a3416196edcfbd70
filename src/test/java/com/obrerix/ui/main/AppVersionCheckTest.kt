/*
 * Checks that the main view model's version check prompts for served version code 318 but not for
 * 317. A local ApiServer listens on the port of the app's configured API URL and serves
 * app_info.json from a temporary file, which the test rewrites between calls to change the answer.
 * The io scheduler runs work synchronously, and the main looper is idled so each check finishes
 * before its asserts. The navigator is a dynamic proxy that records the argument of any
 * onAppInfoUpdated call.
 */
package com.obrerix.ui.main

import android.net.Uri
import android.os.Looper
import apiserver.ApiServer
import com.garretro.android.R
import com.obrerix.PhoneTagsApp
import com.obrerix.model.FirebaseAppInfo
import com.utils.AppSchedulerProvider
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.lang.reflect.Proxy

@RunWith(RobolectricTestRunner::class)
class AppVersionCheckTest {

    /**
     * A fresh folder for each test, removed afterwards; it holds the app info the server returns.
     */
    @get:Rule
    val folder = TemporaryFolder()

    @Test
    fun updatePromptShowsOnlyForAHigherServedVersionCode() {
        val app = RuntimeEnvironment.getApplication() as PhoneTagsApp
        val prefs = app.component.sharedPreference
        val appInfo = folder.newFile("app_info.json")
        // The port comes from the app's own base URL, so the app's requests reach this local
        // server.
        val port = Uri.parse(app.getString(R.string.api_base_url)).port
        val server = ApiServer(port, File("stubs/apiserver/places.txt"), appInfo).start()
        // Runs io work on the calling thread so the check completes within checkAppVersion. The
        // finally block resets the plugins so other tests get the normal schedulers back.
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        var prompted: FirebaseAppInfo? = null
        val viewModel = MainViewModel(app, app.component.dataManager, AppSchedulerProvider(), prefs,
            app.component.billingClientManager)
        // Only two navigator methods are handled: onAppInfoUpdated records its info, and
        // isDownloadingNewVersion answers false. Every other call returns null.
        viewModel.navigator = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(MainNavigator::class.java)) { _, m, args ->
            if (m.name == "onAppInfoUpdated") prompted = args[0] as FirebaseAppInfo
            if (m.name == "isDownloadingNewVersion") false else null
        } as MainNavigator
        try {
            appInfo.writeText("""{"latestVersionCode":317,"latestVersionName":"3.5.7"}""")
            viewModel.checkAppVersion()
            shadowOf(Looper.getMainLooper()).idle()
            assertNull(prompted)
            // Even without a prompt, the served info is saved as the latest app info in
            // preferences.
            assertEquals(317, prefs.latestAppInfo?.latestVersionCode)

            appInfo.writeText("""{"latestVersionCode":318,"latestVersionName":"3.5.8","downloadUrl":"http://127.0.0.1/a.apk"}""")
            viewModel.checkAppVersion()
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals("3.5.8", prompted?.latestVersionName)
            assertEquals(318, prefs.latestAppInfo?.latestVersionCode)
        } finally {
            // Stopped in finally, so a failing assert does not leave the server running on the
            // port.
            server.stop()
            RxJavaPlugins.reset()
        }
    }
}
