// Plain stand-in for the UTDID device-id SDK, which no registry serves: the id is a random UUID made on first use and kept in SharedPreferences, so it is stable per install.
package com.ta.utdid2.device;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public class UTDevice {

    public static synchronized String getUtdid(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("utdid", Context.MODE_PRIVATE);
        String id = preferences.getString("utdid", null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            preferences.edit().putString("utdid", id).apply();
        }
        return id;
    }
}
