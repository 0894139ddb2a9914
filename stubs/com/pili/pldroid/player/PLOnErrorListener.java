// Stand-in for PLDroid Player's PLOnErrorListener, with the error codes the app reads.
package com.pili.pldroid.player;

public interface PLOnErrorListener {

    int ERROR_CODE_OPEN_FAILED = -2;
    int ERROR_CODE_IO_ERROR = -3;
    int ERROR_CODE_SEEK_FAILED = -4;

    /** True when the error was handled. */
    boolean onError(int errorCode);
}
