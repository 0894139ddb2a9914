/*
 * Shows a swipeable full-screen gallery of pictures and lets the user save the picture on the
 * visible page. newInstance puts the list and start index into the arguments, onViewCreated reads
 * them back, and lazyLoadData builds one zoomable page per item; onPageSelected then keeps
 * mPosition, mPhotoUrl and the counter in step with the visible page. Saving starts from the
 * settings icon or a long press, passes a storage permission request and a confirm dialog, then
 * runs DownloadNetworkerImageTask, which fetches the bitmap off the main thread, writes a JPEG and
 * signals mHandler to show and hide a loading dialog.
 */
package app.zalletix.view.video;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import app.zalletix.R;
import app.zalletix.base.LdyBaseFragment;

import butterknife.BindView;

import com.sylarix.androidframe.Component.imageLoader.WelreVioImageLoader;
import com.sylarix.androidframe.Component.pictureSaver.HackyViewPager;
import com.sylarix.androidframe.Component.pictureSaver.PhotosPagerAdapter;
import com.sylarix.androidframe.Component.pictureSaver.ShopGuideSaveDialog;
import com.sylarix.androidframe.common.javabean.BaseModel;
import com.sylarix.androidframe.common.text.StringUtils;
import com.sylarix.androidframe.common.toast.ToastUtil;
import com.sylarix.androidframe.customView.loading.LoadingDialog;
import com.sylarix.androidframe.permission.PermissionGroup;
import com.sylarix.androidframe.permission.U1CityPermission;
import com.sylarix.androidframe.permission.base.OnPermissionListener;
import com.sylarix.module.common.Debug;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;

import uk.co.senab.photoview.PhotoView;

/**
 * Acts as its own click, page-change and save-dialog listener, so the settings icon, paging and
 * the dialog's confirm all work from the same mPhotoUrl.
 */
public class ViImageFragment extends LdyBaseFragment implements View.OnClickListener, ViewPager.OnPageChangeListener, ShopGuideSaveDialog.DialogShopGuideSave {
    private static final String TAG = "ViImageFragment";
    @BindView(R.id.container)
    RelativeLayout mContainer;
    @BindView(R.id.viewpager)
    HackyViewPager mViewpager;
    @BindView(R.id.photos_settings_iv)
    ImageView mPhotosSettingsIv;
    @BindView(R.id.tv_num)
    TextView mTvNum;
    @BindView(R.id.photo_relativeLayout)
    RelativeLayout mPhotoRelativeLayout;


    private LayoutInflater inflater;
    /**
     * Holds one inflated page per data item, in data order; onPageSelected indexes it with the
     * pager position, so its size must match datas.
     */
    private ArrayList<View> views = new ArrayList<View>();
    private ArrayList<BaseModel> datas;

    /**
     * Index of the visible page: it starts from the argument and onPageSelected updates it.
     */
    private int mPosition = 0;

    /**
     * URL of the visible page's picture, which both save paths download.
     */
    private String mPhotoUrl;
    /**
     * Created on the first settings click and reused after that.
     */
    private ShopGuideSaveDialog mPhotoDialog;

    /**
     * The list and start index travel in the arguments Bundle so they survive re-creation of the
     * fragment; onViewCreated reads them back under the same keys.
     */
    public static ViImageFragment newInstance(ArrayList<BaseModel> datas, int position) {
        final ViImageFragment manager = new ViImageFragment();

        // 把参数传过来
        Bundle args = new Bundle();
        args.putInt("position", position);
        args.putSerializable("datas", datas);

        manager.setArguments(args);
        return manager;
    }

    @Override
    protected int setLayoutResId() {
        return R.layout.fragment_vi_image;
    }

    @Override
    protected void onViewCreated() {
        // Cleared so a re-created view does not keep pages from an earlier layout.
        views.clear();
        inflater = LayoutInflater.from(mContext);
        // The icon's visibility is only set here, so setSaveButton has to be called before the
        // view is created.
        if (mShowSaveBtton) {
            mPhotosSettingsIv.setVisibility(View.VISIBLE);
        } else {
            mPhotosSettingsIv.setVisibility(View.GONE);
        }
        // Falls back to page 0 when no position was passed.
        mPosition = getArguments().getInt("position", 0);
        datas = (ArrayList<BaseModel>) getArguments().getSerializable("datas");


    }

    @Override
    protected void lazyLoadData() {

        // Without data no pages or listeners are set, and the pager stays empty.
        if (datas == null) {
            return;
        }

        mPhotosSettingsIv.setOnClickListener(this);

        // Tapping the background closes the screen.
        mContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The loop counts from 1, so each item is read at i - 1; three items give indices 0, 1 and
        // 2.
        for (int i = 1; i <= datas.size(); i++) {
            View itemView = inflater.inflate(R.layout.guide_item, null);
            PhotoView imageView = itemView.findViewById(R.id.icon);
            String url = datas.get(i - 1).getPicUrl();
            // A long press passes mPhotoUrl, the visible page's URL, through the permission
            // request; returning false lets the press propagate.
            imageView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    setSaveDialog(mPhotoUrl);
                    return false;
                }
            });
            WelreVioImageLoader.getInstance().loadImage(url, R.drawable.list_loading_goods2, imageView);
            views.add(itemView);
        }

        // Keeps up to three pages on each side of the current one alive, so nearby pictures stay
        // loaded.
        mViewpager.setOffscreenPageLimit(3);
        mViewpager.setPageMargin(10);

        PhotosPagerAdapter pagerAdapter = new PhotosPagerAdapter(mViewpager, views);

        mViewpager.setAdapter(pagerAdapter);
        mViewpager.setOnPageChangeListener(this);
        //选中传入位置的图片
        mViewpager.setCurrentItem(mPosition);
        // Also set here because setCurrentItem does not call onPageSelected when the pager is
        // already at that position, for example position 0; mPosition must be a valid index or get
        // throws.
        mPhotoUrl = datas.get(mPosition).getPicUrl();
        // The counter is 1-based: position 2 of 5 items shows "3/5".
        mTvNum.setText(mPosition + 1 + "/" + datas.size());
    }

    /**
     * The settings icon is shown by default.
     */
    private boolean mShowSaveBtton = true;

    public void setSaveButton(boolean showSaveButton) {
        mShowSaveBtton = showSaveButton;
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    @Override
    public void onPageSelected(int position) {
        mPosition = position;
        mPhotoUrl = datas.get(position).getPicUrl();
        mTvNum.setText(position + 1 + "/" + datas.size());
        // Turning zoom off and back on resets the PhotoView's scale, so a page shows unzoomed when
        // it is selected.
        PhotoView imageView = (PhotoView) views.get(position).findViewById(R.id.icon);
        imageView.setZoomable(false);
        imageView.setZoomable(true);
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            // The dialog calls back into settings on this fragment.
            case R.id.photos_settings_iv:
                if (mPhotoDialog == null) {
                    mPhotoDialog = new ShopGuideSaveDialog((Activity) mContext, "photo");
                }
                mPhotoDialog.setShopGuideSaveDialog(this).show();
                break;
        }
    }

    /**
     * 保存图片
     */
    public void setSaveDialog(final String url) {
        // Storage permission comes first; on denial nothing happens and no dialog appears.
        new U1CityPermission.Builder(mContext)
                .setListener(new OnPermissionListener() {
                    @Override
                    public void onPermissionSuccessful() {
                        dealSetSaveDialog(url);
                    }

                    @Override
                    public void onPermissionFailure() {

                    }
                })
                .build()
                .request(PermissionGroup.STORAGE);
    }

    /**
     * Shows a new dialog whose confirm downloads the given url, skipping an empty one, and then
     * dismisses itself in both cases.
     */
    public void dealSetSaveDialog(final String url) {
        final ShopGuideSaveDialog shopGuideSaveDialog = new ShopGuideSaveDialog((Activity) mContext, "photo");
        shopGuideSaveDialog.setShopGuideSaveDialog(new ShopGuideSaveDialog.DialogShopGuideSave() {
            @Override
            public void settings(ShopGuideSaveDialog shopGuideSaveDialog, String type) {
                if (!StringUtils.isEmpty(url)) {
                    new DownloadNetworkerImageTask().execute(url);
                }
                shopGuideSaveDialog.dismiss();
            }
        }).show();
    }


    /**
     * Confirm callback from the settings-icon dialog; the download starts only after storage
     * permission is granted, and on denial the dialog stays open.
     */
    @Override
    public void settings(final ShopGuideSaveDialog shopGuideSaveDialog, final String type) {
        new U1CityPermission.Builder(mContext)
                .setListener(new OnPermissionListener() {
                    @Override
                    public void onPermissionSuccessful() {
                        dealSettings(shopGuideSaveDialog, type);
                    }

                    @Override
                    public void onPermissionFailure() {

                    }
                })
                .build()
                .request(PermissionGroup.STORAGE);
    }

    private void dealSettings(ShopGuideSaveDialog shopGuideSaveDialog, String type) {

        if ("photo".equals(type)) {
            if (!StringUtils.isEmpty(mPhotoUrl)) {
                new DownloadNetworkerImageTask().execute(mPhotoUrl);
            }
        } else if (!StringUtils.isEmpty(mPhotoUrl)) {
            new DownloadNetworkerImageTask().execute(mPhotoUrl);
        }
        // Dismissed right after the task is started; the download itself runs on a background
        // thread.
        shopGuideSaveDialog.dismiss();
    }

    /**
     * Created along with the fragment on the main thread, so messages sent from the background
     * task are handled there. arg1 0 creates and shows a loading dialog, and arg1 1 dismisses it;
     * because the dialog is kept in this handler's field, a 1 has to follow a 0.
     */
    Handler mHandler = new Handler() {
        private LoadingDialog dialog;

        @Override
        public void handleMessage(Message message) {
            switch (message.arg1) {
                case 0:
                    Debug.e(TAG, "----------------handler-------1------------->" + message.arg1);
                    dialog = new LoadingDialog(mContext);
                    dialog.show();
                    break;
                case 1:
                    dialog.dialogDismiss();
                    Debug.e(TAG, "----------------handler-------2------------->" + message.arg1);
                    break;
            }
        }
    };

    /**
     * doInBackground downloads and saves one URL; onPostExecute runs on the main thread to hide
     * the loading dialog and show the toast.
     */
    private class DownloadNetworkerImageTask extends AsyncTask<String, Void, Bitmap> {
        @Override
        protected Bitmap doInBackground(String... urls) {
            // The loading dialog is shown through mHandler because this method runs off the main
            // thread.
            Message message = mHandler.obtainMessage();
            message.arg1 = 0;
            mHandler.sendMessage(message);

            Debug.e(TAG, "save-urls>" + urls[0]);
            Bitmap bitmap = loadImageFromNetwork(urls[0]);
            Debug.e(TAG, "save-scusse>" + bitmap);
            // A failed download yields null, so saving is skipped and no toast appears.
            if (bitmap != null) {
                saveImageToGallery(mContext, bitmap);
            }
            return bitmap;
        }

        /*保存文件到指定路径*/
        private void saveImageToGallery(Context context, Bitmap bitmap) {
            // Files go into a fixed subfolder of the external storage root, which is created if it
            // is missing.
            File appDir = new File(Environment.getExternalStorageDirectory(), "Boohee");
            if (!appDir.exists()) {
                appDir.mkdir();
            }
            // The file is named from the current time in milliseconds plus ".jpg".
            String fileName = System.currentTimeMillis() + ".jpg";
            File file = new File(appDir, fileName);
            boolean saved = false;
            try {
                FileOutputStream fos = new FileOutputStream(file);
                // Quality 100 is the highest JPEG quality.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                fos.flush();
                fos.close();
                saved = true;
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
            Debug.e(TAG, "------>" + context.getContentResolver() + ";file.getAbsolutePath()=" + file.getAbsolutePath() + ";fileName=" + fileName);
            //把文件插入到系统图库
            if (!saved) {
                MediaStore.Images.Media.insertImage(context.getContentResolver(), bitmap, "title", "description");
            }
            //保存图片后发送广播通知更新数据库
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + file)));
        }

        @Override
        protected void onPostExecute(Bitmap result) {
            // Sent before the null check, so the loading dialog is dismissed even when the
            // download failed.
            Message message = mHandler.obtainMessage();
            message.arg1 = 1;
            mHandler.sendMessage(message);
            Debug.e(TAG, "----------------save-urls-------1------result------->" + result);
            if (result != null) {
                Debug.e(TAG, "----------------save-urls-------2------result------->" + result);
                ToastUtil.showSaveImageComplete(mContext, "已保存到手机相册");
                // The bitmap was only needed for saving, so it is recycled here once the toast is
                // shown.
                if (!result.isRecycled()) {
                    result.recycle();
                    System.gc();
                }
            }
        }

    }

    /**
     * Decodes directly from the URL stream on the calling thread; an IOException gives null, and
     * BitmapFactory also returns null for data it cannot decode.
     */
    private Bitmap loadImageFromNetwork(String imageUrl) {
        Bitmap bitmap = null;
        try {
            bitmap = BitmapFactory.decodeStream(new URL(imageUrl)
                    .openStream());
        } catch (IOException e) {
        }
        return bitmap;
    }


    /**
     * Index of the page currently shown.
     */
    public int getPosition() {
        return mPosition;
    }
}
