// Stand-in for the Facebook Graph API's response: b the body, c the error (null on success).
package d.c;

import org.json.JSONObject;

public class u {
    public final JSONObject b;
    public final String c;

    public u(JSONObject body, String error) {
        this.b = body;
        this.c = error;
    }
}
