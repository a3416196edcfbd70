/*
 * Holds latest version code, name and download URL; name defaults to "1.0".
 */
package com.obrerix.model

class FirebaseAppInfo {
    var latestVersionCode: Int = 0
    var latestVersionName: String = "1.0"
    var downloadUrl: String = ""
}
