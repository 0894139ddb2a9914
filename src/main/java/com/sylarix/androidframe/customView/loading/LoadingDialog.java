/*
 * Builds a transparent, cancelable loading dialog from R.layout.loading_dialog that holds a
 * SurfaceViewAnimation frame animation, an image and a text label. The constructor sets the
 * animation's source, frame gap and translucent surface, then adds a stop listener that dismisses
 * the dialog. setLoadingText changes the label.
 */
package com.sylarix.androidframe.customView.loading;

import android.app.Dialog;
import android.content.Context;
import android.graphics.PixelFormat;
import android.view.SurfaceHolder;
import android.widget.ImageView;
import android.widget.TextView;

import com.sylarix.androidframe.R;

public class LoadingDialog extends Dialog implements PictureInterface {
	private ImageView loadingIv;//旋转动画图片
	private TextView loadingTv;

	SurfaceViewAnimation mSva;  // 动画效果

	public LoadingDialog(Context context) {
		super(context, R.style.Translucent_NoTitle);
		this.getWindow().setBackgroundDrawableResource(
				android.R.color.transparent);
		this.setContentView(R.layout.loading_dialog);
		this.setCancelable(true);
		this.setCanceledOnTouchOutside(false);// 点击空白区域不会消失

		mSva = (SurfaceViewAnimation) findViewById(R.id.sv_main);
		//旋转动画图片
		loadingIv = (ImageView) findViewById(R.id.img_loadingdialog);
		//加载提示文字
		loadingTv = (TextView) findViewById(R.id.tv_loading_dialog);

		// Hands srcId to the surface animation before its timing and listeners are set.
		mSva.setBitmapResoursID(srcId);

		mSva.setOnFrameFinisedListener(new SurfaceViewAnimation.OnFrameFinishedListener() {

			@Override
			public void onStart() {
				
			}
			
			@Override
			public void onStop() {

			}
		});

		mSva.setGapTime(57);  // 这里设置延迟(动画播放的速度)

		// Places the surface as a media overlay and, with the translucent format below, lets
		// transparent parts of each frame show the dialog behind.
		mSva.setZOrderMediaOverlay(true);
		SurfaceHolder mHolder = mSva.getHolder();
		mHolder.setFormat(PixelFormat.TRANSLUCENT);
		
		// This listener closes the dialog as soon as the animation reports onStop.
		mSva.setOnFrameFinisedListener(new SurfaceViewAnimation.OnFrameFinishedListener() {
			
			@Override
			public void onStop() {
				dismiss();
			}

			@Override
			public void onStart() {
				
			}
		});
	}

	/**
	 * 设置提示文本
	 */
	public void setLoadingText(String text) {
		loadingTv.setText(text);
	}

	@Override
	public void show() {

	}


	public void dialogDismiss() {

	}

}
