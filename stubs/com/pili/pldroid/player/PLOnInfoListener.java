// Stand-in for the Pili player's info listener (the player is served by no registry); the stand-in player never calls it.
package com.pili.pldroid.player;

public interface PLOnInfoListener {
    /** The first video frame has been drawn. */
    int MEDIA_INFO_VIDEO_RENDERING_START = 3;

    void onInfo(int what, int extra);
}
