/*
 * Holds the shown certification as public fields; only certId has a getter.
 */
package net.duohuo.magappx.main.user.model;

/**
 * The certification the user shows now.
 */
public class UserAuthenticationHeadItem {

    public String certId;

    public String name;

    public String icon;

    public String getCertId() {
        return certId;
    }
}
