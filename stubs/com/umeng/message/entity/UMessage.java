// Plain stand-in for the Umeng push message entity, which no registry serves: built from the message JSON, read by nothing here.
package com.umeng.message.entity;

import org.json.JSONObject;

public class UMessage {

    public UMessage(JSONObject json) {
    }
}
