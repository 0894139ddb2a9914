/*
 * Fills one home-page live-show module: a header with an icon, a title and a channel link, and a
 * list of live-show rows below it. The constructor binds the views, attaches the inner ListAdapter
 * and registers the row and header click handlers. setData then copies the module's entries into
 * the list the adapter reads and refreshes it. ListAdapter.getView turns each entry's status code
 * into the status badge, viewer count and start time shown on the row. A row tap opens a real-time
 * or playback screen depending on status, and a header tap opens the channel list.
 */
package app.zalletix.view.homepage.customadapter.adapter.viewholder;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.zalletix.R;
import app.zalletix.center.ShapeUtil;
import app.zalletix.center.UIHelper;
import app.zalletix.model.javabean.liveShow.LiveShowBean;
import app.zalletix.view.homepage.customadapter.bean.BaseDataBean;
import app.zalletix.view.liveShow.LiveShowPresenter;
import app.zalletix.view.liveShow.NewLiveShowChannelListViewActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.jakewharton.rxbinding.view.RxView;
import com.sylarix.androidframe.Component.imageLoader.WelreVioImageLoader;
import com.sylarix.androidframe.common.anim.AnimUtil;
import com.sylarix.androidframe.common.baseData.ListUtils;
import com.sylarix.androidframe.common.image.PictureSpaceCenter;
import com.sylarix.androidframe.common.safe.FastClickAvoider;
import com.sylarix.androidframe.common.text.StringUtils;
import com.sylarix.androidframe.customView.ExactlyListView;
import com.sylarix.module.common.Debug;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

/**
 * 直播
 */

public class LiveShowListViewHolder {
    @BindView(R.id.module_icon_iv)
    ImageView mModuleIconIv;
    @BindView(R.id.module_title_tv)
    TextView mModuleTitleTv;
    @BindView(R.id.module_more_tv)
    TextView mModuleMoreTv;
    @BindView(R.id.jiantou)
    ImageView mIvRightMoreArrow;
    @BindView(R.id.module_head_rl)
    View mModuleHeadRl;
    @BindView(R.id.live_show_list_view)
    ExactlyListView mLiveShowListView;
    private ListAdapter mAdapter;
    /**
     * The item click listener ignores any row tap that this avoider reports as coming too soon
     * after the previous one.
     */
    private FastClickAvoider mFastClickAvoider = new FastClickAvoider(2000);
    private LayoutInflater mInflater;
    private Context mContext;
    /**
     * This is the adapter's only data. setData clears and refills it in place, so getCount,
     * getItem and getView read the current module entries without being handed a new list.
     */
    private List<LiveShowBean.LiveShowModularData> list = new ArrayList<>();
    /**
     * Holds the module-level data from the last setData call, used for the header icon and title.
     */
    private LiveShowBean mBean;

    public LiveShowListViewHolder(View itemView) {
        mContext = itemView.getContext();
        mInflater = LayoutInflater.from(mContext);
        // Binding must come first, because the adapter and listener setup below use
        // mLiveShowListView, which stays null until ButterKnife assigns it.
        ButterKnife.bind(this, itemView);
        mAdapter = new ListAdapter();
        mLiveShowListView.setAdapter(mAdapter);
        //不启动滚动条滚动功能
        mLiveShowListView.setFastScrollEnabled(false);
        //不获取焦点
        mLiveShowListView.setFocusable(false);
        mLiveShowListView.invalidate();
        mLiveShowListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (mFastClickAvoider.isFastClick()) {
                    return;
                }
                // The status code routes the tap: "3" opens the real-time screen and "4" the
                // on-demand player, both keyed by the live id, and any other status does nothing.
                LiveShowBean.LiveShowModularData item = (LiveShowBean.LiveShowModularData) mAdapter.getItem(position);
                if (item != null) {
                    switch (item.getLiveStatus()) {
                        case "3":
                            UIHelper.goLiveShowRealTimeActivity(mContext, item.getLiveId());
                            break;
                        case "4":
                            UIHelper.goVODPlayActivity(mContext, item.getLiveId());
                            break;
                        default:

                            break;
                    }
                }
            }
        });
        bindEvent();
    }

    /**
     * dataBean.getData() and its module list must be non-null, because addAll runs on the list
     * before the emptiness check. An empty list hides the list view, but the header is still
     * filled.
     */
    public void setData(BaseDataBean<LiveShowBean> dataBean) {
        list.clear();
        list.addAll(dataBean.getData().getModularDataList());
        mAdapter.notifyDataSetChanged();
        if (ListUtils.isEmpty(dataBean.getData().getModularDataList())){
            mLiveShowListView.setVisibility(View.GONE);
        }else {
            mLiveShowListView.setVisibility(View.VISIBLE);
        }
        mBean = dataBean.getData();
        // An empty icon URL skips the load, so the icon view keeps whatever it showed before.
        if(!StringUtils.isEmpty(mBean.getModularIcon())){
            WelreVioImageLoader.getInstance().loadImage(mBean.getModularIcon(), mModuleIconIv);
        }
        mModuleTitleTv.setText(mBean.getModularTitle());
        mModuleMoreTv.setVisibility(View.VISIBLE);
        mModuleMoreTv.setText("进入频道");
        mIvRightMoreArrow.setVisibility(View.GONE);
    }

    public void bindEvent() {
        // throttleFirst keeps only the first header tap in each one-second window, so a double tap
        // starts the channel list activity once.
        RxView.clicks(mModuleHeadRl)
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        Intent intent = new Intent(mContext, NewLiveShowChannelListViewActivity.class);
                        mContext.startActivity(intent);
                    }
                });
    }


    class ListAdapter extends BaseAdapter {

        public void setData(List<LiveShowBean.LiveShowModularData> childList) {
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            // Count and items come straight from the outer holder's list, so the adapter keeps no
            // data of its own.
            return list.size();
        }

        @Override
        public Object getItem(int position) {
            if (list != null) {
                return list.get(position);
            }
            return null;
        }

        @Override
        public long getItemId(int id) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, final ViewGroup parent) {
            ViewHolder mViewHolder = null;
            // Standard convertView reuse: a row is inflated and its holder stored as the tag only
            // when the list has no view to recycle; otherwise the holder is read back from the
            // tag.
            if (convertView == null) {
                convertView = mInflater.inflate(R.layout.item_custom_page_live_show_item_1, null);
                mViewHolder = new ViewHolder(convertView);
                convertView.setTag(mViewHolder);
            } else {
                mViewHolder = (ViewHolder) convertView.getTag();
            }
            final LiveShowBean.LiveShowModularData item = list.get(position);
            // Both backgrounds are set again on every bind through ShapeUtil: the row with 2dp and
            // a light fill, and the status pill with 5dp and a translucent ARGB fill.
            ShapeUtil.getInstance().setRawFull(mViewHolder.liveShowItemLl, ConvertUtils.dp2px(2), Color.parseColor("#f1f1f1"));
            ShapeUtil.getInstance().setRawFull(mViewHolder.playStatusLl, ConvertUtils.dp2px(5), Color.parseColor("#B2000000"));
            // The cover URL goes through PictureSpaceCenter with a 122dp size in pixels, and then
            // loads with a placeholder drawable; the anchor logo loads as a circle with its own
            // placeholder.
            String url = PictureSpaceCenter.getHandledUrl(mContext, item.getLivePicUrl(), SizeUtils.dp2px(122));

            WelreVioImageLoader.getInstance()
                    .loadImage(url, R.drawable.list_loading_special_banner, mViewHolder.liveShowPicIv);
            WelreVioImageLoader.getInstance()
                    .loadCircleImage(item.getAnchorLogoUrl(), R.drawable.img_default_customer, mViewHolder.anchorIv);

            mViewHolder.liveShowTitleTv.setText(item.getLiveTitle());
            mViewHolder.liveShowNickNameTv.setText(item.getAnchorNick());
            // An empty audience count leaves the viewer text as it was; a count of "12" shows as
            // "12观看".
            if (!StringUtils.isEmpty(item.getAudienceNum())) {
                mViewHolder.lookNumTv.setText(String.format("%s观看", item.getAudienceNum()));
            }

            String status = item.getLiveStatus();
            // Status "2" shows the start time, reformatted from yyyy-MM-dd HH:mm:ss to MM-dd
            // HH:mm. Status "3" sets the live icon and text and makes the icon twinkle. Status "4"
            // sets the playback icon with the live-hour text, and "5" only sets the live icon. A
            // null status throws here, because a String switch cannot take null.
            switch (status) {
                case "2":
                    mViewHolder.playTimeTv.setVisibility(View.VISIBLE);
                    if (!StringUtils.isEmpty(item.getStartTime())) {
                        Debug.e(item.getStartTime());
                        mViewHolder.playTimeTv.setText(String.format("开播时间：%s",StringUtils.formatStrToStr(item.getStartTime(),"yyyy-MM-dd HH:mm:ss","MM-dd HH:mm")));
                    }
                    break;
                case "3":
                    mViewHolder.liveShowStatusIv.setImageResource(R.drawable.ic_live_show_ing);
                    mViewHolder.liveShowStatusTextTv.setText("直播中");
                    AnimUtil.twinkle(mViewHolder.liveShowStatusIv);
                    break;
                case "4":
                    mViewHolder.liveShowStatusIv.setImageResource(R.drawable.ic_playback);
                    mViewHolder.liveShowStatusTextTv.setText(item.getLiveHour());
                    break;
                case "5":
                    mViewHolder.liveShowStatusIv.setImageResource(R.drawable.ic_live_show_ing);
                    break;
            }
            // Only "3" and "4" show the viewer count and the status pill and hide the start time;
            // every other status, including "2" and "5", gets the reverse.
            if ("3".equals(status) || "4".equals(status)) {
                mViewHolder.lookNumTv.setVisibility(View.VISIBLE);
                mViewHolder.playStatusLl.setVisibility(View.VISIBLE);
                mViewHolder.playTimeTv.setVisibility(View.GONE);
            } else {
                mViewHolder.lookNumTv.setVisibility(View.GONE);
                mViewHolder.playStatusLl.setVisibility(View.GONE);
                mViewHolder.playTimeTv.setVisibility(View.VISIBLE);
            }


            // A row-layout tap, throttled to one per second, asks a new LiveShowPresenter built on
            // the list's context for the live info of this row's live id.
            RxView.clicks(mViewHolder.liveShowItemLl)
                    .throttleFirst(1, TimeUnit.SECONDS)
                    .subscribe(new Action1<Void>() {
                        @Override
                        public void call(Void aVoid) {
                            new LiveShowPresenter(parent.getContext()).getLiveInfo(item.getLiveId(), true);
                        }
                    });

            return convertView;
        }

        /**
         * Holds the ten views of one row; the matching ViewBinding class fills its fields when the
         * constructor calls ButterKnife.bind.
         */
        class ViewHolder {
            @BindView(R.id.live_show_pic_iv)
            ImageView liveShowPicIv;
            @BindView(R.id.live_show_status_iv)
            ImageView liveShowStatusIv;
            @BindView(R.id.live_show_status_text_tv)
            TextView liveShowStatusTextTv;
            @BindView(R.id.look_num_tv)
            TextView lookNumTv;
            @BindView(R.id.live_show_title_tv)
            TextView liveShowTitleTv;
            @BindView(R.id.anchor_iv)
            ImageView anchorIv;
            @BindView(R.id.live_show_nick_name_tv)
            TextView liveShowNickNameTv;
            @BindView(R.id.play_time_tv)
            TextView playTimeTv;
            @BindView(R.id.play_status_ll)
            LinearLayout playStatusLl;
            @BindView(R.id.live_show_item_ll)
            LinearLayout liveShowItemLl;

            ViewHolder(View view) {
                ButterKnife.bind(this, view);
                view.setTag(this);
            }
        }
    }
}
