/*
 * Steps an ImageView's background through an array of drawable resources using Handler messages
 * whose what field is the frame index. Each handled message shows its frame and queues the next
 * one, so frames run one at a time on the Handler's thread. After the last frame it restarts from
 * 0 and fires onAnimationRepeat, or fires onAnimationEnd, depending on mIsRepeat. The listener is
 * optional and checked for null before every callback.
 */
package com.sylarix.androidframe.customView.loading;

import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.ImageView;

public class FrameAnimation {
	
	public interface AnimationListener {
		void onAnimationStart();
		
		void onAnimationEnd();
		
		void onAnimationRepeat();
	}

	private ImageView mImageView;  
    private int[] mFrameRess;  
    private int[] mDurations;  
    private int mDuration;  
    private int mLastFrame;  
	private AnimationListener mAnimationListener;  
  
    private boolean mIsRepeat; 
    private boolean mNext;  
    
    private int mDelay;  
    
    FrameHandler frameHandler;
  
    public FrameAnimation(ImageView imageView, int[] frameRess, int duration, boolean isRepeat) {  
        this.mImageView = imageView;  
        this.mFrameRess = frameRess;  
        this.mDuration = duration;  
        // Index where the handler chooses between repeating and ending; for five frames it is 4.
        this.mLastFrame = frameRess.length - 1;  
        this.mIsRepeat = isRepeat;  
        
        frameHandler = new FrameHandler();
    }  
  
    public void play() {  
        // The public play always turns repeating on, whatever the constructor was given.
        this.mIsRepeat = true;  
        play(0);  
    }  
  
    private void play(int frameIndex) {  
    	// Frame 0 is posted with no delay and every later frame after mDuration ms; with duration
    	// 100 and three frames they show at 0, 100 and 200 ms, and on repeat frame 0 is shown
    	// again at 200 ms.
    	frameHandler.sendEmptyMessageDelayed(frameIndex, frameIndex ==  0? 0 : mDuration);  
    }  
  
    public void stop() {  
        // With the flag cleared, the handler fires onAnimationEnd instead of restarting when it
        // next reaches the last frame.
        this.mIsRepeat = false;  
        frameHandler.removeCallbacks(null);  
    }  
  
    public void setAnimationListener(AnimationListener animationListener) {  
        this.mAnimationListener = animationListener;  
    }  
  
    private class FrameHandler extends Handler {  
        @Override  
        public void handleMessage(Message msg) {
        	Log.e("bbb", "handleMessage: " + msg.what);
        	if (msg.what == 0) {
        		if (mAnimationListener != null) {
        			mAnimationListener.onAnimationStart();  
        		}
        	}
        	
            mImageView.setBackgroundResource(mFrameRess[msg.what]);  
  
            if (msg.what == mLastFrame) {  
                if (mIsRepeat) {  
                	if (mAnimationListener != null) {
                		mAnimationListener.onAnimationRepeat();  
                	}
                    play(0);  
                } else {  
                	if (mAnimationListener != null) {
                		mAnimationListener.onAnimationEnd();
                	}
                }  
            } else {  
                play(msg.what + 1);  
            }  
        }  
    }  

}
