package net.duohuo.magappx.openimui.group;

import net.duohuo.core.annotation.SchemeName;

/**
 * Group chat details opened through the "groupchatdetail" route; the same screen as
 * "groupDetail".
 */
@SchemeName("groupchatdetail")
public class GroupDetailActivity extends net.duohuo.magappx.chat.activity.group.GroupDetailActivity {
}
