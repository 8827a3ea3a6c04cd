/*
 * Stores cookies for OkHttp in one list. saveFromResponse replaces any older cookie with the same
 * name, domain and path, and loadForRequest picks the unexpired cookies that match the URL. All
 * three methods lock on the jar, so calls from several threads do not interleave on the list.
 */
package net.duohuo.core.net;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

/**
 * Keeps the cookies in memory for the life of the process; clearCookie forgets them (sign out).
 */
public class SimpleCookieJar implements CookieJar {

    private final List<Cookie> cookies = new ArrayList<>();

    @Override
    public synchronized void saveFromResponse(HttpUrl url, List<Cookie> list) {
        for (Cookie cookie : list) {
            // Walks backwards, so remove(i) does not shift the items still to be checked.
            for (int i = cookies.size() - 1; i >= 0; i--) {
                Cookie old = cookies.get(i);
                if (old.name().equals(cookie.name()) && old.domain().equals(cookie.domain()) && old.path().equals(cookie.path())) {
                    cookies.remove(i);
                }
            }
            cookies.add(cookie);
        }
    }

    @Override
    public synchronized List<Cookie> loadForRequest(HttpUrl url) {
        List<Cookie> list = new ArrayList<>();
        for (Cookie cookie : cookies) {
            // Expired cookies are only filtered out here; they stay in the list until a newer
            // cookie replaces them or clearCookie runs.
            if (cookie.expiresAt() > System.currentTimeMillis() && cookie.matches(url)) {
                list.add(cookie);
            }
        }
        return list;
    }

    public synchronized void clearCookie() {
        cookies.clear();
    }
}
