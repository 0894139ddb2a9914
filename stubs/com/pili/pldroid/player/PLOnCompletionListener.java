// Stand-in for PLDroid Player's PLOnCompletionListener.
package com.pili.pldroid.player;

public interface PLOnCompletionListener {
    void onCompletion();
}
