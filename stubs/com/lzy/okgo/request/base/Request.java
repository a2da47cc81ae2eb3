/*
 * Stand-in for OkGo's request (the library is not served here): a form-encoded HTTP POST made off
 * the main thread, its answer handed back on the main looper.
 */
package com.lzy.okgo.request.base;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;

public class Request<T, R extends Request> {

    private final String url;
    private HttpParams params = new HttpParams();

    public Request(String url) {
        this.url = url;
    }

    @SuppressWarnings("unchecked")
    public R params(HttpParams params) {
        // Replaces the parameters; OkGo's params(HttpParams) merges them into those already set.
        this.params = params;
        return (R) this;
    }

    public void execute(StringCallback callback) {
        Handler main = new Handler(Looper.getMainLooper());
        // Called on the caller's thread here; OkGo runs onStart on the main thread.
        callback.onStart((Request<String, ? extends Request>) this);
        new Thread(() -> {
            try {
                StringBuilder form = new StringBuilder();
                for (Map.Entry<String, String> entry : params.urlParamsMap.entrySet()) {
                    form.append(form.length() > 0 ? "&" : "").append(URLEncoder.encode(entry.getKey(), "UTF-8"))
                            .append('=').append(URLEncoder.encode(entry.getValue(), "UTF-8"));
                }
                HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                connection.setRequestMethod("POST");
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(form.toString().getBytes(StandardCharsets.UTF_8));
                }
                int code = connection.getResponseCode();
                try (InputStream in = code < 400 ? connection.getInputStream() : connection.getErrorStream()) {
                    Response<String> response = new Response<>(in == null ? "" : new String(in.readAllBytes(), StandardCharsets.UTF_8));
                    main.post(() -> {
                        // Every status from 400 up goes to onError here; OkGo sends only 404 and
                        // 5xx there.
                        if (code < 400) {
                            callback.onSuccess(response);
                        } else {
                            callback.onError(response);
                        }
                    });
                }
            } catch (IOException e) {
                main.post(() -> callback.onError(new Response<>(null)));
            }
        }).start();
    }
}
