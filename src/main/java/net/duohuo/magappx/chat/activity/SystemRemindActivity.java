/*
 * Shows system reminders through the inherited notice screen, which reads SystemRemindDbBean rows
 * and uses the remind list address, and opens its own menu dialog.
 */
package net.duohuo.magappx.chat.activity;

import net.duohuo.core.annotation.SchemeName;
import net.duohuo.magappx.API;
import net.duohuo.magappx.chat.bean.SystemRemindDbBean;
import net.duohuo.magappx.chat.view.dialog.SystemRemindDialog;

/**
 * 系统提醒: kept and listed as the system notices are, in its own table; the more menu clears them.
 */
@SchemeName("systemRemind")
public class SystemRemindActivity extends SystemNotifyActivity {

    /**
     * The title, address and bean class are set in the constructor, so they hold before any
     * lifecycle method of the inherited screen runs.
     */
    public SystemRemindActivity() {
        title = "系统提醒";
        url = API.Chat.remindList;
        beanClass = SystemRemindDbBean.class;
    }

    @Override
    void showMenu() {
        // The dialog is given the database so it can clear the reminders itself; after a
        // successful clear, the list is reloaded to drop the cleared rows.
        SystemRemindDialog dialog = new SystemRemindDialog(this, db);
        dialog.setOnClearListener(new SystemRemindDialog.OnClearListener() {
            @Override
            public void OnClearSuccess() {
                adapter.refresh();
            }
        });
        dialog.show();
    }
}
