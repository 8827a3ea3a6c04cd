// Plain stand-in for the Pili player's options, which no registry serves: the stand-in player decodes nothing, so it has no options to hold.
package com.pili.pldroid.player;

public class AVOptions {
}
