package net.duohuo.magappx;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Map;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.robolectric.TestLifecycleApplication;
import org.robolectric.shadows.ShadowLooper;

import butterknife.internal.DebouncingOnClickListener;

import net.duohuo.core.ioc.IocContainer;
import net.duohuo.core.net.Net;
import net.duohuo.magapp.chat.database.DbUtil;

/**
 * Robolectric takes this in place of MagApplication: the host has no native library folder, which
 * Fresco's SoLoader reads, so one is named before the real start runs. Robolectric keeps the
 * classes' statics from test to test, so the shared instances of the last test's application are
 * dropped first (and bound clicks enabled): each test starts like a fresh launch. After a test, its
 * requests still under way end and their answers and pending frames run, so that none runs in the
 * next test's start, before that test has an application.
 */
public class TestMagApplication extends MagApplication implements TestLifecycleApplication {

    @Override
    public void beforeTest(Method method) {
    }

    @Override
    public void prepareTest(Object test) {
    }

    @Override
    public void afterTest(Method method) {
        try {
            Field requests = Net.class.getDeclaredField("executor");
            requests.setAccessible(true);
            ThreadPoolExecutor executor = (ThreadPoolExecutor) requests.get(null);
            long end = System.currentTimeMillis() + 5000;
            while (executor.getActiveCount() > 0 && System.currentTimeMillis() < end) {
                Thread.sleep(20);
            }
        } catch (ReflectiveOperationException | InterruptedException e) {
            throw new IllegalStateException(e);
        }
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
    }

    @Override
    public void onCreate() {
        getApplicationInfo().nativeLibraryDir = getFilesDir().getPath();
        try {
            Field instances = IocContainer.class.getDeclaredField("instances");
            instances.setAccessible(true);
            ((Map<?, ?>) instances.get(IocContainer.getShare())).clear();
            // Butterknife's click debouncer is enabled again by a posted runnable, which the last
            // test's looper may have dropped; left off, every bound click would be ignored.
            Field clicksEnabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            clicksEnabled.setAccessible(true);
            clicksEnabled.setBoolean(null, true);
            // The chat's database stays open on the last test's files otherwise.
            Field chatDb = DbUtil.class.getDeclaredField("instance");
            chatDb.setAccessible(true);
            chatDb.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        super.onCreate();
    }
}
