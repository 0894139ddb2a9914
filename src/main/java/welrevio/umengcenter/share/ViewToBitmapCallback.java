package welrevio.umengcenter.share;

/**
 * 分享前把页面转成图片：分享中心先调 onStart，再设置结束回调；实现类转完图片后调
 * {@link #notifyEnd(boolean, String)}。即使 onStart 里同步转完（结束回调尚未设置），
 * 结果也会在设置回调时补发。每个结果只交付一次。
 */
public abstract class ViewToBitmapCallback {

    /**
     * Receives the result of one page-to-image conversion.
     */
    public interface ViewToBitmapEndCallback {
        /**
         * @param isSuccess 是否转换成功
         * @param image     生成的图片（本地路径或网址）
         */
        void onEnd(boolean isSuccess, String image);
    }

    /**
     * Set by setViewToBitmapEndCallback and cleared by notifyEnd before it is called, so each
     * callback gets at most one result.
     */
    private ViewToBitmapEndCallback mEndCallback;
    /**
     * These three fields keep a result that arrived before any callback was set.
     */
    private boolean mHasPendingResult;
    private boolean mPendingSuccess;
    private String mPendingImage;

    /**
     * 开始为指定平台生成图片
     */
    public abstract void onStart(Platform platform);

    public void setViewToBitmapEndCallback(ViewToBitmapEndCallback endCallback) {
        // A stored result is delivered at once. The callback is not kept, so a later notifyEnd
        // will store its result again.
        if (mHasPendingResult) {
            mHasPendingResult = false;
            String image = mPendingImage;
            mPendingImage = null;
            // A null callback here drops the stored result.
            if (endCallback != null) {
                endCallback.onEnd(mPendingSuccess, image);
            }
            return;
        }
        mEndCallback = endCallback;
    }

    /**
     * 图片生成结束时由实现类调用
     */
    protected final void notifyEnd(boolean isSuccess, String image) {
        ViewToBitmapEndCallback endCallback = mEndCallback;
        if (endCallback != null) {
            // Cleared before the call, so if onEnd calls notifyEnd again, that result is stored
            // instead of reaching the same callback twice.
            mEndCallback = null;
            endCallback.onEnd(isSuccess, image);
        } else {
            // If two results come before any callback is set, only the last one is kept.
            mHasPendingResult = true;
            mPendingSuccess = isSuccess;
            mPendingImage = image;
        }
    }
}
