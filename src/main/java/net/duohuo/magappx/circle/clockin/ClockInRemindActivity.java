/*
 * Edits one circle's reminder time with a 24-hour picker. The starting time is the "remindtime"
 * extra, or else the cached value under "clockInRemind" plus circleId. Save writes the picked time
 * back under that key, fires "clockInRemind" with the circle id and time, and closes the screen.
 */
package net.duohuo.magappx.circle.clockin;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TimePicker;

import butterknife.BindView;

import net.duohuo.core.annotation.Extra;
import net.duohuo.core.annotation.SchemeName;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.magapp.R;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.util.CacheUtils;

/**
 * Sets the daily check-in reminder time ("HH:mm") of a circle; it is kept on the device and the
 * check-in list is told ("clockInRemind").
 */
@SchemeName("clockInRemind")
public class ClockInRemindActivity extends MagBaseActivity {
    @Extra
    String circleId;
    @Extra
    String remindtime;
    @BindView(R.id.time)
    TimePicker timePicker;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.clock_in_remind_activity);
        setTitle("打卡提醒");
        timePicker.setIs24HourView(true);
        String time = TextUtils.isEmpty(remindtime) ? CacheUtils.getString(this, "clockInRemind" + circleId) : remindtime;
        // Only a value containing a colon is split into hour and minute; otherwise the picker
        // keeps its own current time.
        if (!TextUtils.isEmpty(time) && time.contains(":")) {
            timePicker.setCurrentHour(Integer.parseInt(time.split(":")[0]));
            timePicker.setCurrentMinute(Integer.parseInt(time.split(":")[1]));
        }
        getNavigator().setActionText("保存", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The time is zero-padded; for example, hour 7 and minute 5 give "07:05", the same
                // form that is read back above.
                String time = String.format("%02d:%02d", timePicker.getCurrentHour(), timePicker.getCurrentMinute());
                CacheUtils.putString(ClockInRemindActivity.this, "clockInRemind" + circleId, time);
                Ioc.get(EventBus.class).fireEvent("clockInRemind", circleId, time);
                finish();
            }
        });
    }
}
