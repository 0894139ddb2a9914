/*
 * Lets the user pick up to six gallery images, grouped by folder, and appends the chosen paths to
 * the static list Bimp.drr. Once the storage permission is granted, a background task reads
 * MediaStore thumbnails and images, groups them into ImageBucket objects keyed by bucket id, and
 * shows the first folder in a three-column grid. Grid position 0 is a camera tile. Checking cells
 * updates selectedMap and selectTotal, and the done button copies selectedMap's values into
 * Bimp.drr. A folder popup swaps the grid's data, and tapping a cell opens a full-screen ViewPager
 * preview of the folder last chosen in that popup.
 */
package app.zalletix.view.evaluate;

import android.app.AlertDialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.zalletix.R;
import app.zalletix.base.LdyBaseActivity;
import app.zalletix.center.StringConstantUtils;
import app.zalletix.model.javabean.evaluate.ImageBucket;
import app.zalletix.model.javabean.evaluate.ImageItem;
import app.zalletix.utils.Bimp;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ScreenUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylarix.androidframe.Component.imageLoader.WelreVioImageLoader;
import com.sylarix.androidframe.common.file.StorageFileManager;
import com.sylarix.androidframe.common.image.ImageOperator;
import com.sylarix.androidframe.common.text.StringUtils;
import com.sylarix.androidframe.permission.U1CityPermission;
import com.sylarix.androidframe.permission.base.OnPermissionListener;
import com.sylarix.module.common.Debug;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 选择图片
 **/

public class PicActivity extends LdyBaseActivity
        implements ViewPager.OnPageChangeListener {

    private static final String TAG = "PicActivity";
    /**
     * 已选择图片的数量
     */
    private int selectTotal = 0;


    public String groupId;

    private PopupWindows popupWindows;
    /**
     * Full display height in pixels, read in initView; the folder popup takes 70% of it and the
     * preview popup all of it.
     */
    private int mScreenHeight;

    @BindView(R.id.bt)
    TextView bt;
    @BindView(R.id.id_bottom_ly)
    RelativeLayout idBottomLy;
    @BindView(R.id.rcv_pic)
    public RecyclerView rcvPic;
    public ImageGridAdapter adapter;

    public String tagIds;

    public static Bitmap bitmap;
    private String protraitPath;
    /**
     * Value of the "photo" intent extra; when it is "photo" or "sendAllPhoto", selectPic also
     * decodes each new path into Bimp.bmp.
     */
    private String isPhoto;

    /**
     * Assigned in PicAsyncTask.doInBackground before any query runs; getThumbnail and
     * buildImagesBucketList dereference it, so they must only be reached through that task.
     */
    private ContentResolver cr;
    public static final String EXTRA_IMAGE_LIST = "imagelist";

    /**
     * Set to true at the end of buildImagesBucketList; getImagesBucketList(false) rebuilds only
     * while it is still false.
     */
    boolean hasBuildImagesBucketList = false;// 相册索引是否已构造
    /** 文件夹数据 **/
    ArrayList<ImageBucket> bucketList = new ArrayList<>();

    /**
     * Grid data after loading: the first bucket's images with a "firest" item inserted at index 0
     * for the camera tile. It is appended to, not cleared, in onPostExecute.
     */
    ArrayList<ImageItem> itemList = new ArrayList<>();
    /**
     * Image id (as a string) to thumbnail path, filled by getThumbnailColumnData and read when
     * each ImageItem is built.
     */
    HashMap<String, String> thumbnailList = new HashMap<>();

    /**
     * Path mapped to itself, so a path can appear only once; insertion order decides the order
     * selectPic hands paths to Bimp.drr.
     */
    public LinkedHashMap<String, String> selectedMap = new LinkedHashMap<>();

    List<HashMap<String, String>> albumList = new ArrayList<>();
    /**
     * Bucket id to bucket, filled by buildImagesBucketList; being a HashMap, the folder order
     * returned by getImagesBucketList is not MediaStore's row order.
     */
    HashMap<String, ImageBucket> bucketLists = new HashMap<>();

    /**
     * 文件夹 中的listView
     **/
    private ImageBucketAdapter mLvAdapter;

    private AllPopupWindows allPopupWindows;
    private LayoutInflater inflater;
    /**
     * Inflated by initPage and used as the content of AllPopupWindows, so initPage has to run
     * before that popup is constructed.
     */
    private View viewlayout; // 点击图片后的Layout

    private TextView tv_num; // 动画中要显示“1/n”当前显示的是n张图中的第几张

    private ViewPager viewPager; // 预览图片使用.
    private RelativeLayout container; // 预览图片使用

    /**
     * One inflated page per image in imagesLists, rebuilt on every initPage call.
     */
    private List<View> views = new ArrayList<>(); // 动画界面左右滑动的集合

    private ArrayList<ImageItem> imagesLists = new ArrayList<>(); // 动画时要显示的图片集合
    /**
     * Index into bucketList of the folder last picked in the popup; it starts at 0, matching the
     * first bucket shown after loading.
     */
    private int itemPosition = 0; // 文件

    /**
     * Grid adapter position of the tapped cell; because position 0 is the camera tile, the
     * matching preview page is idposition - 1.
     */
    private int idposition = 0; // 当前动画在第几张


    private Uri origUri;// 原图URI

    private Uri cropUri;// 裁剪后图片URI

    // 请求相机
    public static final int REQUEST_CODE_GETIMAGE_BYCAMERA = 5;
    // 请求裁剪
    public static final int REQUEST_CODE_GETIMAGE_BYCROP = 6;
    // 请求相册
    public static final int REQUEST_CODE_GETIMAGE_BYSDCARD = 7;


    public static final int TO_PHOTO = 6;

    /*接口用于返回选中图片的数量*/
    private interface TextCallback {
        /**
         * Receives the current selection count; the implementation set in onPostExecute writes it
         * into the done button label.
         */
        void onListen(int count);
    }

    /**
     * 初始化数据
     */
    public void initData() {

        // Read before the scan starts, since selectPic depends on it.
        isPhoto = getIntent().getStringExtra("photo");

        // The gallery scan starts once the storage permission is granted.
        if (Build.VERSION.SDK_INT < 16) {
            // Below API 16 no runtime request is made, so the scan starts right away; the task is
            // kept in picTask so onDestroy can cancel it.
            picTask = (PicAsyncTask) new PicAsyncTask().execute();
        }

        if (Build.VERSION.SDK_INT >= 16) {
            // On API 16 and up, WRITE_EXTERNAL_STORAGE is requested and the scan only starts on
            // success; on failure a toast is shown and no scan runs.
            new U1CityPermission.Builder(this)
                    .setListener(new OnPermissionListener() {
                        @Override
                        public void onPermissionSuccessful() {
                            picTask = (PicAsyncTask) new PicAsyncTask().execute();
                        }

                        @Override
                        public void onPermissionFailure() {
                            showToast("权限请求失败");
                        }
                    })
                    .build()
                    .request(new String[][]{{"android.permission.WRITE_EXTERNAL_STORAGE"}});
        }
    }

    /**
     * 得到图片集合
     *
     * @param refresh
     *            是否刷新
     */
    public ArrayList<ImageBucket> getImagesBucketList(boolean refresh) {
        // Rebuilds when refresh is true or nothing has been built yet; otherwise the existing
        // bucketLists is reused as is.
        if (refresh || (!refresh && !hasBuildImagesBucketList)) {
            buildImagesBucketList();
        }

        // Copies the map's values into a new list, so the caller can remove entries without
        // touching bucketLists.
        ArrayList<ImageBucket> tmpList = new ArrayList<>();
        for (Map.Entry<String, ImageBucket> entry : bucketLists.entrySet()) {
            tmpList.add(entry.getValue());
        }

        return tmpList;
    }

    /**
     * 得到图片集
     */
    private void buildImagesBucketList() {
        long startTime = System.currentTimeMillis();
        // 构造缩略图索引
        getThumbnail();
        // 构造相册索引
        String columns[] = new String[] { MediaStore.Images.Media._ID, MediaStore.Images.Media.BUCKET_ID,
                MediaStore.Images.Media.PICASA_ID, MediaStore.Images.Media.DATA, MediaStore.Images.Media.DISPLAY_NAME,
                MediaStore.Images.Media.TITLE, MediaStore.Images.Media.SIZE, MediaStore.Images.Media.BUCKET_DISPLAY_NAME };
        // 得到一个游标
        Cursor cur = cr.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, columns, null, null,
                null);
        // An empty cursor adds no buckets, but the flag below is still set, so a later
        // getImagesBucketList(false) will not query again.
        if (cur.moveToFirst()) {

            // 获取指定列的索引
            int photoIDIndex = cur.getColumnIndexOrThrow(MediaStore.Images.Media._ID);
            int photoPathIndex = cur.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            int bucketDisplayNameIndex = cur.getColumnIndexOrThrow(MediaStore.Images.Media.BUCKET_DISPLAY_NAME);
            int bucketIdIndex = cur.getColumnIndexOrThrow(MediaStore.Images.Media.BUCKET_ID);
            do {
                String _id = cur.getString(photoIDIndex);
                String deletePath = cur.getString(photoPathIndex);
                String bucketName = cur.getString(bucketDisplayNameIndex);
                String bucketId = cur.getString(bucketIdIndex);
                // bucketLists is set to null in onDestroy; this stops the scan in that case and
                // leaves hasBuildImagesBucketList false.
                if (bucketLists == null) {
                    return;
                }
                ImageBucket bucket = bucketLists.get(bucketId);

                /** 判断删除的照片，文件夹的大小为零的情况 **/
                File file = new File(deletePath);

                // File.length() is 0 for empty or missing files, so such rows are skipped before
                // any bucket is created for them.
                long  l = file.length();
                if (l == 0) {
                    continue;
                }
                // Buckets are created lazily, so a folder only gets an entry once one of its files
                // has non-zero length.
                if (bucket == null) {
                    bucket = new ImageBucket();
                    bucketLists.put(bucketId, bucket);
                    bucket.imageList = new ArrayList<>();
                    bucket.bucketName = bucketName;
                }
                // count is raised once per item added, so after the scan it equals the number of
                // items this scan put into imageList.
                if (StorageFileManager.fileIsExists(deletePath)) {
                    bucket.count++;
                    ImageItem imageItem = new ImageItem();
                    imageItem.setImageId(_id);
                    imageItem.setImagePath(deletePath);
                    // Null when no thumbnail row matched this image id; the grid then falls back
                    // to the image path or shows nothing from this field.
                    imageItem.setThumbnailPath(thumbnailList.get(_id));
                    bucket.imageList.add(imageItem);
                }

            } while (cur.moveToNext());
        }

        Iterator itr = bucketLists.entrySet().iterator();
        while (itr.hasNext()) {
            Map.Entry<String, ImageBucket> entry = (Map.Entry<String, ImageBucket>) itr
                    .next();
            ImageBucket bucket = entry.getValue();
            for (int i = 0; i < bucket.imageList.size(); ++i) {
                ImageItem image = bucket.imageList.get(i);
            }

        }
        hasBuildImagesBucketList = true;

    }

    /**
     * 选择图片后，获取图片的路径回传
     */
    private void selectPic() {

        // Collects the selected paths without duplicates, keeping selectedMap's insertion order.
        ArrayList<String> listValues = new ArrayList<>();
        listValues.clear();
        for (String value : selectedMap.values()) {
            if (!listValues.contains(value)) { // 过滤重复元素
                listValues.add(value);
            }
        }

        // Adds only paths not yet in Bimp.drr and only while it holds fewer than six. Example:
        // with 4 paths already there and 3 new ones, the first two are added and the third is
        // skipped.
        for (int i = 0; i < listValues.size(); i++) {
            if (Bimp.drr.size() < 6) {
                if (!Bimp.drr.contains(listValues.get(i))) {
                    Bimp.drr.add(listValues.get(i));
                    // For the "photo" and "sendAllPhoto" modes a bitmap is decoded too; on
                    // IOException the path stays in Bimp.drr without a matching bitmap.
                    if ("photo".equals(isPhoto) || "sendAllPhoto".equals(isPhoto)){
                        try {
                            Bimp.bmp.add(Bimp.revitionImageSize(listValues.get(i)));
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }
        // When Bimp.act_bool is set, finishAnimation runs and the flag is reset before finish;
        // finish is called in both cases.
        if (Bimp.act_bool) {
            finishAnimation();
            Bimp.act_bool = false;
        }
        finish();
    }

    /**
     * 设置沉浸式状态栏
     */
    @Override
    public void setImmersion() {
        getImmersion().setImmersionDarkFont(rlTop,false);
    }

    @Override
    protected void onCreate() {
        // Binding comes first because setImmersion reads the bound rlTop. initView runs before
        // initData so the adapter exists before the task's onPostExecute calls setNewData.
        ButterKnife.bind(this);
        setImmersion();
        initView();
        initData();
    }

    @Override
    protected int setLayoutResId() {
        return R.layout.activity_pic;
    }

    @BindView(R.id.top)
    RelativeLayout rlTop;
    @OnClick({R.id.id_choose_dir, R.id.tv_back, R.id.bt})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.id_choose_dir:
                // popupWindows is created in initView, which onCreate runs before any click can
                // arrive.
                popupWindows.showDown(idBottomLy);
                break;

            case R.id.tv_back:
                finishAnimation();
                break;

            case R.id.bt:
                selectPic();
                break;

            default:
                break;
        }
    }

    /**
     * 初始化view
     */
    public void initView() {

        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        mScreenHeight = metrics.heightPixels;

        // Receives the bucketList instance; the background task later fills that same list in
        // place rather than replacing it.
        popupWindows = new PopupWindows(PicActivity.this);
        bitmap = BitmapFactory.decodeResource(getResources(),
                R.mipmap.ic_launcher);

        //图片适配器
        GridLayoutManager gridLayoutManager = new GridLayoutManager(PicActivity.this,3);
        rcvPic.setLayoutManager(gridLayoutManager);
        adapter = new ImageGridAdapter();
        rcvPic.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Position 0 is the camera tile. The CAMERA permission is requested, and on
                // success CustomerCameraActivity is opened with the "AddbyCamera" extra.
                if (position == 0){
                    //拍照

                    new U1CityPermission.Builder(PicActivity.this)
                            .setListener(new OnPermissionListener() {
                                @Override
                                public void onPermissionSuccessful() {
                                    Intent intent = new Intent(PicActivity.this,CustomerCameraActivity.class);
                                    intent.putExtra("AddbyCamera", "addbyCamera");
                                    startActivity(intent, true);
                                }

                                @Override
                                public void onPermissionFailure() {
                                    showToast("权限请求失败");
                                }
                            })
                            .build()
                            .request(new String[][]{{"android.permission.CAMERA"}});


                }else{
                    // initPage must run before AllPopupWindows is built, because the popup's
                    // constructor uses the viewlayout that initPage inflates.
                    idposition = position;
                    initPage();
                    allPopupWindows = new AllPopupWindows(getApplicationContext());
                    allPopupWindows.showDown(view);
                }
            }
        });
    }


    /**
     * 显示选择图片的对话框
     */
    public class PopupWindows extends PopupWindow {
        /**
         * The list popup is 70% of screen height, e.g. 2000 px gives 1400 px. A background
         * drawable together with focusable and outside-touchable lets taps outside close it.
         */
        public PopupWindows(Context mContext) {
            LayoutInflater inflater = (LayoutInflater) PicActivity.this
                    .getSystemService(PicActivity.LAYOUT_INFLATER_SERVICE);
            View view = inflater.inflate(R.layout.list_dir, null);
            ListView listView = (ListView) view.findViewById(R.id.lv_dir);
            listView.setOnItemClickListener(mItemClickListener);
            mLvAdapter = new ImageBucketAdapter(PicActivity.this,
                    bucketList);
            listView.setAdapter(mLvAdapter);
            setAnimationStyle(R.style.anim_popup_dir);
            setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            setHeight((int) (mScreenHeight * 0.7));
            setBackgroundDrawable(new BitmapDrawable());
            setFocusable(true);
            setOutsideTouchable(true);
            setContentView(view);
        }

        /**
         * 展示在外部控件的下方
         *
         * @param parent 外部控件
         */
        public void showDown(View parent) {
            this.showAsDropDown(parent, 0, 0);
        }

    }

    /**
     * 监听选择图片的文件夹选择事件
     */
    AdapterView.OnItemClickListener mItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position,
                                long id) {

            Debug.e(TAG, "position=" + position);

            // Saved so that a later preview opened from the grid pages through this same folder.
            itemPosition = position;

            ImageBucket item = mLvAdapter.getItem(position);
            if (item == null) return;

            ArrayList<ImageItem> list = item.imageList;
            // Inserts a "firest" item at index 0 of the bucket's own imageList so grid position 0
            // stays the camera tile; the id check keeps it from being inserted again when the
            // folder is picked a second time.
            if (!"firest".equals(list.get(0).getImageId())){
                ImageItem im = new ImageItem();
                im.setImageId("firest");
                im.setImagePath(list.get(0).getImagePath());
                list.add(0, im);
            }

            // The grid is handed the bucket's list itself, so later changes to selection flags are
            // made on the bucket's items.
            adapter.setNewData(list);
            popupWindows.dismiss();
        }
    };

    /**
     * 展示点击后的动画
     */
    public class AllPopupWindows extends PopupWindow {
        /**
         * Fills the screen height and ignores outside taps; it is closed only by the exit button
         * or by tapping a page or its image.
         */
        public AllPopupWindows(Context mContext) {
            this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            this.setHeight(mScreenHeight);
            this.setBackgroundDrawable(new BitmapDrawable());
            this.setFocusable(true);
            this.setOutsideTouchable(false);
            this.setContentView(viewlayout);
        }

        public void showDown(View parent) {
            this.showAtLocation(parent, Gravity.CENTER_VERTICAL, 0, 0);
        }
    }
    /**
     * Re-inflates the whole preview layout on every call, so each AllPopupWindows gets fresh
     * views.
     */
    private void initPage() {
        inflater = PicActivity.this.getLayoutInflater();
        viewlayout = inflater.inflate(R.layout.activity_photon, null);
        tv_num = (TextView) viewlayout.findViewById(R.id.tv_num);
        Button photo_bt_exit = (Button) viewlayout.findViewById(R.id.photo_bt_exit);

        photo_bt_exit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 退出动画
                allPopupWindows.dismiss();
            }
        });
        container = (RelativeLayout) viewlayout.findViewById(R.id.container);

        viewPager = (ViewPager) viewlayout.findViewById(R.id.viewpager);// 动画中的图片
        // Copies the chosen folder's images and drops the "firest" placeholder so page indices
        // equal grid position minus one. Example: tapping grid position 3 gives idposition 3,
        // setCurrentItem(2) shows imagesLists[2], and the label reads "3/n".
        imagesLists.clear();
        imagesLists.addAll(bucketList.get(itemPosition).imageList);
        if (imagesLists.size() > 0 && "firest".equals(imagesLists.get(0).getImageId())) {
            imagesLists.remove(0);
        }

        // 生成动画
        views.clear();
        // One page per image; instantiateItem loads the picture when the pager asks for that page.
        for (int i = 1; i <= imagesLists.size(); i++) {
            View view = inflater.inflate(R.layout.guide_item, null);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 退出动画
                    allPopupWindows.dismiss();
                }
            });
            views.add(view);
        }

        viewPager.setOffscreenPageLimit(3);
        viewPager.setPageMargin(10);
        // Touches on the surrounding container are forwarded to the pager, so swipes outside the
        // pager's own bounds still turn pages.
        container.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return viewPager.dispatchTouchEvent(event);
            }
        });
        viewPager.setAdapter(new MyAdapter());
        // The activity is the page listener, so onPageSelected keeps tv_num in step with swipes.
        viewPager.addOnPageChangeListener(this);
        viewPager.setCurrentItem(idposition - 1);
        tv_num.setText(idposition + "/" + imagesLists.size());
    }

	/*addOnPageChangeListener()回调的方法*/
    @Override
    public void onPageScrollStateChanged(int arg0) {

    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {
        if (viewPager != null) {
            viewPager.invalidate();
        }
    }

    @Override
    public void onPageSelected(int position) {
        // position is zero-based, so 1 is added for the "current/total" label.
        tv_num.setText(position + 1 + "/" + imagesLists.size());
    }

    /**
     * 为动画提供ViewPager提供适配器
     */
    class MyAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return views.size();
        }

        @Override
        public void destroyItem(ViewGroup container, int position,
                                Object object) {
            container.removeView((View) object);
        }

        /**
         * Pages come from the prebuilt views list; the image is loaded each time a page is
         * instantiated, and only pages whose index is inside imagesLists are attached to the
         * container.
         */
        @Override
        public Object instantiateItem(ViewGroup container,
                                      final int position) {
            final View view = views.get(position);
            ImageView imageView = (ImageView) view.findViewById(R.id.icon);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    allPopupWindows.dismiss();
                }
            });
            imageView.setBackgroundColor(Color.BLACK);
            if (position < imagesLists.size()) {
                String imagePath = imagesLists.get(position).getImagePath();
                
                WelreVioImageLoader.getInstance().loadImage(imagePath , imageView);
                container.addView(view);
            }
            return views.get(position);

        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            // Pages are the views themselves, so identity comparison is enough.
            return arg0 == arg1;
        }

    }

    class ImageGridAdapter extends BaseQuickAdapter<ImageItem,BaseViewHolder>{
        /** 用来导入图片监听 **/
        private TextCallback textcallback = null;
        /**
         * Makes the initial count, taken from Bimp.drr plus Bimp.bmpCamera, be read only once: on
         * the first bind while Bimp.drr is not empty.
         */
        boolean isFarist = true;

        public ImageGridAdapter() {
            super(R.layout.item_image_grid);
        }

        // 回调接口
        public void setTextCallback(TextCallback listener) {
            textcallback = listener;
        }

        @Override
        protected void convert(BaseViewHolder helper, ImageItem item) {
            //初始化
            CheckBox cb  = helper.getView(R.id.cb_checkBox);
            ImageView nailImage = helper.getView(R.id.image);
            ImageView selected = helper.getView(R.id.isselected);
            TextView textView = helper.getView(R.id.item_image_grid_text);

            cb.bringToFront();

            // Position 0 is drawn as the camera icon with the checkbox hidden; the item bound
            // there is the placeholder.
            if (helper.getAdapterPosition() == 0){
                nailImage.setImageResource(R.drawable.ic_phto);
                nailImage.setColorFilter(null);
                cb.setVisibility(View.INVISIBLE);
            }else {
                cb.setVisibility(View.VISIBLE);
                // Prefers the full image path and falls back to the thumbnail path when it is
                // empty.
                if (!StringUtils.isEmpty(item.getImagePath())) {

                    WelreVioImageLoader.getInstance().loadImage(item.getImagePath() , nailImage);
                } else {
                    WelreVioImageLoader.getInstance().loadImage(item.getThumbnailPath() , nailImage);
                }
            }

            if (Bimp.drr.size() > 0 && isFarist){
                if (textcallback != null){
                    textcallback.onListen(Bimp.drr.size() + Bimp.bmpCamera.size());
                }

                selectTotal = Bimp.drr.size() + Bimp.bmpCamera.size();
                isFarist = false;
            }

            // Marks the cell selected when its path contains any path already in Bimp.drr, and
            // puts every such path into selectedMap so earlier choices stay part of the result.
            for (int j = 0; j < Bimp.drr.size(); j++) {
                String path = Bimp.drr.get(j);
                if (item.getImagePath().contains(path)) {
                    item.setSelected(true);
                }
                if (!selectedMap.containsValue(path)) {
                    selectedMap.put(path , path);
                }
            }
            // The listener reads getAdapterPosition at click time, so it stays correct if cells
            // move after binding.
            cb.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    updateViewState(helper.getAdapterPosition(),nailImage,cb,textView);
                }
            });
            cb.setChecked(item.isSelected());
        }

        /** 更新选择框的状态 **/
        private void updateViewState(int adapterPosition, ImageView image, CheckBox cb, TextView textView) {
            // Looks the item up by adapter position in the grid's current data, which includes the
            // placeholder at index 0.
            ImageItem imageItem = adapter.getData().get(adapterPosition);
            String imagePath = imageItem.getImagePath();

            // Below six selections a click toggles the item. At six or more, only unchecking is
            // allowed. Example: with selectTotal at 6, tapping an unchecked box toggles it to
            // checked before this listener runs, so the tip dialog is shown and the check is
            // undone.
            if (selectTotal < 6) {
                if (!imageItem.isSelected()) {
                    imageItem.setSelected(true);
                    image.setColorFilter(Color.parseColor("#77000000"));
                    selectedMap.put(imagePath, imagePath);

                    selectTotal++;
                } else {
                    imageItem.setSelected(false);
                    image.setColorFilter(null);
                    textView.setBackgroundColor(0x00000000);
                    selectedMap.remove(imagePath);
                    // Also removed from Bimp.drr, so an image chosen earlier can be dropped here
                    // and not re-added by selectPic.
                    Bimp.drr.remove(imagePath);

                    selectTotal--;
                }
            }else {
                if (cb.isChecked() == true) {
                    showTipDialog();
                    cb.setChecked(false);
                }else {
                    imageItem.setSelected(false);
                    image.setColorFilter(null);
                    textView.setBackgroundColor(0x00000000);
                    selectedMap.remove(imagePath);
                    Bimp.drr.remove(imagePath);

                    selectTotal--;
                }
            }
            if (textcallback != null)
                textcallback.onListen(selectTotal);

            // The label is rewritten directly as well, so it updates even when no callback is set.
            bt.setText("完成(" + selectTotal + ")");

        }
    }

    /** 异步加载本地图片 **/
    class PicAsyncTask extends AsyncTask<Void, Void, Void> {

        @Override
        protected Void doInBackground(final Void... params) {
            // The resolver is set here, before getImagesBucketList, because both queries use cr.
            cr = getContentResolver();
            if (bucketList != null) {
                bucketList.clear();
                bucketList.addAll(getImagesBucketList(false));
                // Drops buckets whose count is 0; i is decremented after each removal so the
                // element moved into slot i is still checked.
                for (int i = 0; i < bucketList.size(); i++) {
                    if (bucketList.get(i).count == 0) {
                        bucketList.remove(i);
                        i--;
                    }
                }
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            // Runs on the main thread, so the grid and button can be touched here.
            rcvPic.setVisibility(View.VISIBLE);

            if (bucketList.size() > 0) {
                // The first bucket fills the grid, matching itemPosition's default of 0 for the
                // preview.
                itemList.addAll(bucketList.get(0).imageList);
            }
            // Adds the "firest" placeholder once so grid position 0 becomes the camera tile.
            if (itemList.size() > 0 && !"firest".equals(itemList.get(0).getImageId())) {
                ImageItem im = new ImageItem();
                im.setImageId("firest");
                im.setImagePath(itemList.get(0).getImagePath());
                itemList.add(0, im);
            }

            adapter.setNewData(itemList);

            adapter.setTextCallback(new TextCallback() {
                /** 更新文本显示 **/
                @Override
                public void onListen(int count) {
                    bt.setText("完成" + "(" + count + ")");
                }
            });
        }
    }

    /**
     * 从相机中取得原片后回调方法
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {

            // 通过相机拍照获取图片
            case REQUEST_CODE_GETIMAGE_BYCAMERA:
                // Only the camera request code is handled here. With RESULT_OK and fewer than six
                // paths in Bimp.drr, cropping from origUri to cropUri is started, protraitPath is
                // appended to Bimp.drr and finishAnimation is called.
                if (Bimp.drr.size() < 6 && resultCode == RESULT_OK) {
                    ImageOperator.startActionCrop(this, origUri, cropUri, 3); // 裁剪照片
                    Bimp.drr.add(new File(protraitPath).getPath());

                    finishAnimation();
                }

                break;

            default:
                break;
        }
    }

    /**
     * 获取缩略图和索引
     */
    private void getThumbnail() {
        // Reads every external thumbnail row with its source image id and file path.
        String[] projection = {MediaStore.Images.Thumbnails._ID,MediaStore.Images.Thumbnails.IMAGE_ID,MediaStore.Images.Thumbnails.DATA};
        Cursor cur = cr.query(MediaStore.Images.Thumbnails.EXTERNAL_CONTENT_URI , projection , null , null , null);
        getThumbnailColumnData(cur);
    }

    /**
     * Keys are the image id turned into a string, so they match the _id strings read from the
     * images cursor; a later row with the same image id overwrites an earlier one.
     */
    private void getThumbnailColumnData(Cursor cur){
        if (cur.moveToFirst()){
            int image_id;
            String image_path;
            int image_idColumn = cur.getColumnIndex(MediaStore.Images.Thumbnails.IMAGE_ID);
            int dataColumn = cur.getColumnIndex(MediaStore.Images.Thumbnails.DATA);

            do {
                // 获取图片的ID
                image_id = cur.getInt(image_idColumn);
                // 获取图片的路径
                image_path = cur.getString(dataColumn);
                // 将图片的ID与图片的路径添加进HashMap
                thumbnailList.put("" + image_id ,image_path);

            }while (cur.moveToNext());
        }
    }



    // 提示最多可选图片数量
    private void showTipDialog() {
        // The dialog is shown first and its window's content is then replaced with the custom tip
        // layout. The width is the screen width minus twice DIALOG_PADDING_24DP, centred.
        final AlertDialog dialog = new AlertDialog.Builder(this).create();
        dialog.show();

        View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_common_tip, null);
        TextView yesButton = dialogView.findViewById(R.id.ok);
        TextView tvTip = dialogView.findViewById(R.id.tvmsg);
        tvTip.setText("最多只能上传6张照片哦~");
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.width = ScreenUtils.getScreenWidth() - 2 * StringConstantUtils.DIALOG_PADDING_24DP;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(params);
        dialog.getWindow().setGravity(Gravity.CENTER);
        yesButton.setTextColor(Color.parseColor("#0072FE"));
        // 设置窗口的内容页面
        dialog.getWindow().setContentView(dialogView);
        dialog.setCanceledOnTouchOutside(true);

        yesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        });

    }

    /**
     * 释放在内存中缓存的数据
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (picTask != null) {
            // cancel(false) does not interrupt a doInBackground that is already running; it only
            // keeps onPostExecute from being called.
            picTask.cancel(false);
        }
        // The lists are released here unless the background task is still using them.
        if (picTask == null || picTask.getStatus() == AsyncTask.Status.FINISHED) {
            // Drops the activity's references to the scanned lists and maps; only the activity's
            // own fields change here.
            bucketList = null;
            itemList = null;
            thumbnailList = null;
            albumList = null;
            bucketLists = null;
        }

        photo = null;

        System.gc();
    }

    private Bitmap photo;

    /**
     * Set when the scan starts in initData and read in onDestroy to cancel it and to decide
     * whether the lists may be released.
     */
    private PicAsyncTask picTask;

}
