/*
 * Lazily creates one shared DhDB on the file magapp_chat.db. getInstance and getDb are both
 * synchronized, so concurrent first calls still create a single instance of each.
 */
package net.duohuo.magapp.chat.database;

import android.text.TextUtils;

import net.duohuo.core.db.DhDB;
import net.duohuo.core.ioc.Ioc;

/**
 * The chat's own database. Tables are kept apart per account and conversation by a name suffix.
 */
public class DbUtil {

    static DbUtil instance;

    DhDB db;

    public static synchronized DbUtil getInstance() {
        if (instance == null) {
            instance = new DbUtil();
        }
        return instance;
    }

    public synchronized DhDB getDb() {
        if (db == null) {
            // Built on the application context, so the database outlives any activity.
            db = new DhDB(Ioc.getApplicationContext(), "magapp_chat.db");
        }
        return db;
    }

    /**
     * "_" and the ids joined with "_", e.g. ("user1", "42") gives "_user1_42".
     */
    public static String getTableNameSuffix(String... ids) {
        // With no ids the result is "_" alone.
        return "_" + TextUtils.join("_", ids);
    }
}
