// Stand-in for the Pili player's prepared listener (the player is served by no registry); the stand-in player never calls it.
package com.pili.pldroid.player;

public interface PLOnPreparedListener {
    void onPrepared(int preparedTime);
}
