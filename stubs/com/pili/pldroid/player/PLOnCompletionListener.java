// Stand-in for the Pili player's end of playback listener (the player is served by no registry); the stand-in player never calls it.
package com.pili.pldroid.player;

public interface PLOnCompletionListener {
    void onCompletion();
}
