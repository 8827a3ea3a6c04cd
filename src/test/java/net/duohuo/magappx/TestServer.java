/*
 * Shared by the tests to run the stub site server and to wait for its answers. start writes the
 * store to a file and starts the server, then publishes its addresses as magapp.server and
 * magapp.chat; it must run before the program builds anything that reads them. waitUntil runs the
 * main looper between polls, so answers posted there are delivered while the condition is checked.
 */
package net.duohuo.magappx;

import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.Callable;

import net.duohuo.core.ioc.Ioc;

import server.Server;

/**
 * Starts the site server replacement on a free loopback port with the given store, points the
 * program's requests at it, and waits on the main looper for answers.
 */
public class TestServer {

    public static Server start(String dataJson) throws Exception {
        // A new temp file per call, so each server reads its own copy of the store.
        File data = File.createTempFile("data", ".json");
        Files.write(data.toPath(), dataJson.getBytes(StandardCharsets.UTF_8));
        Server server = Server.start(0, data);
        System.setProperty("magapp.server", server.baseUrl);
        System.setProperty("magapp.chat", server.chatUrl);
        return server;
    }

    /**
     * The site's settings (the paid columns' domain among them), as WelcomeActivity loads them first:
     * the paid columns' links, made once when first used, are made from them.
     */
    public static void loadSiteConfig() throws Exception {
        SiteConfig config = Ioc.get(SiteConfig.class);
        // refresh answers later, on the looper; the wait ends once pay_column_domain has been set
        // from the answer, within waitUntil's 20 seconds.
        config.refresh();
        waitUntil(() -> config.pay_column_domain != null);
    }

    public static void waitUntil(Callable<Boolean> done) throws Exception {
        // Twenty seconds of real time; the condition is checked first, so one already true returns
        // at once without idling, and an exception the condition throws goes to the caller.
        long end = System.currentTimeMillis() + 20000;
        while (!done.call()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            // Each round runs all due main looper tasks, then sleeps 10ms for the server and
            // worker threads.
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
    }
}
