/*
 * Shows a grid of quick-entry icons as one row of an outer list, using a nested RecyclerView and a
 * BaseQuickAdapter. setData picks either the built-in default icons in four columns, when the
 * module style is "3", or the module's own icon list with its own column count. The inner adapter
 * draws each icon and label and reads counts and the sign state from the stored HomeHeadBean, so
 * setData must run before any binding or click. A click on a type 14 icon marks signing as done
 * and rebinds first; every click then opens the icon's target through UIHelper.startADDetail.
 */
package app.zalletix.view.homepage.customadapter.adapter.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.R;
import app.zalletix.center.UIHelper;
import app.zalletix.model.javabean.homepage.HomeHeadBean;
import app.zalletix.model.javabean.homepage.QuickIconBean;
import app.zalletix.view.homepage.customadapter.bean.BaseDataBean;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylarix.androidframe.Component.imageLoader.WelreVioImageLoader;
import com.sylarix.androidframe.common.javabean.BaseModel;
import com.sylarix.androidframe.common.text.StringUtils;

/**
 * 快速入口
 */
class QuickItemHolder extends RecyclerView.ViewHolder {

    private Context mContext;
    @BindView(R.id.recy)
    RecyclerView recy;

    private Adapter mAdapter;

    /**
     * Column count used only until the first setData sets the real one.
     */
    private static final int DEFAULT_SIZE= 4;
    private GridLayoutManager layoutManager;
    /**
     * Modular style value that selects the default icon list.
     */
    private static final String DEFAULT_TYEP = "3";
    private int isSign;
    private HomeHeadBean homeHeadBean;
    /**
     * Kept so the click handler can rebind the same data after a sign-in tap.
     */
    private BaseDataBean<HomeHeadBean> beanBaseDataBean;

    public QuickItemHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this,itemView);
        mContext = itemView.getContext();
        recy.setHasFixedSize(true);
        mAdapter = new Adapter(R.layout.item_quick_view);
        layoutManager = new GridLayoutManager(mContext,DEFAULT_SIZE,LinearLayoutManager.VERTICAL,false);
        layoutManager.setAutoMeasureEnabled(true);
        recy.setLayoutManager(layoutManager);
        recy.setAdapter(mAdapter);

        // Registered once here; position indexes the adapter's current list, which setData may
        // have replaced since.
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                QuickIconBean item = mAdapter.getData().get(position);
                int advertisementType = item.getAdvertisementType();
                String linkId = item.getLinkId();
                String title = item.getTitle();
                // Type 14: writing "-1" to the sign point count and calling setData again redraws
                // the grid, so convert shows the substitute image and title for this icon. The
                // navigation below still runs afterwards.
                if (advertisementType==14){//签到
                    homeHeadBean.setSignPointNum("-1");
                    beanBaseDataBean.getData().setSignPointNum("-1");
                    isSign = -1;
                    setData(beanBaseDataBean);
                }
                // linkId fills both the link id and the url of the model.
                BaseModel baseModel = new BaseModel();
                baseModel.setType(advertisementType);
                baseModel.setLinkId(linkId);
                baseModel.setUrl(linkId);
                baseModel.setTitle(title);
                baseModel.setLinkValue(item.getLinkValue());
                UIHelper.startADDetail(mContext,baseModel);
            }
        });
    }

    /**
     * Example: style "3" gives four columns of default icons; any other style with eachLineIcon 5
     * gives five columns of getIconList. eachLineIcon must be at least 1, since GridLayoutManager
     * rejects smaller span counts.
     */
    public void setData(BaseDataBean<HomeHeadBean> beanBaseDataBean) {
        // The head bean is stored before setNewData, because convert reads homeHeadBean while
        // drawing the new items.
        this.homeHeadBean = beanBaseDataBean.getData();
        this.beanBaseDataBean = beanBaseDataBean;
        // Calling equals on the constant keeps a null modular style from throwing; it falls to the
        // else branch.
        if (DEFAULT_TYEP.equals(beanBaseDataBean.getModularStyle())){
            layoutManager.setSpanCount(4);
            mAdapter.setNewData(QuickIconBean.getDefaultQuickDatas());
        }else{
            int size = beanBaseDataBean.getData().getEachLineIcon();
            layoutManager.setSpanCount(size);
            mAdapter.setNewData(beanBaseDataBean.getData().getIconList());
        }
    }

    /**
     * Non-static so convert can read the holder's homeHeadBean.
     */
    class Adapter extends BaseQuickAdapter<QuickIconBean, BaseViewHolder>{

        public Adapter(int layoutResId) {
            super(layoutResId);
        }
        @Override
        protected void convert(BaseViewHolder helper, QuickIconBean item) {
            String subUrl = item.getSubUrl();
            ImageView imageView = helper.getView(R.id.item_quick_logo_iv);
           // Signed-in look for type 14: image from subUrl, else url, else the local sub default
           // resource; label from subTitle, else title.
           if (item.getAdvertisementType()==14&&homeHeadBean.getSignPointNum()==-1){//签到，展示substitute
              if (!StringUtils.isEmpty(item.getSubUrl())) {
                  WelreVioImageLoader.getInstance().loadImage(subUrl, imageView);
              }else if (!StringUtils.isEmpty(item.getUrl())){
                  WelreVioImageLoader.getInstance().loadImage(item.getUrl(), imageView);
              }else{
                 helper.setImageResource(R.id.item_quick_logo_iv,item.getSubDefaultResID());
              }
              if (!StringUtils.isEmpty(item.getSubTitle())) {
                  helper.setText(R.id.item_quick_tv, item.getSubTitle());
              }else{
                  helper.setText(R.id.item_quick_tv, item.getTitle());
              }
          }else{
              // Any other case: remote url if present, otherwise the local default resource, with
              // the plain title.
              if (!StringUtils.isEmpty(item.getUrl())) {
                  WelreVioImageLoader.getInstance().loadImage(item.getUrl(), imageView);
              }else{
                  helper.setImageResource(R.id.item_quick_logo_iv,item.getDefaultResID());
              }
              helper.setText(R.id.item_quick_tv, item.getTitle());
           }
            // Only types 15 and 17 write the message text, showing the coupon count and the
            // dynamic count from the head bean.
            if (item.getAdvertisementType()==15){
                helper.setText(R.id.item_quick_message_tv,String.valueOf(homeHeadBean.getCouponNum()));
            }else if (item.getAdvertisementType()==17){
                helper.setText(R.id.item_quick_message_tv,String.valueOf(homeHeadBean.getDynmaicNum()));
            }
        }
    }
}
