/*
 * Fetches a JSON distance response for the given endpoint and reads the first row's first
 * element's distance value, in the response's own units, into a DeliveryData.
 */
package com.obrerix.utils.distanceMaps;

import org.json.JSONException;
import org.json.JSONObject;

public class Utils {

    public DeliveryData getInfo(String end) {
        String json = NetworkUtils.getJSONFromAPI(end);
        DeliveryData output = parseJson(json);
        return output;
    }

    private DeliveryData parseJson(String json) {
        try {
            DeliveryData deliveryData = new DeliveryData();
            JSONObject distanceJson = null;
            try {
                // A missing key or an empty array anywhere along this chain yields a DeliveryData
                // with distance 0, not null.
                distanceJson = new JSONObject(json)
                        .getJSONArray("rows")
                        .getJSONObject(0)
                        .getJSONArray("elements")
                        .getJSONObject(0)
                        .getJSONObject("distance");

            } catch (JSONException e) {
                deliveryData.setDistance(0);
                return deliveryData;
            }
            // The value is read as text and then parsed, so integer and decimal JSON numbers both
            // work. A non-numeric value throws NumberFormatException, which is not caught here.
            double distanceMeterValue = Double.parseDouble(distanceJson.get("value").toString());
            deliveryData.setDistance(distanceMeterValue);
            return deliveryData;

        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Reached only when the distance object has no value key, so callers must handle null as
        // well as a zero distance.
        return null;
    }
}
