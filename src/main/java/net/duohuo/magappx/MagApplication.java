package net.duohuo.magappx;

import android.app.Application;

import com.facebook.drawee.backends.pipeline.Fresco;

import net.duohuo.core.db.DhDB;
import net.duohuo.core.ioc.Ioc;

/**
 * The application: sets up Ioc, Fresco, the local database and the crash handler.
 */
public class MagApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        Ioc.initApplication(this);
        Fresco.initialize(this);
        Ioc.get(DhDB.class);
        Thread.setDefaultUncaughtExceptionHandler(new CrashHandler());
    }
}
