/*
 * Shows a module of news-style entries: a header with an optional icon and title, and a vertical
 * RecyclerView with at most five rows. setData chooses which entries to show and passes them, with
 * the page type and a show-more flag, to the inner StoreAdapter. Each row shows a picture, a title
 * and a badge that depends on the entry type. The last row shows a show-more link when more
 * entries exist; it opens StoreHotNewsReconstructionActivity. A row tap travels through
 * MViewHolder's click layout, whose tag holds the row index, to UIHelper.startArticleDetail. The
 * adapter reads the holder's bean, so setData must run before any row is bound or clicked.
 */
package app.zalletix.view.homepage.customadapter.adapter.viewholder;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.R;
import app.zalletix.center.UIHelper;
import app.zalletix.core.App;
import app.zalletix.model.javabean.customizedView.InfoBean;
import app.zalletix.model.javabean.customizedView.InfoItemBean;
import app.zalletix.view.homepage.customadapter.bean.BaseDataBean;
import app.zalletix.view.homepage.storehotnews.reconstruction.StoreHotNewsReconstructionActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.SizeUtils;
import com.jakewharton.rxbinding.view.RxView;
import com.sylarix.androidframe.Component.imageLoader.WelreVioImageLoader;
import com.sylarix.androidframe.common.baseData.ListUtils;
import com.sylarix.androidframe.common.image.PictureSpaceCenter;
import com.sylarix.androidframe.common.text.StringUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.functions.Action1;

public class StoreNewsWithTitleHolder {
    @BindView(R.id.module_icon_iv)
    ImageView moduleIconIv;
    @BindView(R.id.module_title_tv)
    TextView moduleTitleTv;
    @BindView(R.id.module_more_tv)
    TextView moduleMoreTv;
    @BindView(R.id.module_head_rl)
    View moduleHeadRl;
    @BindView(R.id.recy_view)
    RecyclerView mRecyclView;
    @BindView(R.id.jiantou)
    ImageView mIvRightArrow;
    /**
     * Converted from dp to pixels once, when the class loads, and passed to PictureSpaceCenter
     * when building each row's image URL.
     */
    private static final int IMG_WIDTH = SizeUtils.dp2px(332);
    private static final int IMG_HEIGHT = SizeUtils.dp2px(249);
    /**
     * Maximum number of rows listed; any entries beyond it are reached through the show-more link.
     */
    private static final int MAX_SHOW_SIZE = 5;
    private Context mContext;
    private boolean showMore;
    /**
     * Latest module data. The adapter's click handlers read its id, title and entry list when the
     * click happens, not at bind time.
     */
    private InfoBean bean;
    StoreAdapter adapter;

    /**
     * The adapter is created and attached once here; each later setData only swaps its list.
     */
    public StoreNewsWithTitleHolder(View view) {
        mContext = view.getContext();
        ButterKnife.bind(this, view);
        mRecyclView.setFocusable(false);
        adapter = new StoreAdapter();
        mRecyclView.setAdapter(adapter);
        mRecyclView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclView.setHasFixedSize(true);

        // The arrow is hidden here and never shown again anywhere in this class.
        mIvRightArrow.setVisibility(View.GONE);
    }

    /**
     * type is passed through as the adapter's page type; the show-more link later sends it as a
     * string extra.
     */
    public void setData(BaseDataBean<InfoBean> baseDataBean, int type) {
        bean = baseDataBean.getData();
        //模块头部
        if (!TextUtils.isEmpty(bean.getModularIcon())) {
            moduleIconIv.setVisibility(View.VISIBLE);
            WelreVioImageLoader.getInstance().loadImage(bean.getModularIcon(), R.drawable.list_loading_goods2, moduleIconIv);
        } else {
            moduleIconIv.setVisibility(View.GONE);
        }
        // The "more" text in the header is always hidden; this module uses the last row's
        // show-more link instead.
        moduleMoreTv.setVisibility(View.GONE);
        // An empty title leaves the text from the previous bind in place; the header is still
        // hidden below if the icon is empty too.
        if (!StringUtils.isEmpty(bean.getModularTitle())) {
            moduleTitleTv.setText(bean.getModularTitle());
        }
        // The header is hidden only when both the icon and the title are empty.
        if (TextUtils.isEmpty(bean.getModularIcon()) && TextUtils.isEmpty(bean.getModularTitle())) {
            moduleHeadRl.setVisibility(View.GONE);
        } else {
            moduleHeadRl.setVisibility(View.VISIBLE);
        }

        // A new list is built, so the adapter never holds the bean's own list object.
        List<InfoItemBean> data = new ArrayList<>();
        // The choice uses getItemTotal, not the list size. If the total is 8, showMore is true and
        // entries 0 to 4 are listed. If the total is 5, the whole list is shown and there is no
        // link.
        if (bean.getItemTotal() <= MAX_SHOW_SIZE) {
            data.addAll(bean.getModularDataList());
            showMore = false;
        } else {
            showMore = true;
            for (int i = 0; i < MAX_SHOW_SIZE; i++) {
                data.add(bean.getModularDataList().get(i));
            }
        }
        adapter.setData(data, type,showMore,bean.getModularId());
    }


    /**
     * Non-static inner adapter: it reads the enclosing holder's mContext and bean.
     */
    class StoreAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        List<InfoItemBean> data;
        private boolean showMore;
        private int pageType;

        /**
         * The flag and page type are stored with the list, so onBindViewHolder can place the
         * show-more link on the last row.
         */
        public void setData(List<InfoItemBean> data, int type, boolean showMore, String modularId) {
            this.data = data;
            this.pageType = type;
            this.showMore = showMore;
            // The new list may be longer or shorter than the old one, so the whole list is reported
            // changed.
            notifyDataSetChanged();
        }

        public List<InfoItemBean> getData() {
            return data;
        }

        /**
         * Returns null when data is null, when position is not below the list size, or when the
         * entry at position is null; otherwise it returns that entry.
         */
        public InfoItemBean getItem(int position) {
            return data == null ? null : (data != null && (data.size() > position)) ? data.get(position) == null ? null : data.get(position) : null;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // The row is inflated against the parent for layout params but not attached; the
            // RecyclerView attaches it itself.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_custom_page_info_with_title_item, parent, false);
            return new MViewHolder(view, new StoreNewsWithSmallPicHolder.IViewHolderClicks() {
                @Override
                public void onItemClick(int position) {
                    // position comes from the row tag. The shown rows are the first entries of the
                    // bean's full list, so the same index picks the right article there.
                    UIHelper.startArticleDetail(App.getContext(), bean.getModularDataList().get(position).getItemWikipediaId());
                }

            });

        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

            // This assumes setData has already supplied the list; getItemCount is 0 until it has,
            // so no bind happens before that.
            final InfoItemBean item = data.get(position);
            MViewHolder mHolder = (MViewHolder) holder;
            // The tag carries this row's index to onViewClicked; it is refreshed on every bind
            // because holders are reused for other positions.
            mHolder.setTag(position);
            ImageView imageView = mHolder.picIv;
            // With an empty URL no image is loaded, so a reused row keeps the previous picture.
            if (!StringUtils.isEmpty(item.getPicUrl())) {
                String url = PictureSpaceCenter.getHandledUrl(mContext, item.getPicUrl(), IMG_WIDTH, IMG_HEIGHT, false);
                WelreVioImageLoader.getInstance().loadImage(url, R.drawable.list_loading_goods2, imageView);
            }
            if (!StringUtils.isEmpty(item.getTitle())) {
                mHolder.titleTv.setText(item.getTitle());
            }


            // The status badge is made visible only for "guiderActivity" entries whose active
            // status is exactly "1"; for other types its visibility is not touched here.
            if (!StringUtils.isEmpty(item.getActiveStatus()) && !StringUtils.isEmpty(item.getType())&& "guiderActivity".equals(item.getType())
                    ) {
                mHolder.activityStatusIv.setVisibility(item.getActiveStatus().equals("1") ? View.VISIBLE : View.GONE);
            }


            // The badge image depends on the entry type. Other non-empty types, and empty types,
            // keep the reused row's previous image.
            if (!StringUtils.isEmpty(item.getType()) ) {
                if ( "guiderActivity".equals(item.getType())){
                    mHolder.activityStatusIv.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_activity));
                    if (!StringUtils.isEmpty(item.getStartTime()) && !StringUtils.isEmpty(item.getEndTime())) {
                        // Only the text before the first space of each time is kept, so a value
                        // holding a date and a clock time shows only the date part.
                        mHolder.subtitleTv.setText("活动时间："+item.getStartTime().split(" ")[0] + " 至 " + item.getEndTime().split(" ")[0]);
                        mHolder.subtitleTv.setVisibility(View.VISIBLE);
                    }
                }else if ("guiderNew".equals(item.getType())){
                    mHolder.activityStatusIv.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_special));
                    // The subtitle is hidden only when a created value exists; otherwise it keeps
                    // its state from an earlier bind.
                    if (!StringUtils.isEmpty(item.getCreated())){
                        mHolder.subtitleTv.setVisibility(View.GONE);
                    }
                }else if("guiderKnowledge".equals(item.getType())){
                    mHolder.activityStatusIv.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_info));
                    if (!StringUtils.isEmpty(item.getCreated())){
                        mHolder.subtitleTv.setVisibility(View.GONE);
                    }
                }


            }

                // The link goes on the last row only when setData reported more entries. With five
                // rows that is position 4.
                if (position == getItemCount() - 1 && showMore) {
                        mHolder.tvShowmore.setVisibility(View.VISIBLE);
                        //设置查看更多跳转事件
                        RxView.clicks(mHolder.tvShowmore).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new Action1<Void>() {
                            @Override
                            public void call(Void aVoid) {
                                Intent intent = new Intent(App.getContext(), StoreHotNewsReconstructionActivity.class);
                                intent.putExtra("id", bean.getModularId());
                                // The page type is sent as a string, for example "2" for type 2.
                                intent.putExtra("type", String.valueOf(pageType));
                                intent.putExtra("modularTitle",bean.getModularTitle());
                                // The activity is started from the application context rather than
                                // an activity, and Android requires FLAG_ACTIVITY_NEW_TASK for
                                // that.
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                App.getContext().startActivity(intent);
                            }
                        });
                } else {
                    mHolder.tvShowmore.setVisibility(View.GONE);
                }
            }


            @Override
            public int getItemCount () {
                // Returns 0 when setData has not run yet, or when the list is empty.
                return ListUtils.isEmpty(data) ? 0 : data.size();
            }

            @Override
            public long getItemId ( int position){
                // Each row's id is simply its position.
                return position;
            }


        /**
         * Row holder. It binds the row views through ButterKnife and forwards taps on the click
         * layout to the supplied callback.
         */
        class MViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.pic_iv)
            ImageView picIv;
            @BindView(R.id.activity_status_iv)
            ImageView activityStatusIv;
            @BindView(R.id.title_tv)
            TextView titleTv;
            @BindView(R.id.subtitle_tv)
            TextView subtitleTv;
            @BindView(R.id.tv_showmore)
            TextView tvShowmore;
            @BindView(R.id.click_layout)
            View clickLayout;


            /**
             * Callback supplied by onCreateViewHolder; it turns a row index into an article detail
             * screen.
             */
            StoreNewsWithSmallPicHolder.IViewHolderClicks click;


            MViewHolder(View itemView, StoreNewsWithSmallPicHolder.IViewHolderClicks iViewHolderClicks) {
                super(itemView);
                ButterKnife.bind(this, itemView);
                this.click = iViewHolderClicks;
            }


            public void setTag(int position) {
                clickLayout.setTag(position);
            }

            /**
             * The tag is an Integer boxed by setTag, so it must be set by onBindViewHolder before
             * any click; an untagged view would give null here.
             */
            @OnClick(R.id.click_layout)
            public void onViewClicked() {
                click.onItemClick((int) clickLayout.getTag());
            }
        }

    }


}
