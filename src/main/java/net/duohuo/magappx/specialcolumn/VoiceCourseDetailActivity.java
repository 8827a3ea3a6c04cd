/*
 * Keeps the article screen and its WebView text, and adds a MediaPlayer created the first time the
 * content may be heard. The navigation action appears only after the player has prepared, and then
 * toggles play and pause.
 */
package net.duohuo.magappx.specialcolumn;

import android.media.MediaPlayer;
import android.view.View;

import com.alibaba.fastjson.JSONObject;

import net.duohuo.core.annotation.SchemeName;
import net.duohuo.core.util.SafeJsonUtil;

/**
 * An audio of a paid column: the article screen, with the audio ("audio_url") played and paused
 * from the navigation bar once it may be heard.
 */
@SchemeName("columnAudioView")
public class VoiceCourseDetailActivity extends TextCourseDetailActivity {

    MediaPlayer player;

    @Override
    void showContent(JSONObject content, boolean canView) {
        super.showContent(content, canView);
        // Content loads again after a purchase, so a locked load creates no player and a later
        // load keeps the existing one.
        if (!canView || player != null) {
            return;
        }
        player = new MediaPlayer();
        player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mediaPlayer) {
                getNavigator().setActionText("播放", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (player.isPlaying()) {
                            player.pause();
                        } else {
                            player.start();
                        }
                        // The label follows the state after the toggle: 暂停 while playing, 播放 when
                        // paused.
                        getNavigator().setActionText(player.isPlaying() ? "暂停" : "播放");
                    }
                });
            }
        });
        try {
            player.setDataSource(SafeJsonUtil.getString(content, "audio_url"));
            player.prepareAsync();
        } catch (Exception e) {
            // When setDataSource or prepareAsync throws, no preparation completes, so no play
            // action appears.
            showToast("音频加载失败");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (player != null) {
            player.release();
        }
    }
}
