/*
 * Declares five boolean flags as public fields of a Preference subclass, which callers read and
 * assign directly.
 */
package net.duohuo.magappx.common.util;

import net.duohuo.core.util.Preference;

/**
 * App-wide flags kept across launches (guide seen, push choices, eye protection).
 */
public class AppPreference extends Preference {

    public boolean hasShowGuide;

    public boolean weatherPush;

    public boolean isFisrtToConfig;

    public boolean hasSeeSearchUpdate;

    public boolean isProtectEye;
}
