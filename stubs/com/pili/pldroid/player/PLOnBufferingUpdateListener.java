// Stand-in for PLDroid Player's PLOnBufferingUpdateListener.
package com.pili.pldroid.player;

public interface PLOnBufferingUpdateListener {
    void onBufferingUpdate(int percent);
}
