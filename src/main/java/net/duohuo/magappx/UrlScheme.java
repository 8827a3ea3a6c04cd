/*
 * Routes links to screens. toUrl sends http(s) links to a web screen, MallWebActivity for
 * mall-style links and CommonWebActivity otherwise. App links go by their route to an activity, or
 * to FragmentHostActivity. getRoute and getParamMap split a link into route and arguments, and
 * urlToFragment builds a fragment from them. FragmentHostActivity calls urlToFragment back with
 * the link kept as its intent data.
 */
package net.duohuo.magappx;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;

import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.magapp.R;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.web.CommonWebActivity;
import net.duohuo.magappx.common.web.MallHelper;
import net.duohuo.magappx.common.web.MallWebActivity;

/**
 * Opens the app's links. An app link is appcode://route?key=value&...: the route names a screen
 * of UrlSchemeProxy's table and each query pair becomes a String extra (a fragment's argument).
 * An http(s) link opens in the web screen.
 */
public class UrlScheme {

    /**
     * The scheme of the app's own links (the app_code string).
     */
    public static String appcode = Ioc.getApplicationContext().getString(R.string.app_code);

    /**
     * A route found only among the fragments opens in a FragmentHostActivity. An empty link or an
     * unknown route does nothing.
     */
    public static void toUrl(Context context, String link) {
        if (TextUtils.isEmpty(link)) {
            return;
        }
        Intent intent;
        // Only these exact lowercase prefixes count as web links; any other link, whatever its
        // scheme, goes to the route lookup.
        if (link.startsWith("http://") || link.startsWith("https://")) {
            intent = new Intent(context, MallHelper.isMallStyle(link) ? MallWebActivity.class : CommonWebActivity.class);
            intent.putExtra("url", link);
        } else {
            String route = getRoute(link);
            // An activity route wins when the same route also names a fragment.
            Class activityClass = UrlSchemeProxy.urlToActivity(route);
            if (activityClass != null) {
                intent = new Intent(context, activityClass);
            } else if (UrlSchemeProxy.urlToFragment(route) != null) {
                intent = new Intent(context, FragmentHostActivity.class);
                // The whole link travels as intent data so FragmentHostActivity can rebuild the
                // fragment with its arguments; the extras are added as well.
                intent.setData(Uri.parse(link));
            } else {
                return;
            }
            intent.putExtras(getParamMap(link));
        }
        context.startActivity(intent);
    }

    /**
     * The fragment of the link's route with the query pairs as arguments; null for no fragment route.
     */
    public static Fragment urlToFragment(String link) {
        if (TextUtils.isEmpty(link)) {
            return null;
        }
        Class fragmentClass = UrlSchemeProxy.urlToFragment(getRoute(link));
        if (fragmentClass == null) {
            return null;
        }
        try {
            // newInstance needs a public no-argument constructor; any failure returns null instead
            // of throwing.
            Fragment fragment = (Fragment) fragmentClass.newInstance();
            fragment.setArguments(getParamMap(link));
            return fragment;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * The query pairs of a link, values decoded; empty without a query.
     */
    public static Bundle getParamMap(String link) {
        Bundle bundle = new Bundle();
        // A null link also gives an empty Bundle.
        int start = link == null ? -1 : link.indexOf('?');
        if (start < 0) {
            return bundle;
        }
        for (String pair : link.substring(start + 1).split("&")) {
            int equal = pair.indexOf('=');
            // equal > 0 skips pairs with no '=' or with an empty key. Only the value is decoded,
            // the key is kept as written, and a later duplicate key overwrites the earlier one.
            // The split is at the first '=', so "a=b=c" gives key a with value "b=c".
            if (equal > 0) {
                bundle.putString(pair.substring(0, equal), Uri.decode(pair.substring(equal + 1)));
            }
        }
        return bundle;
    }

    /**
     * The route of an app link: "showView" for appcode://showView?id=1.
     */
    public static String getRoute(String link) {
        // The scheme is not checked. Without "://", indexOf gives -1 and the route starts at index
        // 2, so "abc?x=1" gives "c".
        String route = link.substring(link.indexOf("://") + 3);
        int end = route.indexOf('?');
        return end < 0 ? route : route.substring(0, end);
    }

    /**
     * Shows the fragment of the link it was started with (its data) as the whole screen.
     */
    public static class FragmentHostActivity extends MagBaseActivity {

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // Only on a fresh start: after recreation the fragment manager restores the fragment
            // itself, and adding it again would stack a second copy.
            if (savedInstanceState == null) {
                getSupportFragmentManager().beginTransaction().add(android.R.id.content, urlToFragment(getIntent().getDataString())).commit();
            }
        }
    }
}
