/*
 * Performs a blocking HTTP GET and returns the whole response body as one string. Every I/O
 * failure on the way collapses into the empty result, and the connection is released on both
 * paths.
 */
package com.obrerix.utils.distanceMaps;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

public class NetworkUtils {

    /**
     * Body of a GET to url, or "" when it cannot be read (Utils.parseJson then gives distance 0).
     * Blocks, so callers run it off the main thread.
     */
    public static String getJSONFromAPI(String url) {
        HttpURLConnection connection = null;
        try {
            // A malformed URL throws MalformedURLException, which is an IOException, so it also
            // ends in the empty result.
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setRequestMethod("GET");
            connection.setConnectTimeout(15000);
            // Each 15000 ms limit turns a stalled connect or read into SocketTimeoutException,
            // again an IOException.
            connection.setReadTimeout(15000);
            StringBuilder body = new StringBuilder();
            try (BufferedReader reader = new BufferedReader(
                    new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8))) {
                String line;
                while ((line = reader.readLine()) != null) {
                    // readLine drops line terminators, so lines are joined with nothing between
                    // them.
                    body.append(line);
                }
            }
            return body.toString();
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
