/*
 * Fills TaskDetailsActivity's four string fields from its launching intent. For each field the
 * camelCase key wins when present. Otherwise the key converted by StrUtil.camel2Underline is read,
 * and if that is absent too, getStringExtra yields null. The event hooks do nothing.
 */
package net.duohuo.magappx.circle.clockin;

import android.content.Context;

import net.duohuo.core.IProxy;
import net.duohuo.core.util.StrUtil;

public class TaskDetailsActivity$$Proxy implements
        IProxy<TaskDetailsActivity> {


    @Override
    public void inject(Context targetContext, TaskDetailsActivity targetObject) {
        // hasExtra is true even for an extra stored as null; in that case the field is set to null
        // and the converted key is never read.
        if(targetObject.getIntent().hasExtra("title")){
            targetObject.title = targetObject.getIntent().getStringExtra("title");
        }else{
            targetObject.title = targetObject.getIntent().getStringExtra(StrUtil.camel2Underline("title"));
        }
        if(targetObject.getIntent().hasExtra("taskId")){
            targetObject.taskId = targetObject.getIntent().getStringExtra("taskId");
        }else{
            targetObject.taskId = targetObject.getIntent().getStringExtra(StrUtil.camel2Underline("taskId"));
        }
        if(targetObject.getIntent().hasExtra("link")){
            targetObject.link = targetObject.getIntent().getStringExtra("link");
        }else{
            targetObject.link = targetObject.getIntent().getStringExtra(StrUtil.camel2Underline("link"));
        }
        if(targetObject.getIntent().hasExtra("circleId")){
            targetObject.circleId = targetObject.getIntent().getStringExtra("circleId");
        }else{
            targetObject.circleId = targetObject.getIntent().getStringExtra(StrUtil.camel2Underline("circleId"));
        }
    }

    @Override
    public void injectEvent(TaskDetailsActivity targetObject) {
    }

    @Override
    public void unInjectEvent(TaskDetailsActivity targetObject) {
    }
}
