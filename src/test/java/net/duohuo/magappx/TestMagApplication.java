package net.duohuo.magappx;

/**
 * Robolectric takes this in place of MagApplication: the host has no native library folder, which
 * Fresco's SoLoader reads, so one is named before the real start runs.
 */
public class TestMagApplication extends MagApplication {

    @Override
    public void onCreate() {
        getApplicationInfo().nativeLibraryDir = getFilesDir().getPath();
        super.onCreate();
    }
}
