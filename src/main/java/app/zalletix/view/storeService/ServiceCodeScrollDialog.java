/*
 * Full-width dialog that pages through service codes in a ViewPager, each page rendering one code
 * as a QR image, a barcode and text with its date. showDialog loads the list into the inner
 * adapter, jumps to the requested page and shows the dialog. It then stores the current system
 * brightness, sets it to 200, and restores the stored value when the dialog is dismissed. Only the
 * single-argument constructor builds the layout and pager, so showDialog relies on that
 * constructor having been used. Every page closes the dialog through one shared click listener.
 */
package app.zalletix.view.storeService;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.zalletix.R;
import app.zalletix.model.javabean.storeService.ServiceCodeBean;

import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.sylarix.androidframe.Component.ZXingScanner.CreateZxingImage;
import com.sylarix.androidframe.common.baseData.ListUtils;
import com.sylarix.androidframe.common.display.DimensUtil;
import com.sylarix.androidframe.common.system.SystemBrightUtil;

import java.util.ArrayList;

public class ServiceCodeScrollDialog extends Dialog {

    private ViewPager mainVp;

    private ViewPagerAdapter mAdapter;

    private View view;

    private Context mContext;
    /**
     * System brightness captured each time the dialog is shown, written back on dismiss.
     */
    private int brightness = 0;


    public ServiceCodeScrollDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected ServiceCodeScrollDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    public ServiceCodeScrollDialog(Context context){
        this(context, android.R.style.Theme_Dialog);
        // mContext must be set before init, which inflates the layout with it.
        mContext = context;
        init();
    }

    private void init(){
        // Transparent window background, so the window adds no backdrop of its own around the
        // inflated layout.
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        view = LayoutInflater.from(mContext).inflate(R.layout.dialog_service_code_scroll, null);
        setContentView(view);

        getWindow().setGravity(Gravity.CENTER);
        WindowManager.LayoutParams windowParams = getWindow().getAttributes();
        //宽度和高度
        windowParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        windowParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(windowParams);

        // Outside taps don't close the dialog; it closes through a page's close icon or the back
        // key.
        setCanceledOnTouchOutside(false);
        mainVp = view.findViewById(R.id.main_vp);
        // 15dp gap between pages, and two pages kept alive on each side of the current one.
        mainVp.setPageMargin(DimensUtil.dpToPixels(mContext, 15.0F));
        mainVp.setOffscreenPageLimit(2);
        mAdapter = new ViewPagerAdapter();
        mainVp.setAdapter(mAdapter);
    }

    public void showDialog(ArrayList<ServiceCodeBean> list, int position){
        // Null or empty lists are ignored, so no empty dialog appears and brightness is left
        // alone.
        if(list == null || list.size() == 0){
            return;
        }
        mAdapter.setData(list);
        // Called after setData so the pager already knows the new page count; ViewPager clamps a
        // position past the last page to the last page.
        mainVp.setCurrentItem(position);
        show();



        // Brightness is read before it is overridden; the dismiss listener is set on every call
        // and replaces the previous one, so the value restored is the one saved at the latest
        // show.
        brightness = SystemBrightUtil.getSystemBrightness(mContext);
        SystemBrightUtil.setBrightness(mContext, 200);

        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                SystemBrightUtil.setBrightness(mContext, brightness);
            }
        });
    }

    /**
     * Pager adapter over its own copy of the list, caching one built page view per position.
     */
    private class ViewPagerAdapter extends PagerAdapter {

        /**
         * Page views are built once per position and reused when that position is instantiated
         * again, until new data is set.
         */
        private SparseArray<View> mItemCache = new SparseArray<>();

        private View.OnClickListener mCloseClick = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        };

        private ArrayList<ServiceCodeBean> mDataList = new ArrayList<>();

        /**
         * One QR and barcode generator reused for all pages; its QR size is fixed at 130dp square
         * in the constructor.
         */
        private CreateZxingImage zxingImage = new CreateZxingImage();

        public ViewPagerAdapter(){
            zxingImage.setQR_LENGTH(DensityUtil.dp2px(130), DensityUtil.dp2px(130));
        }

        public void setData(ArrayList<ServiceCodeBean> list){
            // Copies the caller's list, so later changes to it don't reach the pager until setData
            // runs again, and clears the cache so no page built for old data is reused.
            mDataList.clear();
            mDataList.addAll(list);
            mItemCache.clear();
            notifyDataSetChanged();
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes ViewPager discard and re-instantiate every page on
            // notifyDataSetChanged, so new data always gets freshly built pages.
            return POSITION_NONE;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // A cached view was detached from the container in destroyItem, so it can be added
            // back; uncached positions are built, and cached, by initItemView.
            View view = mItemCache.get(position);
            if (view == null) {
                view = initItemView(container, position);
            }
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Only detaches the view; the cache keeps it for when this position comes back into
            // range.
            container.removeView((View) object);
        }

        @Override
        public int getCount() {
            return mDataList.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }


        public View initItemView(ViewGroup container, int position){
            View view = LayoutInflater.from(container.getContext()).inflate(R.layout.view_service_code, container, false);
            // Titles are numbered only when there is more than one code, zero-padded to two
            // digits: position 0 gives 服务码01, position 8 gives 服务码09, position 9 gives 服务码10.
            if(ListUtils.notEmpty(mDataList) && mDataList.size() > 1){
                if(position < 9){
                    ((TextView)view.findViewById(R.id.title_tv)).setText("服务码0" + (position + 1));
                }else {
                    ((TextView)view.findViewById(R.id.title_tv)).setText("服务码" + (position + 1));
                }
            }else {
                ((TextView)view.findViewById(R.id.title_tv)).setText("服务码");
            }
            ServiceCodeBean bean = mDataList.get(position);
            ImageView barCodeIv = view.findViewById(R.id.bar_code_iv);
            ImageView qrCodeIv = view.findViewById(R.id.qr_code_iv);
            // Both images encode the same service code string that is also shown as text below.
            zxingImage.createQRImageWithHint(bean.getServiceCode(),qrCodeIv);
            zxingImage.createBarCode(bean.getServiceCode(),barCodeIv);
            ((TextView)view.findViewById(R.id.date_tv)).setText(bean.getDateTips() + "：" + bean.getDate());
            ((TextView)view.findViewById(R.id.code_tv)).setText(bean.getServiceCode());
            view.findViewById(R.id.close_iv).setOnClickListener(mCloseClick);
            // Stored so instantiateItem reuses this view for the position instead of rebuilding
            // it.
            mItemCache.put(position, view);
            return view;
        }


    }
}
