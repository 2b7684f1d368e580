package rxhttp.wrapper.param;

import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.Request;

/**
 * Stand-in for rxhttp's RxHttpNoBodyParam (rxhttp is not served by Maven Central): a GET whose
 * added parameters go into the query.
 */
public class RxHttpNoBodyParam extends RxHttp<RxHttpNoBodyParam> {
    private final Map<String, Object> query = new LinkedHashMap<>();

    RxHttpNoBodyParam(String url) {
        super(url);
    }

    public RxHttpNoBodyParam add(String key, Object value) {
        query.put(key, value);
        return this;
    }

    @Override
    protected Request.Builder request() {
        HttpUrl.Builder builder = HttpUrl.get(url).newBuilder();
        for (Map.Entry<String, Object> e : query.entrySet()) {
            builder.addQueryParameter(e.getKey(), String.valueOf(e.getValue()));
        }
        return new Request.Builder().url(builder.build()).get();
    }
}
