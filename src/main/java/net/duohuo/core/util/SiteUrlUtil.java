/*
 * Matches a URL against site addresses by host only, ignoring case; paths, ports and schemes take
 * no part.
 */
package net.duohuo.core.util;

import android.net.Uri;
import android.text.TextUtils;

public class SiteUrlUtil {

    /**
     * Whether the url is on the host of one of the given site addresses (empty ones are skipped).
     */
    public static boolean contains(String url, String... sites) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        for (String site : sites) {
            if (TextUtils.isEmpty(site)) {
                continue;
            }
            String host = Uri.parse(site).getHost();
            String urlHost = Uri.parse(url).getHost();
            // A site given without a scheme, such as "example.com", parses with no host, so the
            // raw site text is compared instead.
            if (urlHost != null && urlHost.equalsIgnoreCase(TextUtils.isEmpty(host) ? site : host)) {
                return true;
            }
        }
        return false;
    }
}
