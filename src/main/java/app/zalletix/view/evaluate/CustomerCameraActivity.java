/*
 * Runs a portrait camera screen on a SurfaceView: the surface callbacks open the camera, set JPEG
 * output and start a preview, and the camera is released when the surface is destroyed. Pressing
 * capture focuses and, if focus succeeds, takes a picture; the JPEG callback rotates it 90
 * degrees, writes it to filePath, scales it to 800 pixels wide and shows it. The cancel label
 * switches between retake and leave, and done hands the shown bitmap to Bimp.bmpCamera when the
 * intent asked for that. The shared flags isClicked, isCamera and isFirast decide which step each
 * click takes.
 */
package app.zalletix.view.evaluate;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.graphics.Matrix;
import android.hardware.Camera;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import app.zalletix.R;
import app.zalletix.utils.Bimp;

import com.sylarix.androidframe.common.image.ImageDetailHandler;
import com.sylarix.androidframe.common.image.ImageOperator;
import com.sylarix.androidframe.common.safe.FastClickAvoider;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 客户自定义Camera
 *
 */
public class CustomerCameraActivity extends Activity implements SurfaceHolder.Callback, Camera.AutoFocusCallback, View.OnClickListener {

	private static final String TAG = "CustomerCameraActivity";
	/**
	 * Fixed output path; each capture overwrites the same file.
	 */
	String filePath = "/sdcard/Pictures.jpg";
	Camera myCamera;
	SurfaceView mySurfaceView;
	SurfaceHolder holder;

	Context mContext;

	public final static int SUCSSER = 8;
	boolean isClicked = false;
	Button capture;
	ImageView editPic;
	private FastClickAvoider fastClickAvoider = new FastClickAvoider();

	View.OnClickListener editOnClickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {

		}
	};


	/**
	 * Shows the spinning loading image while startCamera either focuses and shoots or restarts the
	 * preview.
	 */
	View.OnClickListener takePicture = new View.OnClickListener() {

		@Override
		public void onClick(View v) {

			editPic.setImageResource(R.drawable.loading_bg);
			editPic.startAnimation(operatingAnim);
			startCamera();
		}
	};

	Camera.PictureCallback jpeg = new Camera.PictureCallback() {

		@Override
		public void onPictureTaken(byte[] data, Camera camera) {
			// The label switches to "重拍" before saving, so onClick treats the next cancel tap as a
			// retake even if saving throws.
			canceTv.setText("重拍");
			try {

				Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
				File file = new File(filePath);
				BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(file));
				Matrix matrix = new Matrix();
				// This 90 degree rotation matches the display orientation set in surfaceChanged.
				matrix.postRotate((float) 90.0);
				Bitmap rotatedBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix,

						true);
				rotatedBitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
				bos.flush();
				bos.close();

				// Reads the orientation tag of the file just written; a positive angle rotates the
				// scaled bitmap further.
				int digree = ImageDetailHandler.readPictureDegree(filePath);

				icon = changeBitmapToDrawable(rotatedBitmap);
				if (digree > 0){
					icon = ImageOperator.rotateBitmap(icon, digree);
				}
				// Done only becomes usable once a photo has been decoded and saved.
				doneTv.setClickable(true);
				isCamera = true;
				isFirast = true;
				editPic.setImageBitmap(icon);
				if(operatingAnim!=null){
					operatingAnim.cancel();
				}
			} catch (Exception e) {
				// Any failure in decoding, writing or rotating ends here: the spinner stops, the
				// preview image clears and a toast is shown, while done keeps its previous state.
				e.printStackTrace();
				if(operatingAnim!=null){
					operatingAnim.cancel();
				}
				editPic.setImageBitmap(null);
				Toast.makeText(mContext, "照片保存失败", Toast.LENGTH_SHORT).show();
			}
		}
	};

	private TextView canceTv;
	private TextView doneTv;
	private String state;
	private Bitmap icon;
	private boolean isCamera;
	private Animation operatingAnim; // 动画对象
	private boolean isFirast = true;


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// 竖屏
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
		setContentView(R.layout.activity_customer_camera);
		// The value "addbyCamera" later decides whether done adds the bitmap to Bimp.bmpCamera.
		state = getIntent().getStringExtra("AddbyCamera");
		operatingAnim = AnimationUtils.loadAnimation(this, R.anim.rotate_dialog);
		LinearInterpolator lin = new LinearInterpolator();  
		operatingAnim.setInterpolator(lin);
		mySurfaceView = (SurfaceView) findViewById(R.id.surfaceView1);
		canceTv= (TextView) findViewById(R.id.cancel_tv);
		canceTv.setOnClickListener(this);
		
		doneTv= (TextView)findViewById(R.id.done_tv);
		doneTv.setClickable(false);
		doneTv.setOnClickListener(this);
		holder = mySurfaceView.getHolder();
		holder.addCallback(this);
		mContext = this;
		holder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
		capture = (Button) findViewById(R.id.capture);
		editPic= (ImageView) findViewById(R.id.editPic);
		capture.setOnClickListener(takePicture);
		editPic.setOnClickListener(editOnClickListener);
		
	}

	/**
	 * 相机参数的初始化设置
	 */
	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
		// surfaceChanged can arrive after surfaceCreated failed to open the camera; in that case
		// nothing is configured.
		if (myCamera == null) {
			return;
		}
		Camera.Parameters parameters = myCamera.getParameters();
		parameters.setPictureFormat(ImageFormat.JPEG);// 设置照片的输出格式
		myCamera.setParameters(parameters);
		myCamera.setDisplayOrientation(90);
		myCamera.startPreview();// 开始预览

	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		// Opens the camera only when none is held; if opening throws or returns null, the activity
		// shows a toast and closes.
		if (myCamera == null) {
			try {
				myCamera = Camera.open();
			} catch (RuntimeException e) {
				e.printStackTrace();
			}
			if (myCamera == null) {
				Toast.makeText(this, "无法打开相机", Toast.LENGTH_SHORT).show();
				finish();
				return;
			}
			try {
				myCamera.setPreviewDisplay(holder);
			} catch (IOException e) {
				e.printStackTrace();
			}
		}

	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		// Stops the preview and releases the camera; a later surfaceCreated opens it again.
		setDone();
	}

	/** 启动相机 */
	private void startCamera() {
		// The first tap focuses and shoots, and the next tap restarts the preview for a new photo,
		// so isClicked toggles on each call.
		if (!isClicked) {
			myCamera.autoFocus(this);// 自动聚焦
			isClicked = true;

		} else {
			if (myCamera != null) {
				myCamera.startPreview();
				isClicked = false;
			}

		}

	}

	/**
	 * 聚焦
	 **/
	@Override
	public void onAutoFocus(boolean success, Camera camera) {
		// A failed focus takes no picture and leaves isClicked true, so the next capture tap only
		// restarts the preview.
		if (success) {
			Camera.Parameters parameters = myCamera.getParameters();
			parameters.setPictureFormat(ImageFormat.JPEG);// 设置拍出来的照片格式
			myCamera.setParameters(parameters);
			myCamera.takePicture(null, null, jpeg);// 拍照
		}

	}

	/**
	 * 格式化照片大小（缩放）
	 */
	public Bitmap changeBitmapToDrawable(Bitmap stream) {
		// Scales both axes by the same factor so the width becomes 800 and the aspect ratio is
		// kept; e.g. 1200x1600 gives a factor of about 0.667 and roughly 800x1067.
		int h = stream.getHeight();
		int w = stream.getWidth();
		int newWidth = 800;
		float scaleWidth = ((float) newWidth) / w;
		Matrix matrix = new Matrix();
		matrix.postScale(scaleWidth, scaleWidth);
		Bitmap newBitmap = Bitmap.createBitmap(stream, 0, 0, w, h, matrix, true);
		return newBitmap;
	}


	/**
	 * 停止预览并释放相机
	 */
	private void setDone() {
		if (myCamera == null) {
			return;
		}
		myCamera.stopPreview();
		myCamera.release();
		myCamera = null;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only a back press without key repeat finishes the screen; held-down repeats do nothing
		// here.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			finish();
		} 
		return false;
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.cancel_tv:
			// The label text decides the mode: after a photo it reads "重拍", and tapping it clears
			// the photo, resets the label and forces isClicked true so startCamera restarts the
			// preview instead of shooting.
			if("重拍".equals(canceTv.getText())){
				canceTv.setText("取消");
				isCamera = false;
				editPic.setImageBitmap(null);
				isClicked = true;
				startCamera();
				
			}else{
				
				finish();
			}
			break;
		case R.id.done_tv:
			
			// Done finishes only when a photo exists, it came from this camera and isFirast is
			// still true; otherwise the tap just clears isFirast, and the next capture sets it
			// back to true.
			if (icon != null) {
				if (isCamera&&isFirast) {
					if("addbyCamera".equals(state)){
						Bimp.bmpCamera.add(icon);
					}
					finish();
				}else{
					isFirast = false;
				}
				
			}
			break;
		}
	}

}
