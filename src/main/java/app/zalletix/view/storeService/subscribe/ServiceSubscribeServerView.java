/*
 * Shows a horizontal list of service persons for a booking and tracks which ones the user picked,
 * up to mNum. setData builds the adapter once and then, on each call, replaces its list and clears
 * the picks. The adapter's mCheckedCache maps each picked personNo to itself. It drives both the
 * check mark drawn in convert and the JSON array returned for submission. Taps go through
 * itemClick, which refuses full persons (status 2) and caps the count. ServicePersonPickerDialog
 * is given the same data, cache and limit. refreshData clears the picks and asks the hosting
 * ServiceSubscribeActivity for a new list, and the next setData then opens the picker.
 */
package app.zalletix.view.storeService.subscribe;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.R;
import app.zalletix.model.javabean.storeService.ServicePersonLisBean;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylarix.androidframe.Component.imageLoader.WelreVioImageLoader;
import com.sylarix.androidframe.common.baseData.ListUtils;
import com.sylarix.androidframe.common.toast.ToastUtil;
import com.sylarix.androidframe.utils.toast.U1CityToast;

import org.json.JSONArray;

/** 功能描述: 服务
 * 进入该页面必须有这些值: 1,mNum; 2,调后台获取人员信息map
 * 提供方法: 1,setIsNeedServicePerson, 能否选人员; 2,hideServerView, 隐藏这个view
 **/
public class ServiceSubscribeServerView extends LinearLayout {

    private Context mContext;

    @BindView(R.id.person_rv)
    RecyclerView personRv;

    /**
     * How many persons must be picked; set on each setData and used as the cap by the adapter and
     * the dialog.
     */
    private int mNum;

    // 是否需要人员
    private boolean mIsNeedServicePerson;
    private ServicePersonAdapter mServicePersonAdapter;

    /**
     * Set by refreshData so the next setData opens the picker; cleared once it is shown, when data
     * is null, or when the view is hidden.
     */
    private boolean mShowPersonDialog;
    private ServicePersonPickerDialog mPersonPickerDialog;

    public ServiceSubscribeServerView(Context context) {
        this(context, null);
    }

    public ServiceSubscribeServerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ServiceSubscribeServerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mContext = context;
        inflate(mContext, R.layout.view_service_subscribe_server, this);

        ButterKnife.bind(this);
    }

    /**
     * Dismisses a showing picker and drops it, so a later showPersonPickerDialog builds a new
     * dialog.
     */
    public void destroy(){
        if (mPersonPickerDialog != null) {
            if (mPersonPickerDialog.isShowing()) {
                mPersonPickerDialog.dismiss();
            }
            mPersonPickerDialog = null;
        }
    }

    /**
     * Returns "" before any setData. If persons are required and fewer than mNum are picked, it
     * fills the gap, opens the picker and returns null; otherwise it returns the picks as a JSON
     * array. Example: mNum 2 with one pick adds one selectable person, shows the dialog and
     * returns null.
     */
    public String getPersonNoWithAutoCheckFull() {
        String jsonServicePersionNo="";

        if(mServicePersonAdapter!=null){
            if(mIsNeedServicePerson&& mServicePersonAdapter.getCheckedCache().size()<mNum){ // 需要选择服务人员且没选够;则弹窗提示；自动选满人员
                mServicePersonAdapter.autoCheckFull();
                showPersonPickerDialog();
                jsonServicePersionNo = null;
            }else {
                jsonServicePersionNo = mServicePersonAdapter.getJsonServicePersionNo();
            }
        }

        return jsonServicePersionNo;
    }

    /**
     * Unlike getPersonNoWithAutoCheckFull, this never checks the count; it returns "" only while
     * no adapter exists, otherwise the array string, which is "[]" with no picks.
     */
    public String getJsonServicePersionNo() {
        String personNo = "";

        if (mServicePersonAdapter != null) {
            personNo = mServicePersonAdapter.getJsonServicePersionNo();
        }

        return personNo;
    }

    /**
     * 移除之前的缓存数据, 刷新人员列表
     */
    public void refreshData() {
        // Does nothing before the first setData has built the adapter.
        if (mServicePersonAdapter != null) {
            mServicePersonAdapter.clearCache();
            mServicePersonAdapter.notifyDataSetChanged();
            // Set before the request so the setData call that delivers the new list opens the
            // picker; the context must be a ServiceSubscribeActivity for the cast below.
            mShowPersonDialog = true;
            ((ServiceSubscribeActivity) mContext).getServicePersonList();
        }
    }

    public void setIsNeedServicePerson(boolean needServicePerson) {
        mIsNeedServicePerson = needServicePerson;
    }

    public boolean isNeedServicePerson() {
        return mIsNeedServicePerson;
    }

    public void hideServerView() {
        mShowPersonDialog = false;
        setVisibility(GONE);
    }

    public void setData(ServicePersonLisBean data, int num) {
        // 1. data为null的时候  隐藏
        if (data == null) {
            U1CityToast.showToast("无服务人员数据");
            // Clearing the flag keeps a pending refresh from opening the dialog on a later
            // successful load.
            mShowPersonDialog = false;
            setVisibility(GONE);
            return;
        }

        setVisibility(VISIBLE);

        // Updated before the adapter is touched, so itemClick, autoCheckFull and the dialog all
        // use the latest limit.
        mNum = num;

        // Adapter, layout manager and click listener are set up only on the first call; later
        // calls only swap the data.
        if (mServicePersonAdapter == null) {
            mServicePersonAdapter = new ServicePersonAdapter(R.layout.item_service_person);
            personRv.setHasFixedSize(true);
            LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            personRv.setLayoutManager(layoutManager);
            personRv.setAdapter(mServicePersonAdapter);
            mServicePersonAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    mServicePersonAdapter.itemClick(position);
                }
            });
        }

        // Every load starts with no picks, even if the same list comes back.
        mServicePersonAdapter.clearCache();
        mServicePersonAdapter.setNewData(data.getServicePersonList());

        if (mShowPersonDialog) {
            mShowPersonDialog = false;
            showPersonPickerDialog();
        }
    }

    private class ServicePersonAdapter extends BaseQuickAdapter<ServicePersonLisBean.ServicePersonBean, BaseViewHolder> {

        /**
         * Key and value are both the personNo; a non-null get means the person is picked.
         */
        private ArrayMap<String, String> mCheckedCache;

        ArrayMap<String, String> getCheckedCache() {
            return mCheckedCache;
        }

        void clearCache() {
            mCheckedCache.clear();
        }

        public ServicePersonAdapter(int layoutResId) {
            super(layoutResId);

            mCheckedCache = new ArrayMap<>();
        }

        /**
         * Example: picks "A" and "B" give ["A","B"]; with no picks the result is [].
         */
        String getJsonServicePersionNo() {
            JSONArray jsonArray = new JSONArray();
            for (int i = 0; i < mCheckedCache.size(); i++) {
                jsonArray.put(mCheckedCache.valueAt(i));
            }
            return jsonArray.toString();
        }

        /**
         * Walks the list in order and adds status-1 persons not yet picked until mNum is reached.
         * Example: mNum 3, no picks, statuses 2,1,1,1 adds the second, third and fourth persons
         * and breaks at needNum 0. If too few are selectable, the loop ends with the cap unmet.
         */
        void autoCheckFull() {
            if (mCheckedCache.size() >= mNum) {
                return;
            }

            int needNum = mNum - mCheckedCache.size();
            for (ServicePersonLisBean.ServicePersonBean personBean : mData) {
                if (personBean.getStatus() == 1 && mCheckedCache.get(personBean.getPersonNo()) == null) {
                    mCheckedCache.put(personBean.getPersonNo(), personBean.getPersonNo());
                    needNum--;
                    if (needNum == 0) {
                        break;
                    }
                }
            }

            notifyDataSetChanged();
        }

        /**
         * Full persons are refused first. A tap on a picked person then unpicks it, which works
         * even at the cap; only new picks are blocked once mNum are chosen.
         */
        void itemClick(int position) {
            ServicePersonLisBean.ServicePersonBean personBean = getItem(position);
            if (personBean.getStatus() == 2) {
                ToastUtil.showToast(mContext, "该服务人员已约满");
                return;
            }

            //  已选中 ==> 移除缓存
            if (mCheckedCache.get(personBean.getPersonNo()) != null) {
                mCheckedCache.remove(personBean.getPersonNo());
                notifyDataSetChanged();
                return;
            }

            // 选满之后, 不能选了
            if (mCheckedCache.size() >= mNum) {
                U1CityToast.showToast("人员已选满，请先取消已选人员");
                return;
            }
            // 保存到缓存
            mCheckedCache.put(personBean.getPersonNo(), personBean.getPersonNo());
            notifyDataSetChanged();

        }

        @Override
        protected void convert(BaseViewHolder helper, ServicePersonLisBean.ServicePersonBean item) {
            ImageView headIv = helper.getView(R.id.head_iv);
            WelreVioImageLoader.getInstance().loadCircleImage(item.getPicUrl(), R.drawable.img_default_customer, headIv);

            TextView nameTv = helper.getView(R.id.name_tv);
            nameTv.setText(item.getServicePersonName());

            // 可选
            if (item.getStatus() == 1) {
                // A selectable person shows the check mark only when its personNo is in the cache,
                // and never the full label.
                nameTv.setTextColor(0xFF333333);
                // 选中
                if (mCheckedCache.get(item.getPersonNo()) != null) {
                    helper.setGone(R.id.check_iv, true);
                } else {
                    helper.setGone(R.id.check_iv, false);
                }

                helper.setGone(R.id.full_tv, false);
            } else {
                // Any status other than 1 is drawn as full, with no check mark, even if its
                // personNo is cached.
                nameTv.setTextColor(0xFF999999);
                helper.setGone(R.id.check_iv, false);
                helper.setGone(R.id.full_tv, true);
            }
        }
    }

    private void showPersonPickerDialog() {
        // No dialog without an adapter or with an empty list.
        if (mServicePersonAdapter == null || ListUtils.isEmpty(mServicePersonAdapter.getData())) {
            return;
        }


        // The dialog is built once and reused. Both close and confirm redraw the list so it shows
        // picks made in the dialog, which gets this same cache object.
        if (mPersonPickerDialog == null) {
            mPersonPickerDialog = new ServicePersonPickerDialog(mContext);
            mPersonPickerDialog.setCloseListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    switch (v.getId()) {
                        case R.id.close_iv:
                            mServicePersonAdapter.notifyDataSetChanged();
                            mPersonPickerDialog.dismiss();
                            break;

                        case R.id.confirm_tv:
                            mServicePersonAdapter.notifyDataSetChanged();
                            mPersonPickerDialog.dismiss();
                            break;
                    }
                }
            });
        }

        mPersonPickerDialog.show(mServicePersonAdapter.getData(), mServicePersonAdapter.getCheckedCache(), mNum);
    }


    /**
     * A click on the RecyclerView itself opens the picker; taps on items go to the adapter's
     * listener instead.
     */
    @OnClick(R.id.person_rv)
    public void onViewClicked() {
        showPersonPickerDialog();
    }
}
