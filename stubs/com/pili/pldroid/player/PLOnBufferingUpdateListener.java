// Stand-in for the Pili player's buffering progress listener (the player is served by no registry); the stand-in player never calls it.
package com.pili.pldroid.player;

public interface PLOnBufferingUpdateListener {
    void onBufferingUpdate(int percent);
}
