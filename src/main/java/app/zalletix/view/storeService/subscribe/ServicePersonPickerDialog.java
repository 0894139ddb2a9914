/*
 * A bottom dialog, two thirds of the screen high, that lists service persons with a checkmark on
 * the chosen ones. show passes the caller's checked map straight to the adapter. Taps then add or
 * remove person numbers in that same map, up to num entries, so the caller sees the changes
 * through its own map. The dialog cannot be cancelled by the back key or an outside touch, so the
 * close and confirm views, which share the listener given to setCloseListener, are the way out.
 * That method and show need init, which only the single-context constructor runs.
 */
package app.zalletix.view.storeService.subscribe;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.R;
import app.zalletix.model.javabean.storeService.ServicePersonLisBean;
import androidx.recyclerview.widget.DividerItemDecoration;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylarix.androidframe.Component.imageLoader.WelreVioImageLoader;
import com.sylarix.androidframe.common.display.DimensUtil;
import com.sylarix.androidframe.common.toast.ToastUtil;

import java.util.List;

public class ServicePersonPickerDialog extends Dialog {
    private ImageView close_iv;
    private TextView confirm_tv;

    /**
     * The largest number of persons that may be checked at once, set by each show call.
     */
    private int mNum;
    private ServicePersonAdapter mPersonAdapter;
    private RecyclerView personRv;
    private Context mContext;

    public ServicePersonPickerDialog(@NonNull Context context) {
        this(context, android.R.style.Theme_Dialog);

        mContext = context;
        init();
    }

    public ServicePersonPickerDialog(@NonNull Context context,int themeResId){
        super(context, themeResId);
    }

    protected ServicePersonPickerDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    private void init(){
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_service_person_picker, null);
        setContentView(view);

        getWindow().setGravity(Gravity.BOTTOM);
        //指定对话框大小
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = DimensUtil.getDisplayHeight(mContext) * 2  / 3;
        getWindow().setAttributes(lp);

        setCanceledOnTouchOutside(false);
        // setCancelable(false) also blocks the back key, unlike setCanceledOnTouchOutside alone.
        setCancelable(false);

        close_iv = (ImageView) view.findViewById(R.id.close_iv);
        confirm_tv = (TextView) view.findViewById(R.id.confirm_tv);

        personRv = (RecyclerView) view.findViewById(R.id.person_rv);
        personRv.setHasFixedSize(true);
        personRv.setLayoutManager(new LinearLayoutManager(mContext));

        // Orientation 1 is DividerItemDecoration.VERTICAL, so a divider is drawn between stacked
        // rows.
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getContext(), 1);
        dividerItemDecoration.setDrawable(mContext.getResources().getDrawable(R.drawable.bg_divider_1_dark));
        personRv.addItemDecoration(dividerItemDecoration);

        mPersonAdapter = new ServicePersonAdapter(R.layout.item_service_person_picker);
        personRv.setAdapter(mPersonAdapter);

        mPersonAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The click goes to the adapter because it holds the checked map and the rules for
                // toggling.
                mPersonAdapter.itemClick(position);
            }
        });
    }



    public void show(List<ServicePersonLisBean.ServicePersonBean> personBeans,
                     ArrayMap<String,String> checkedPersons, int num){
        // The data and limit are set only when the adapter exists, but the dialog is shown either
        // way.
        if (mPersonAdapter != null){
            mNum = num;
            mPersonAdapter.setChecked(checkedPersons);
            mPersonAdapter.setNewData(personBeans);
        }

        show();
    }

    public void setCloseListener(View.OnClickListener onClickListener){
        close_iv.setOnClickListener(onClickListener);
        confirm_tv.setOnClickListener(onClickListener);
    }

    private class ServicePersonAdapter extends BaseQuickAdapter<ServicePersonLisBean.ServicePersonBean, BaseViewHolder>{

        /**
         * Both key and value are the person number; a non-null get means that person is checked.
         */
        private ArrayMap<String,String> mCheckedCache;

        public ServicePersonAdapter(int layoutResId) {
            super(layoutResId);
        }

        public void setChecked(ArrayMap<String,String> checkCache){
            mCheckedCache = checkCache;
        }

        public void itemClick(int position) {
            ServicePersonLisBean.ServicePersonBean personBean = getItem(position);
            // A person with status 2 cannot be toggled; a toast says the person is fully booked.
            if (personBean.getStatus() == 2){
                ToastUtil.showToast(mContext, "该服务人员已约满");
            }else if (mCheckedCache.get(personBean.getPersonNo()) != null){
                mCheckedCache.remove(personBean.getPersonNo());
                notifyDataSetChanged();
            }else {
                // For example, with num 2 and two persons checked, a third tap only shows the
                // toast; after one is unchecked the size is 1 < 2 and the put goes through. With
                // num 0 no one can be added.
                if (mCheckedCache.size() >= mNum){
                    ToastUtil.showToast(mContext, "人员已选满，请先取消已选人员");
                }else {
                    mCheckedCache.put(personBean.getPersonNo(), personBean.getPersonNo());
                    // notifyDataSetChanged rebinds every row so convert redraws all the checkmarks
                    // from the map.
                    notifyDataSetChanged();
                }
            }
        }

        @Override
        protected void convert(BaseViewHolder helper, ServicePersonLisBean.ServicePersonBean item) {
            ImageView headIv = helper.getView(R.id.head_iv);
            // Loads a circular avatar, with the default customer image as placeholder.
            WelreVioImageLoader.getInstance().loadCircleImage(item.getPicUrl(), R.drawable.img_default_customer, headIv);
            helper.setText(R.id.name_tv, item.getServicePersonName());
            helper.setText(R.id.remark_tv, item.getRemark());

            // Only status 1 gets the normal colours and a checkmark taken from the map. Any other
            // status is greyed out, shows the full label and hides the checkmark, even if the
            // person is still in the map.
            if (item.getStatus() == 1){
                helper.setTextColor(R.id.name_tv, 0xFF333333);
                helper.setTextColor(R.id.remark_tv, 0xFF999999);
                helper.setVisible(R.id.full_tv, false);
                if (mCheckedCache.get(item.getPersonNo()) != null){
                    helper.setVisible(R.id.check_iv, true);
                }else {
                    helper.setVisible(R.id.check_iv, false);
                }
            }else {
                helper.setTextColor(R.id.name_tv, 0xFFCBCBCB);
                helper.setTextColor(R.id.remark_tv, 0xFFCBCBCB);
                helper.setVisible(R.id.check_iv, false);
                helper.setVisible(R.id.full_tv, true);
            }
        }
    }

}
