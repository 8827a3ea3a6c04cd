/*
 * OkHttp interceptor that rewrites the User-Agent header of every outgoing request before passing
 * it down the chain.
 */
package net.duohuo.magappx.common.net;

import net.duohuo.core.ioc.Ioc;
import net.duohuo.magappx.API;
import net.duohuo.magappx.main.login.model.UserPreference;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Sends the app's user agent (the WebView's one followed by API.getUserAgent) with each request.
 */
public class RequestInterceptor implements Interceptor {

    public static String webviewAgent;

    @Override
    public Response intercept(Chain chain) throws IOException {
        // The token is read on each request, so a login or logout changes the agent from the next
        // request on.
        String agent = API.getUserAgent(Ioc.get(UserPreference.class).token);
        // header() replaces any existing User-Agent. For example, webviewAgent "W" and agent "A"
        // give "W A", and a null webviewAgent sends only "A".
        return chain.proceed(chain.request().newBuilder().header("User-Agent", webviewAgent == null ? agent : webviewAgent + " " + agent).build());
    }
}
