package rxhttp.wrapper.parse;

import java.io.IOException;

import okhttp3.Response;

/**
 * Stand-in for rxhttp's Parser (rxhttp is not served by Maven Central): turns a response into
 * the value a request's Observable emits.
 */
public interface Parser<T> {
    T onParse(Response response) throws IOException;
}
