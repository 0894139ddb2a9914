// Stand-in for PLDroid Player's PlayerState: where a player is in its life.
package com.pili.pldroid.player;

public enum PlayerState {
    IDLE, PREPARING, PREPARED, PLAYING, PAUSED, COMPLETED, ERROR, DESTROYED
}
