/*
 * Runs once per process. Ioc must come first, because the later steps get the context, the Net
 * client and DhDB through it. Images, the database, list types, mall tracking and the crash
 * handler follow. The chat logs in at start and again on every "loginSuccess" event.
 */
package net.duohuo.magappx;

import android.app.Application;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.backends.okhttp3.OkHttpImagePipelineConfigFactory;

import net.duohuo.core.db.DhDB;
import net.duohuo.core.eventbus.Event;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.eventbus.OnEventListener;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Net;
import net.duohuo.magappx.chat.fragment.ConversationFragment;
import net.duohuo.magappx.common.dataview.DataViewUtil;
import net.duohuo.magappx.common.web.MallHelper;

/**
 * The application: sets up Ioc, Fresco, the local database, the list row types, the tracking of the
 * mall pages (MallHelper), the crash handler and the chat login.
 */
public class MagApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        Ioc.initApplication(this);
        // Fresco loads images over the same OkHttp client that Net uses.
        Fresco.initialize(this, OkHttpImagePipelineConfigFactory.newBuilder(this, Net.client()).build());
        // Called only to create the DhDB instance now rather than on first use.
        Ioc.get(DhDB.class);
        DataViewUtil.init();
        registerActivityLifecycleCallbacks(MallHelper.getActivityLifecycleCallbacks());
        Thread.setDefaultUncaughtExceptionHandler(new CrashHandler());
        // The chat logs in with the user: at start when one is kept, and after each login.
        ConversationFragment.loginChat();
        // Registered under the tag "chat" on the "loginSuccess" event; the handler runs in the UI.
        Ioc.get(EventBus.class).registerListener("loginSuccess", "chat", new OnEventListener() {
            @Override
            public boolean doInUI(Event event) {
                ConversationFragment.loginChat();
                return false;
            }
        });
    }
}
