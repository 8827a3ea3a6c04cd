/*
 * Handles uncaught exceptions by deleting the directories listed in CacheManager.recentFiles. It
 * then passes the crash to the handler that was the default when this one was built, or kills the
 * process if there was none.
 */
package net.duohuo.magappx;

import android.os.Process;

import java.io.File;
import java.util.List;

import net.duohuo.core.net.cache.CacheManager;
import net.duohuo.core.util.FileUtil;

public class CrashHandler implements Thread.UncaughtExceptionHandler {
    Thread.UncaughtExceptionHandler mDefaultHandler;
    public CrashHandler() {
        mDefaultHandler = Thread.getDefaultUncaughtExceptionHandler();
    }


    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        List<String> recentFiles = CacheManager.recentFiles;
        for(int i = 0 ; i <recentFiles.size(); i++){
            FileUtil.deleteDir(new File(recentFiles.get(i)));
        }
        if (mDefaultHandler != null) {
            mDefaultHandler.uncaughtException(thread,throwable);
        } else {
            Process.killProcess(Process.myPid());
        }
    }
}
