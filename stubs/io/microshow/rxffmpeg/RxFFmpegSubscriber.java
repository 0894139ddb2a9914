// Stand-in for RxFFmpeg's RxFFmpegSubscriber: hears a command's progress, end, cancel or error
// (as an RxJava 1 Subscriber of RxFFmpegInvoke.runCommandRxJava).
package io.microshow.rxffmpeg;

import rx.Subscriber;

public abstract class RxFFmpegSubscriber extends Subscriber<RxFFmpegProgress> {

    public abstract void onFinish();

    public abstract void onProgress(int progress, long progressTime);

    public abstract void onCancel();

    public abstract void onError(String message);

    @Override
    public void onNext(RxFFmpegProgress progress) {
        onProgress(progress.progress, progress.progressTime);
    }

    @Override
    public void onCompleted() {
        onFinish();
    }

    @Override
    public void onError(Throwable e) {
        onError(e.getMessage());
    }
}
