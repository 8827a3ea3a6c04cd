package net.duohuo.magappx.common.base;

import android.support.v4.app.FragmentActivity;

/**
 * Bare screen without navigation bar, for the start, guide and open-gift screens, which bind and
 * inject by themselves.
 */
public class LyeahActivity extends FragmentActivity {
}
