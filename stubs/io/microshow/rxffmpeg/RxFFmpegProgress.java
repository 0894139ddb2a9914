// Stand-in for RxFFmpeg's RxFFmpegProgress: one progress report of a running command.
package io.microshow.rxffmpeg;

public class RxFFmpegProgress {

    /** Percent done. */
    public final int progress;
    /** Time reached in the output, in microseconds. */
    public final long progressTime;

    public RxFFmpegProgress(int progress, long progressTime) {
        this.progress = progress;
        this.progressTime = progressTime;
    }
}
