package net.duohuo.magappx;

import android.app.Application;

import com.facebook.drawee.backends.pipeline.Fresco;

import net.duohuo.core.db.DhDB;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.magappx.common.dataview.DataViewUtil;

/**
 * The application: sets up Ioc, Fresco, the local database, the list row types and the crash handler.
 */
public class MagApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        Ioc.initApplication(this);
        Fresco.initialize(this);
        Ioc.get(DhDB.class);
        DataViewUtil.init();
        Thread.setDefaultUncaughtExceptionHandler(new CrashHandler());
    }
}
