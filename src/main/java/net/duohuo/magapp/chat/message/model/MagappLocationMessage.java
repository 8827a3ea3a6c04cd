/*
 * Read-only view over a location message's JSON content: coordinates, place name and address.
 */
package net.duohuo.magapp.chat.message.model;

import net.duohuo.magapp.chat.bean.Message;

/**
 * Location message: coordinates, place name and address.
 */
public class MagappLocationMessage extends MagappMessage {

    public MagappLocationMessage(Message msgBean) {
        super(msgBean);
    }

    public double getLatitude() {
        // getDoubleValue gives 0 for a missing coordinate, so 0,0 cannot be told apart from a real
        // position at 0,0.
        return getContent().getDoubleValue("latitude");
    }

    public double getLongitude() {
        return getContent().getDoubleValue("longitude");
    }

    public String getLocationName() {
        return getContent().getString("location_name");
    }

    public String getDetailAddress() {
        return getContent().getString("detail_address");
    }
}
