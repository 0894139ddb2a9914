/*
 * Full-screen popup that lists stores the user can switch to. The constructor inflates the layout,
 * binds the RecyclerView with ButterKnife and adds a header row for the current service store.
 * show() fills that header and the list, orders stores inside the delivery area first when the
 * user's coordinates are given, and then drops the window below an anchor view. Tapping a store
 * passes it to the listener and closes the popup, and tapping the background closes it without a
 * choice.
 */
package app.zalletix.view.homepage.custompage;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.R;
import app.zalletix.center.ShapeUtil;
import app.zalletix.model.javabean.homepage.SwitchStoreBean;
import app.zalletix.model.javabean.homepage.SwitchStoreListBean;
import app.zalletix.utils.LocationContain;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.baidu.mapapi.model.LatLng;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylarix.androidframe.Component.imageLoader.WelreVioImageLoader;
import com.sylarix.androidframe.common.baseData.BaseParser;
import com.sylarix.androidframe.common.display.DimensUtil;
import com.sylarix.androidframe.common.text.StringUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class SwitchStorePop extends PopupWindow {

    @BindView(R.id.store_rv)
    RecyclerView       storeRv;

    private Context             mContext;
    private StoreAdapter        storeAdapter;
    private ISelectStoreListener mListener;
    /**
     * Two fixed decimals, for example 2.5 is formatted as "2.50".
     */
    private DecimalFormat df = new DecimalFormat("0.00");

    /**
     * Header row added to the adapter once; each show() refills or hides it.
     */
    private View headerView;

    public SwitchStorePop(Context context, ISelectStoreListener listener) {
        mContext = context;
        mListener = listener;

        View contentView = LayoutInflater.from(context).inflate(R.layout.popwin_switch_store, null);
        // Must run before storeRv is used below, since the field is only assigned by the binding.
        ButterKnife.bind(this, contentView);
        setContentView(contentView);

        setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
        setHeight(LinearLayout.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setBackgroundDrawable(new BitmapDrawable());
        setOutsideTouchable(false);

        // The content view fills the window, so a tap that no child view handles closes the popup.
        contentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        storeAdapter = new StoreAdapter(R.layout.item_switch_store);

        // The parent is passed only for layout params; false keeps the header unattached until the
        // adapter adds it.
        headerView = LayoutInflater.from(context).inflate(R.layout.head_switch_store_currentstore, (ViewGroup) storeRv.getParent(), false);
        storeAdapter.addHeaderView(headerView);
        storeRv.setAdapter(storeAdapter);
        storeRv.setLayoutManager(new LinearLayoutManager(mContext));

        storeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The item may be null, in which case the listener is skipped and only dismiss
                // runs.
                SwitchStoreBean storeBean = (SwitchStoreBean) adapter.getItem(position);
                if (mListener != null && storeBean != null) {
                    mListener.result(storeBean);
                }
                dismiss();
            }
        });
    }

    @Override
    public void showAsDropDown(View anchor) {
        // From API 24 the height becomes the screen height minus the anchor's bottom edge, for
        // example 1920 − 300 = 1620 pixels, so the window covers only the area below the anchor.
        if (Build.VERSION.SDK_INT >= 24) {
            Rect rect = new Rect();
            anchor.getGlobalVisibleRect(rect);
            int h = anchor.getResources().getDisplayMetrics().heightPixels - rect.bottom;
            setHeight(h);
        }
        super.showAsDropDown(anchor);
    }

    /**
     * 显示
     */
    public void show(View anchor, SwitchStoreListBean listBean,String userLogitudeForMe,String userLatitudeForMe) {
        // With no stores the method returns before changing anything, and the popup is not shown.
        if (listBean == null || listBean.getStoreList() == null || listBean.getStoreList().size() == 0) {
            return;
        }

        // Only the first service store appears in the header, even when the list has more.
        if (listBean.getServiceStoreList() != null && listBean.getServiceStoreList().size() != 0) {
            headerView.setVisibility(View.VISIBLE);
            SwitchStoreBean headBean = listBean.getServiceStoreList().get(0);
            ImageView imageView = headerView.findViewById(R.id.pic_iv);
            WelreVioImageLoader.getInstance().loadImage(headBean.getPicUrl(), R.drawable.ic_img_default, imageView);
            ((TextView) headerView.findViewById(R.id.name_tv)).setText(headBean.getStoreName());
            TextView distanceTv = headerView.findViewById(R.id.distance_tv);
            if (StringUtils.isEmpty(headBean.getDistance())) {
                // INVISIBLE rather than GONE keeps the row's layout the same when there is no
                // distance.
                distanceTv.setVisibility(View.INVISIBLE);
            } else {
                distanceTv.setVisibility(View.VISIBLE);
                distanceTv.setText("距您" + formatDistance(headBean.getDistance()));
            }
            LinearLayout labelLlyt = headerView.findViewById(R.id.label_llyt);

            showLabel(labelLlyt, headBean.getStoreLabelList());
        } else {
            headerView.setVisibility(View.GONE);
        }

        // Set on every call, but it is not seen while the header is GONE.
        TextView tipTv = headerView.findViewById(R.id.tips_tv);
        tipTv.setText(listBean.getEnableSwitchStoreTips());

        if (storeAdapter != null) {
            ArrayList<SwitchStoreBean> storeList = listBean.getStoreList();
            // Sorting needs both coordinates. It reorders the bean's own list in place, and that
            // list is the one handed to the adapter.
            if (!StringUtils.isEmpty(userLatitudeForMe) && !StringUtils.isEmpty(userLogitudeForMe)) {
                sortStoreList(storeList, userLogitudeForMe, userLatitudeForMe);
            }
            // Replaces any list from an earlier show().
            storeAdapter.setNewData(storeList);
        }

        showAsDropDown(anchor);
    }


    private class StoreAdapter extends BaseQuickAdapter<SwitchStoreBean, BaseViewHolder> {

        public StoreAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder helper, SwitchStoreBean item) {
            ImageView imageView = helper.getView(R.id.pic_iv);
            WelreVioImageLoader.getInstance().loadImage(item.getPicUrl(), R.drawable.ic_img_default, imageView);
            helper.setText(R.id.name_tv, item.getStoreName());
            if (StringUtils.isEmpty(item.getDistance())) {
                // In this adapter's helper, false sets the view to GONE and true makes it VISIBLE.
                helper.setGone(R.id.distance_tv, false);
            } else {
                helper.setGone(R.id.distance_tv, true);
                helper.setText(R.id.distance_tv, "距您" + formatDistance(item.getDistance()));
            }
            LinearLayout labelLlyt = helper.getView(R.id.label_llyt);
            showLabel(labelLlyt, item.getStoreLabelList());

            // Both the adapter position and the item count include the header row, so only the
            // last store row hides its divider.
            if (helper.getAdapterPosition() == getItemCount() - 1) {
                helper.setGone(R.id.divide_v, false);
            } else {
                helper.setGone(R.id.divide_v, true);
            }
        }
    }

    private void showLabel(LinearLayout container, ArrayList<SwitchStoreBean.LabelBean> labelBeans) {
        // Cleared first because header and list rows are reused, and old labels would otherwise
        // pile up.
        container.removeAllViews();
        if (labelBeans == null || labelBeans.size() == 0) {
            return;
        }
        // One dp in pixels: each label gets a 5 dp left margin and 2 dp horizontal padding, and
        // all labels share one params object.
        int dp_1 = DimensUtil.dpToPixels(mContext, 1);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.setMargins(dp_1 * 5, 0, 0, 0);
        for (SwitchStoreBean.LabelBean labelBean : labelBeans) {
            TextView labelTv = new TextView(mContext);
            ShapeUtil.getInstance().setMainColorFull(labelTv, 2);
            labelTv.setText(labelBean.getLabelName());
            labelTv.setTextColor(Color.WHITE);
            labelTv.setTextSize(12);
            labelTv.setPadding(dp_1 * 2, 0, dp_1 * 2, 0);
            labelTv.setLayoutParams(params);
            container.addView(labelTv);
        }
    }

    private void sortStoreList(ArrayList<SwitchStoreBean> list, String userLogitudeForMe, String userLatitudeForMe) {
        if (list == null || list.size() < 2) {
            return;
        }
        // LatLng takes latitude first, then longitude, the reverse of this method's parameter
        // order.
        LatLng point = new LatLng(BaseParser.parseDouble(userLatitudeForMe), BaseParser.parseDouble(userLogitudeForMe));
        for (SwitchStoreBean storeBean : list) {
            // Every store is reset to 0 and then set to 1 only when LocationContain.setPoints
            // returns true for the user's point and the store's delivery list.
            storeBean.setIsInDeliveryArea(0);
            boolean isIn = LocationContain.setPoints(point, storeBean.getCityDeliveryList());
            if (isIn) {
                storeBean.setIsInDeliveryArea(1);
            }
        }
        // stores inside the delivery area come first
        Collections.sort(list, new Comparator<SwitchStoreBean>() {
            @Override
            public int compare(SwitchStoreBean storeBean, SwitchStoreBean t1) {
                // Sorts by the flag in descending order. Collections.sort is stable, so flags
                // 0,1,0,1 become 1,1,0,0 and stores keep their order within each group.
                return t1.getIsInDeliveryArea() - storeBean.getIsInDeliveryArea();
            }
        });
    }

    private String formatDistance(String distance) {
        double dis = BaseParser.parseDouble(distance);
        // Only distances strictly above 1000 switch to kilometres, so 1500 gives "1.50千米" and 1000
        // gives "1000.00米".
        if (dis > 1000) {
            return df.format(dis / 1000) + "千米";
        } else {
            return df.format(dis) + "米";
        }
    }

    public void destroy() {

    }

    /**
     * Receives the tapped store just before the popup dismisses itself.
     */
    public interface ISelectStoreListener {

        void result(SwitchStoreBean storeBean);
    }
}
