package net.duohuo.magappx;

import android.app.Application;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.backends.okhttp3.OkHttpImagePipelineConfigFactory;

import net.duohuo.core.db.DhDB;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Net;
import net.duohuo.magappx.common.dataview.DataViewUtil;
import net.duohuo.magappx.common.web.MallHelper;

/**
 * The application: sets up Ioc, Fresco, the local database, the list row types, the tracking of the
 * mall pages (MallHelper) and the crash handler.
 */
public class MagApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        Ioc.initApplication(this);
        Fresco.initialize(this, OkHttpImagePipelineConfigFactory.newBuilder(this, Net.client()).build());
        Ioc.get(DhDB.class);
        DataViewUtil.init();
        registerActivityLifecycleCallbacks(MallHelper.getActivityLifecycleCallbacks());
        Thread.setDefaultUncaughtExceptionHandler(new CrashHandler());
    }
}
