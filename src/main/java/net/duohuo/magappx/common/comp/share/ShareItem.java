/*
 * Carries only the MAG_SHARE type of a panel entry; Action subclasses leave it null.
 */
package net.duohuo.magappx.common.comp.share;

import net.duohuo.magappx.common.model.MAG_SHARE;

/**
 * An entry of a share panel.
 */
public class ShareItem {

    public MAG_SHARE share_type;
}
