/*
 * Checks the fields of API.getUserAgent's pipe-separated agent and the prefixing that API.fixUrl
 * does, against the Robolectric application's resources.
 */
package net.duohuo.magappx;

import static org.junit.Assert.assertEquals;

import net.duohuo.core.util.StrUtil;
import net.duohuo.magapp.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class APITest {

    @Test
    public void userAgentSignsTheDeviceAndAddsOnlyARealExtra() {
        // With an extra the agent splits into eight fields, the extra last; field 5 must be the
        // md5 of field 3, "magapp", field 4 and the app_sign_secret string joined in that order.
        String[] withExtra = API.getUserAgent("chat").split("\\|");
        assertEquals(8, withExtra.length);
        assertEquals("chat", withExtra[7]);
        String secret = RuntimeEnvironment.getApplication().getString(R.string.app_sign_secret);
        assertEquals(StrUtil.md5(withExtra[3] + "magapp" + withExtra[4] + secret), withExtra[5]);
        // Both the text "null" and a null extra leave seven fields: neither is taken as an extra.
        assertEquals(7, API.getUserAgent("null").split("\\|").length);
        assertEquals(7, API.getUserAgent(null).split("\\|").length);
    }

    @Test
    public void fixUrlPrefixesOnlyRootPaths() {
        assertEquals(API.basePre + "/a", API.fixUrl("/a"));
        assertEquals("http://x/a", API.fixUrl("http://x/a"));
        // A null url gives an empty string, not the base prefix alone.
        assertEquals("", API.fixUrl(null));
    }
}
