// Stand-in for RxFFmpeg's RxFFmpegInvoke: no FFmpeg library is behind it, so every command fails
// at once with the error "FFmpeg is not available".
package io.microshow.rxffmpeg;

import rx.Observable;

public class RxFFmpegInvoke {

    private static final RxFFmpegInvoke INSTANCE = new RxFFmpegInvoke();

    private RxFFmpegInvoke() {
    }

    public static RxFFmpegInvoke getInstance() {
        return INSTANCE;
    }

    public Observable<RxFFmpegProgress> runCommandRxJava(String[] command) {
        return Observable.error(new UnsupportedOperationException("FFmpeg is not available"));
    }
}
