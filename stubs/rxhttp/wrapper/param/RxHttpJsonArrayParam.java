package rxhttp.wrapper.param;

import com.google.gson.JsonArray;
import com.google.gson.JsonParser;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * Stand-in for rxhttp's RxHttpJsonArrayParam (rxhttp is not served by Maven Central): a POST
 * whose body is one JSON array.
 */
public class RxHttpJsonArrayParam extends RxHttp<RxHttpJsonArrayParam> {
    private final JsonArray body = new JsonArray();

    RxHttpJsonArrayParam(String url) {
        super(url);
    }

    /** Adds every element of a JSON array text. */
    public RxHttpJsonArrayParam addAll(String jsonArray) {
        body.addAll(JsonParser.parseString(jsonArray).getAsJsonArray());
        return this;
    }

    @Override
    protected Request.Builder request() {
        return new Request.Builder().url(url).post(RequestBody.create(body.toString(), MediaType.get("application/json; charset=utf-8")));
    }
}
