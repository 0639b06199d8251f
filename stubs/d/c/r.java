// Stand-in for the Facebook Graph API's request: a POST run at once against GraphEndpoint, the
// in-process replacement of the Graph server.
package d.c;

import org.json.JSONObject;

public class r {
    public interface f_2 {
        void a(u response);
    }

    public final String path;
    public final JSONObject parameters;
    public final f_2 callback;

    public r(String path, JSONObject parameters, f_2 callback) {
        this.path = path;
        this.parameters = parameters;
        this.callback = callback;
    }

    /** Runs the request and hands the response to the callback. */
    public u a() {
        u response = GraphEndpoint.post(path, parameters);
        if (callback != null) {
            callback.a(response);
        }
        return response;
    }
}
