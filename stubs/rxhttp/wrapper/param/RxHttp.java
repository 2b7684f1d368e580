package rxhttp.wrapper.param;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzx.network.RxHttpManager;
import com.lzx.network.parser.ResponseParser;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import okhttp3.Headers;
import okhttp3.Request;
import okhttp3.Response;
import rxhttp.RxHttpPlugins;
import rxhttp.wrapper.entity.Progress;
import rxhttp.wrapper.parse.Parser;

/**
 * Stand-in for the RxHttp class that rxhttp's annotation processor generates (rxhttp is not
 * served by Maven Central): builds a request, runs it on OkHttp on an io thread when the
 * Observable is subscribed, and parses the answer. A status other than 2xx is an error.
 */
@SuppressWarnings("unchecked")
public abstract class RxHttp<R extends RxHttp<R>> {
    protected String url;
    private final Headers.Builder headers = new Headers.Builder();

    RxHttp(String url) {
        this.url = url;
    }

    public static RxHttpNoBodyParam get(String url) {
        return new RxHttpNoBodyParam(url);
    }

    public static RxHttpJsonParam postJson(String url) {
        return new RxHttpJsonParam(url);
    }

    public static RxHttpJsonArrayParam postJsonArray(String url) {
        return new RxHttpJsonArrayParam(url);
    }

    public R addHeader(String key, String value) {
        headers.add(key, value);
        return (R) this;
    }

    public String getHeader(String key) {
        return headers.get(key);
    }

    /** Puts RxHttpManager.baseAppManagementUrl before a url that has no scheme and host. */
    public R setDomainTobaseAppManagementUrlIfAbsent() {
        if (!url.startsWith("http://") && !url.startsWith("https://")) {
            url = RxHttpManager.baseAppManagementUrl + url;
        }
        return (R) this;
    }

    /** The request's url, method and body. */
    protected abstract Request.Builder request();

    public <T> Observable<T> toObservable(Parser<T> parser) {
        return Observable.fromCallable(() -> {
            try (Response response = execute()) {
                return parser.onParse(response);
            }
        }).subscribeOn(Schedulers.io());
    }

    /** The whole body as T. */
    public <T> Observable<T> toObservable(Class<T> type) {
        return toObservable(response -> new Gson().fromJson(response.body().string(), type));
    }

    /** The data of the {code, msg, data} envelope as T, through the project's ResponseParser. */
    public <T> Observable<T> toObservableResponse(Class<T> type) {
        return toObservable(new ResponseParser<T>(type));
    }

    public <T> Observable<List<T>> toObservableResponseList(Class<T> type) {
        return toObservable(new ResponseParser<List<T>>(TypeToken.getParameterized(List.class, type).getType()));
    }

    /** Writes the body to destPath, reporting each new percent, and emits destPath when done. */
    public Observable<String> toDownload(String destPath, Consumer<Progress<String>> progress) {
        return Observable.fromCallable(() -> {
            File file = new File(destPath);
            file.getParentFile().mkdirs();
            try (Response response = execute(); InputStream in = response.body().byteStream();
                 OutputStream out = new FileOutputStream(file)) {
                long total = response.body().contentLength(), done = 0;
                int last = -1, n;
                byte[] buffer = new byte[8192];
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                    done += n;
                    int percent = total > 0 ? (int) (done * 100 / total) : 0;
                    if (percent != last) {
                        last = percent;
                        progress.accept(new Progress<>(percent));
                    }
                }
            }
            return destPath;
        }).subscribeOn(Schedulers.io());
    }

    private Response execute() throws IOException {
        RxHttpPlugins.onParamAssembly(this);
        Request request = request().headers(headers.build()).build();
        Response response = RxHttpPlugins.getOkHttpClient().newCall(request).execute();
        if (!response.isSuccessful()) {
            response.close();
            throw new IOException("HTTP " + response.code() + " " + request.url());
        }
        return response;
    }
}
