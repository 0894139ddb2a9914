/*
 * Collects playback option values in a fluent builder, turns them into an AVOptions map with
 * string keys, and applies that map to a PLVideoTextureView through setAVOptions. Each setter only
 * stores its argument and returns the same builder, so calls can be chained in any order. Nothing
 * is checked until build() runs; it reads every field once and decides for each key whether to
 * write it. The outer class also holds listener objects for info, completion, error, size and
 * buffering events.
 */
package com.dalrovex.pldroidplayer;

import com.pili.pldroid.player.AVOptions;
import com.pili.pldroid.player.PLOnBufferingUpdateListener;
import com.pili.pldroid.player.PLOnCompletionListener;
import com.pili.pldroid.player.PLOnErrorListener;
import com.pili.pldroid.player.PLOnInfoListener;
import com.pili.pldroid.player.PLOnVideoSizeChangedListener;
import com.pili.pldroid.player.widget.PLVideoTextureView;

public class AVOptionsUtils {


    /**
     * The AVOptions is built at call time, so later changes to the builder do not reach the view
     * unless this is called again; a null view or builder throws NullPointerException.
     */
    public static void setAVOptions(PLVideoTextureView videoView, AVOptionsUtils.Builder builder) {
        videoView.setAVOptions(builder.build());
    }

    /**
     * Holds one field per option, and fields left untouched keep the defaults below; null and -1
     * act as "not set" markers that build() skips.
     */
    public static class Builder {

        private String mDnsServer;

        private String[] mDomainList;

        private int mMediaCodec = 0;

        private int mLiveStreaming = 0;

        private int mFastOpen = 1;

        private int mOpenRetryTimes = 5;

        private int mLogLevel = 2;

        /**
         * Sent under the key "timeout"; the default is 10 * 1000 = 10000.
         */
        private int mPrepareTimeout = 10 * 1000;

        private int mCacheBufferDuration = 500;

        private int mMaxCacheBufferDuration = 2000;

        /**
         * Holds the value from setCacheDir; when it is null or empty, no cache key is written at
         * all, including cache-ext.
         */
        private String mCarcheDir;

        /**
         * For example, setCacheExt("flv") together with a cache directory sends cache-ext "flv",
         * while the same call without a directory sends nothing.
         */
        private String mSuffix = "mp4";

        private int mSeekMode = 0;

        /**
         * The array reference is stored as given, so the caller's changes to it before build() are
         * seen.
         */
        private byte[] mDrmKey;

        /**
         * -1 means unset and build() leaves prefer-format out, so any other value, including 0, is
         * sent.
         */
        private int mPreferFormat = -1;

        private int mVideoDataCallback = 0;

        private int mAudioDataCallback = 0;

        private int mVideoRenderExternal = 0;

        private int mAudioRenderExternal = 0;

        private int mStartPosition = -1;

        public Builder setDnsServer(String dnsServer) {
            mDnsServer = dnsServer;
            return this;
        }

        public Builder setDomainList(String[] domainList) {
            mDomainList = domainList;
            return this;
        }

        public Builder setMediaCodec(int mediaCodec) {
            mMediaCodec = mediaCodec;
            return this;
        }

        public Builder setLiveStreaming(int liveStreaming) {
            mLiveStreaming = liveStreaming;
            return this;
        }

        public Builder setFastOpen(int fastOpen) {
            mFastOpen = fastOpen;
            return this;
        }

        public Builder setOpenRetryTimes(int openRetryTimes) {
            mOpenRetryTimes = openRetryTimes;
            return this;
        }

        public Builder setLogLevel(int logLevel) {
            mLogLevel = logLevel;
            return this;
        }

        public Builder setPrepareTimeout(int prepareTimeout) {
            mPrepareTimeout = prepareTimeout;
            return this;
        }

        public Builder setCacheBufferDuration(int cacheBufferDuration) {
            mCacheBufferDuration = cacheBufferDuration;
            return this;
        }

        public Builder setMaxCacheBufferDuration(int maxCacheBufferDuration) {
            mMaxCacheBufferDuration = maxCacheBufferDuration;
            return this;
        }

        public Builder setCacheDir(String cacheDir) {
            mCarcheDir = cacheDir;
            return this;
        }

        public Builder setCacheExt(String cacheExt) {
            mSuffix = cacheExt;
            return this;
        }

        public Builder setSeekMode(int seekMode) {
            mSeekMode = seekMode;
            return this;
        }

        public Builder setDrmKey(byte[] drmKeyData) {
            mDrmKey = drmKeyData;
            return this;
        }

        public Builder setPreferFormat(int preferFormat) {
            mPreferFormat = preferFormat;
            return this;
        }

        public Builder setVideoDataCallback(int videoDataCallback) {
            mVideoDataCallback = videoDataCallback;
            return this;
        }

        public Builder setVideoRenderExternal(int videoRenderExternal) {
            mVideoRenderExternal = videoRenderExternal;
            return this;
        }

        public Builder setAudioDataCallback(int audioDataCallback) {
            mAudioDataCallback = audioDataCallback;
            return this;
        }

        public Builder setAudioRenderExternal(int audioRenderExternal) {
            mAudioRenderExternal = audioRenderExternal;
            return this;
        }

        public Builder setStartPosition(int startPosition) {
            mStartPosition = startPosition;
            return this;
        }

        /**
         * Creates a new AVOptions on each call, so one builder can produce several option sets.
         * The integer options that have plain defaults are always written; the other keys depend
         * on the guards below.
         */
        public AVOptions build() {
            AVOptions avOptions = new AVOptions();
            // Optional values are only passed on when they were set.
            if (mDnsServer != null) {
                avOptions.setString("dns-server", mDnsServer);
            }
            // An empty array is treated like null, so domain-list is left out.
            if (mDomainList != null && mDomainList.length > 0) {
                avOptions.setStringArray("domain-list", mDomainList);
            }

            avOptions.setInteger("mediacodec", mMediaCodec);

            avOptions.setInteger("live-streaming", mLiveStreaming);

            avOptions.setInteger("fast-open", mFastOpen);

            avOptions.setInteger("open-retry-times", mOpenRetryTimes);

            avOptions.setInteger("log-level", mLogLevel);

            avOptions.setInteger("timeout", mPrepareTimeout);

            avOptions.setInteger("cache-buffer-duration", mCacheBufferDuration);

            avOptions.setInteger("max-cache-buffer-duration", mMaxCacheBufferDuration);

            // The cache extension is only passed together with a cache directory, and only when it is not "mp4".
            if (mCarcheDir != null && !"".equals(mCarcheDir)) {
                avOptions.setString("cache-dir", mCarcheDir);

                if (mSuffix != null && !"mp4".equals(mSuffix)) {
                    avOptions.setString("cache-ext", mSuffix);
                }
            }
            avOptions.setInteger("accurate-seek", mSeekMode);

            // A zero-length key is skipped just like a null one.
            if (null != mDrmKey && mDrmKey.length > 0) {
                avOptions.setByteArray("drm-key", mDrmKey);
            }

            if (mPreferFormat != -1) {
                avOptions.setInteger("prefer-format", mPreferFormat);
            }

            avOptions.setInteger("video-data-callback", mVideoDataCallback);

            // External rendering only applies when the matching data callback is enabled.
            if (mVideoDataCallback == 1) {
                // For example, setVideoRenderExternal(1) with the callback left at 0 sends nothing
                // for this key, and a callback value of 2 leaves it out as well, because only
                // exactly 1 passes.
                avOptions.setInteger("video-render-external", mVideoRenderExternal);
            }

            avOptions.setInteger("audio-data-callback", mAudioDataCallback);

            // Uses the same rule as the video branch: audio-render-external is written only when
            // the audio callback is exactly 1.
            if (mAudioDataCallback == 1) {
                avOptions.setInteger("audio-render-external", mAudioRenderExternal);
            }

            // Any value other than -1 is passed on unchanged, including other negative numbers.
            if (mStartPosition != -1) {
                avOptions.setInteger("start-position", mStartPosition);
            }

            return avOptions;
        }
    }

    /**
     * The info, completion, size and buffering listeners ignore their arguments and return
     * nothing, so the events they receive change no state here.
     */
    private PLOnInfoListener mOnInfoListener = new PLOnInfoListener() {
        @Override
        public void onInfo(int what, int extra) {
        }
    };

    private PLOnCompletionListener mOnCompletionListener = new PLOnCompletionListener() {
        @Override
        public void onCompletion() {
            //播放结束回调
        }
    };

    /**
     * The result depends only on whether the code equals -3; the code is not stored or logged.
     */
    private PLOnErrorListener mOnErrorListener = new PLOnErrorListener() {
        @Override
        public boolean onError(int errorCode) {
            // Every error except code -3 is reported as handled.
            return errorCode != -3;
        }
    };

    private PLOnVideoSizeChangedListener mOnVideoSizeChangedListener = new PLOnVideoSizeChangedListener() {
        @Override
        public void onVideoSizeChanged(int width, int height) {
            //视频宽高变化回调
        }
    };

    private PLOnBufferingUpdateListener mOnBufferingUpdateListener = new PLOnBufferingUpdateListener() {
        @Override
        public void onBufferingUpdate(int precent) {
        }
    };
}
