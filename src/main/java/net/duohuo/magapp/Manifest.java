/*
 * Holds three custom Android permission names, each prefixed with the application id, as string
 * constants that other code can reference.
 */
package net.duohuo.magapp;

public final class Manifest {
public static final class permission {
    public static final java.lang.String MIPUSH_RECEIVE="net.duohuo.magapp.zsf.permission.MIPUSH_RECEIVE";
    public static final java.lang.String C2D_MESSAGE="net.duohuo.magapp.zsf.permission.C2D_MESSAGE";
    public static final java.lang.String MESSAGE="net.duohuo.magapp.zsf.push.permission.MESSAGE";
  }
}
