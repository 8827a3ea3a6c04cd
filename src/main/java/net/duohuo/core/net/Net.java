/*
 * Each Net object is built, configured and then used for one call; it carries the URL, the ordered
 * params, the cache policy and the progress widgets to close. start checks the URL and opens the
 * dialog on the caller's thread, and the shared executor runs the HTTP exchange. Every outcome
 * comes back through post to the main thread, where end closes the dialog and icon before the Task
 * is called. get may deliver twice: a cached answer first, then the network answer.
 */
package net.duohuo.core.net;

import android.app.Activity;
import android.app.DialogFragment;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import net.duohuo.core.dialog.IDialog;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.cache.CacheManager;
import net.duohuo.core.net.cache.CachePolicy;

import net.duohuo.magappx.common.net.RequestInterceptor;

import okhttp3.CookieJar;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * One HTTP request: Net.url(url), param(...), then get/post/upload/download with a Task. The work
 * runs on a worker thread; the Task's onResult / onError run on the main thread. While it runs a
 * progress dialog shows unless showProgress(false). A failed answer's message shows as a short toast
 * before onResult. GET answers can be cached (cache()).
 * If the system property magapp.server is set (e.g. http://127.0.0.1:18080), every request goes
 * to that scheme, host and port, keeping its path and query.
 */
public class Net {

    /**
     * The base client is built once; each request derives a copy from it that shares its
     * connection pool and interceptors.
     */
    static OkHttpClient client;

    /**
     * Grows threads as needed and reuses idle ones, so requests run concurrently with no fixed
     * limit.
     */
    static final ExecutorService executor = Executors.newCachedThreadPool();

    String url;

    /**
     * LinkedHashMap keeps the order in which params were added, which is their order in the query
     * or body; putting an existing key again replaces its value in place.
     */
    Map<String, Object> params = new LinkedHashMap<>();

    boolean showProgress = true;

    /**
     * By default nothing is read from or written to the cache.
     */
    CachePolicy cachePolicy = CachePolicy.POLICY_NOCACHE;

    LoadingIcon loadingIcon;

    DialogFragment progressDialog;

    public static Net url(String url) {
        Net net = new Net();
        net.url = url;
        return net;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * A null value takes the key out of the request.
     */
    public Net param(String key, Object value) {
        if (value == null) {
            params.remove(key);
        } else {
            params.put(key, value);
        }
        return this;
    }

    public Net showProgress(boolean showProgress) {
        this.showProgress = showProgress;
        return this;
    }

    public void cache() {
        cache(CachePolicy.POLICY_CACHE_THEN_NET);
    }

    /**
     * get only checks whether the policy is NOCACHE; any other policy reads the cache first and
     * writes successful answers.
     */
    public void cache(CachePolicy cachePolicy) {
        this.cachePolicy = cachePolicy;
    }

    /**
     * The icon stops spinning when the request ends.
     */
    public void loading(LoadingIcon loadingIcon) {
        this.loadingIcon = loadingIcon;
    }

    /**
     * One connection pool for all requests (Fresco's pictures too), with the cookie jar Ioc holds now;
     * each request carries the app's user agent, and with it the user's token (RequestInterceptor).
     */
    public static synchronized OkHttpClient client() {
        if (client == null) {
            // The first interceptor rewrites the request's URL and proceeds, so
            // RequestInterceptor, added second, sees the rewritten URL.
            client = new OkHttpClient.Builder().addInterceptor(chain -> chain.proceed(chain.request().newBuilder()
                    .url(toServer(chain.request().url())).build())).addInterceptor(new RequestInterceptor()).build();
        }
        // Builds a new client on each call from the shared one, so only the cookie jar differs.
        return client.newBuilder().cookieJar(Ioc.get(CookieJar.class)).build();
    }

    static HttpUrl toServer(HttpUrl httpUrl) {
        // Read on every request, so setting the property while the app runs redirects later
        // requests.
        String server = System.getProperty("magapp.server");
        if (server == null || server.isEmpty()) {
            return httpUrl;
        }
        HttpUrl serverUrl = HttpUrl.parse(server);
        // Only the scheme, host and port are replaced; the path, query and fragment come from the
        // original URL.
        return httpUrl.newBuilder().scheme(serverUrl.scheme()).host(serverUrl.host()).port(serverUrl.port()).build();
    }

    HttpUrl getUrl() {
        // Params become query parameters through String.valueOf, so a File value becomes its path
        // text.
        HttpUrl.Builder builder = HttpUrl.parse(url).newBuilder();
        for (Map.Entry<String, Object> entry : params.entrySet()) {
            builder.addQueryParameter(entry.getKey(), String.valueOf(entry.getValue()));
        }
        return builder.build();
    }

    public void get(final Task task) {
        if (!start(task)) {
            return;
        }
        final HttpUrl httpUrl = getUrl();
        final boolean useCache = cachePolicy != CachePolicy.POLICY_NOCACHE;
        executor.execute(new Runnable() {
            @Override
            public void run() {
                // The cached answer is delivered as not last, so the dialog stays open and no
                // error toast shows until the network answer arrives.
                if (useCache) {
                    String cached = CacheManager.get(httpUrl.toString());
                    if (cached != null) {
                        Result result = new Result(cached);
                        result.cache = true;
                        deliver(task, result, false);
                    }
                }
                Result result = call(task, new Request.Builder().url(httpUrl).build());
                // Only successful answers are cached; a failed call returns null and leaves the
                // old entry in place.
                if (result != null && useCache && result.success()) {
                    // The key is the full URL with its query, so different params are cached
                    // separately.
                    CacheManager.put(httpUrl.toString(), result.plain());
                }
            }
        });
    }

    public void post(final Task task) {
        // Form-encodes every param as text, so a File value is sent as its path string.
        FormBody.Builder body = new FormBody.Builder();
        for (Map.Entry<String, Object> entry : params.entrySet()) {
            body.add(entry.getKey(), String.valueOf(entry.getValue()));
        }
        send(task, body.build());
    }

    /**
     * A multipart POST: File values go as file parts, the others as fields.
     */
    public void upload(final Task task) {
        MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (Map.Entry<String, Object> entry : params.entrySet()) {
            if (entry.getValue() instanceof File) {
                File file = (File) entry.getValue();
                // The part's filename is the file's own name, sent with a generic binary type.
                body.addFormDataPart(entry.getKey(), file.getName(), RequestBody.create(MediaType.parse("application/octet-stream"), file));
            } else {
                body.addFormDataPart(entry.getKey(), String.valueOf(entry.getValue()));
            }
        }
        send(task, body.build());
    }

    void send(final Task task, final RequestBody body) {
        if (!start(task)) {
            return;
        }
        // post and upload send the params in the body, so the URL is used without the query that
        // getUrl would add.
        final HttpUrl httpUrl = HttpUrl.parse(url);
        executor.execute(new Runnable() {
            @Override
            public void run() {
                call(task, new Request.Builder().url(httpUrl).post(body).build());
            }
        });
    }

    /**
     * Saves the answer of a GET of the url to path; onResult gets the file.
     */
    public void download(final String path, final Task task) {
        if (!start(task)) {
            return;
        }
        final HttpUrl httpUrl = getUrl();
        executor.execute(new Runnable() {
            @Override
            public void run() {
                File file = new File(path);
                // Uses the client directly rather than call, because the body is streamed to disk
                // instead of being read as text.
                try (Response response = client().newCall(new Request.Builder().url(httpUrl).build()).execute()) {
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code());
                    }
                    // Creates missing parent folders; the file is created or truncated only after
                    // a successful status.
                    file.getParentFile().mkdirs();
                    try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(file)) {
                        byte[] buffer = new byte[8192];
                        int len;
                        while ((len = in.read(buffer)) != -1) {
                            out.write(buffer, 0, len);
                        }
                    }
                } catch (Exception e) {
                    // Deletes the file at path on any failure, whether it was partly written or
                    // existed before the request failed.
                    file.delete();
                    fail(task);
                    return;
                }
                final File result = file;
                post(new Runnable() {
                    @Override
                    public void run() {
                        // end runs before onResult, so the dialog is gone when the task runs.
                        end();
                        task.onResult(result);
                    }
                });
            }
        });
    }

    /**
     * Shows the progress dialog; false (and onError) when the url is no http(s) URL.
     */
    boolean start(Task task) {
        // Example: a null url or a relative path fails here; onError still arrives later through
        // post, never synchronously.
        if (url == null || HttpUrl.parse(url) == null) {
            fail(task);
            return false;
        }
        // Shown only from the main thread, because showing a fragment needs it; the null check
        // keeps a reused Net from opening a second dialog.
        if (showProgress && progressDialog == null && Looper.myLooper() == Looper.getMainLooper()) {
            Activity activity = Ioc.getCurrentActivity();
            // No dialog opens over a closing activity, but the request still proceeds.
            if (activity != null && !activity.isFinishing()) {
                progressDialog = Ioc.get(IDialog.class).showProgress(activity, "加载中...");
            }
        }
        return true;
    }

    /**
     * Runs the request on this worker thread and hands its answer to the task; null when it failed.
     */
    Result call(Task task, Request request) {
        Result result;
        try (Response response = client().newCall(request).execute()) {
            // A non-2xx status counts as a failure, just like a network error: onError is called
            // and there is no result.
            if (!response.isSuccessful()) {
                throw new IOException("HTTP " + response.code());
            }
            // The body is read fully inside the try, before the response closes; the Response
            // object stays with the result afterwards.
            result = new Result(response.body().string());
            result.response = response;
        } catch (Exception e) {
            fail(task);
            return null;
        }
        deliver(task, result, true);
        return result;
    }

    void deliver(final Task task, final Result result, final boolean last) {
        // buildResult runs on the worker thread, so parsing stays off the main thread; only
        // onResult is posted.
        final Object value = task.buildResult(result);
        post(new Runnable() {
            @Override
            public void run() {
                if (last) {
                    end();
                    // Only the final answer shows its failure message as a toast, before onResult;
                    // a cached answer never does.
                    if (!result.success() && result.msg() != null && !result.msg().isEmpty()) {
                        Ioc.get(IDialog.class).showToastShort(Ioc.getApplicationContext(), result.msg());
                    }
                }
                // task.result is set before onResult, so the task can read the raw Result from
                // inside it.
                task.result = result;
                task.onResult(value);
            }
        });
    }

    void fail(final Task task) {
        post(new Runnable() {
            @Override
            public void run() {
                // end runs before onError, just as it does before onResult.
                end();
                task.onError();
            }
        });
    }

    void end() {
        // A screen closed before the answer took its dialog with it (no fragment manager left).
        if (progressDialog != null && progressDialog.getFragmentManager() != null) {
            // AllowingStateLoss, so dismissing after the activity saved its state does not throw.
            progressDialog.dismissAllowingStateLoss();
            progressDialog = null;
        }
        if (loadingIcon != null) {
            loadingIcon.stopLoading();
        }
    }

    static void post(Runnable runnable) {
        // Builds a new Handler on each call; all posts go to the main looper in order.
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
