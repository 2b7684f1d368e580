package rxhttp.wrapper.param;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.Map;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * Stand-in for rxhttp's RxHttpJsonParam (rxhttp is not served by Maven Central): a POST whose
 * body is one JSON object built from the added fields.
 */
public class RxHttpJsonParam extends RxHttp<RxHttpJsonParam> {
    private final JsonObject body = new JsonObject();

    RxHttpJsonParam(String url) {
        super(url);
    }

    public RxHttpJsonParam add(String key, Object value) {
        body.add(key, new Gson().toJsonTree(value));
        return this;
    }

    public RxHttpJsonParam addAll(Map<String, ?> map) {
        for (Map.Entry<String, ?> e : map.entrySet()) {
            add(e.getKey(), e.getValue());
        }
        return this;
    }

    /** Adds every field of a JSON object text. */
    public RxHttpJsonParam addAll(String jsonObject) {
        for (Map.Entry<String, ?> e : JsonParser.parseString(jsonObject).getAsJsonObject().entrySet()) {
            add(e.getKey(), e.getValue());
        }
        return this;
    }

    @Override
    protected Request.Builder request() {
        return new Request.Builder().url(url).post(RequestBody.create(body.toString(), MediaType.get("application/json; charset=utf-8")));
    }
}
