// Stand-in for the Pili player's error listener (the player is served by no registry); returns true when the error was handled.
package com.pili.pldroid.player;

public interface PLOnErrorListener {
    boolean onError(int errorCode);
}
