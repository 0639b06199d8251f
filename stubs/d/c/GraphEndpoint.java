// In-process replacement of the Graph server's report endpoint ("<app>/instruments"): it keeps each
// batch of reports it can read and answers {"success":true}, and answers an error otherwise. A
// report is readable as a JSON object (or a string holding one) with a numeric timestamp.
package d.c;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public final class GraphEndpoint {
    /** The batches received, each as the key it came under and its reports. */
    public static final List<JSONObject> received = new ArrayList<>();

    public static synchronized u post(String path, JSONObject parameters) {
        try {
            if (!path.endsWith("/instruments") || parameters.length() != 1) {
                throw new IllegalArgumentException("Unsupported post request: " + path);
            }
            String key = parameters.keys().next();
            JSONArray reports = new JSONArray(parameters.getString(key));
            JSONArray read = new JSONArray();
            for (int i = 0; i < reports.length(); i++) {
                Object report = reports.get(i);
                JSONObject object = report instanceof JSONObject ? (JSONObject) report : new JSONObject(report.toString());
                object.getLong("timestamp");
                read.put(object);
            }
            received.add(new JSONObject().put(key, read));
            return new u(new JSONObject().put("success", true), null);
        } catch (Exception e) {
            return new u(null, "(#100) Invalid parameter: " + e.getMessage());
        }
    }
}
