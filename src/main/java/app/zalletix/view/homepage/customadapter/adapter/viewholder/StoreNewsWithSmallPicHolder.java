/*
 * Shows a store news module as a header plus a short vertical list. setData stores the InfoBean
 * and page type, sets up the header icon and title, and gives the inner SmallPicAdapter at most
 * the first five articles. The more text and arrow appear only when the module's item total
 * exceeds five. Both call showMore, which opens the full news screen with the stored module id,
 * type and title. Tapping a row opens that article's detail by its item wikipedia id.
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

import com.blankj.utilcode.util.SizeUtils;
import com.sylarix.androidframe.Component.imageLoader.WelreVioImageLoader;
import com.sylarix.androidframe.common.baseData.ListUtils;
import com.sylarix.androidframe.common.image.PictureSpaceCenter;
import com.sylarix.androidframe.common.text.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Store news module with small pictures: a module header and at most MAX_SHOW_SIZE article rows,
 * each a small picture beside the title and date. With more articles the header's "更多" opens the
 * full list.
 */
public class StoreNewsWithSmallPicHolder {

    /**
     * Tap on an article row.
     */
    public interface IViewHolderClicks {
        /**
         * Receives the adapter position, which RowHolder has already checked against NO_POSITION.
         */
        void onItemClick(int position);
    }

    /**
     * These fields are filled by ButterKnife.bind in the constructor and must not be read before
     * it runs.
     */
    @BindView(R.id.module_icon_iv)
    ImageView mModuleIconIv;
    @BindView(R.id.module_title_tv)
    TextView mModuleTitleTv;
    @BindView(R.id.module_more_tv)
    TextView mModuleMoreTv;
    @BindView(R.id.module_head_rl)
    View mModuleHeadRl;
    @BindView(R.id.recy_view)
    RecyclerView mRecyclView;
    @BindView(R.id.jiantou)
    ImageView mIvRightArrow;

    /**
     * Edge length in pixels for the square picture request, computed once when the class loads.
     */
    private static final int IMG_SIZE = SizeUtils.dp2px(80);
    private static final int MAX_SHOW_SIZE = 5;
    private final Context mContext;
    private final SmallPicAdapter mAdapter;
    /**
     * Read by showMore. It is null before the first setData and after a bind whose wrapper had no
     * payload, and in those cases more taps do nothing.
     */
    private InfoBean mBean;
    private int mPageType;

    public StoreNewsWithSmallPicHolder(View view) {
        mContext = view.getContext();
        ButterKnife.bind(this, view);
        // Not focusable, so the nested list does not take focus.
        mRecyclView.setFocusable(false);
        mRecyclView.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new SmallPicAdapter();
        mRecyclView.setAdapter(mAdapter);
        View.OnClickListener moreClick = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showMore();
            }
        };
        mModuleMoreTv.setOnClickListener(moreClick);
        mIvRightArrow.setOnClickListener(moreClick);
    }

    /**
     * type is forwarded to the "more" screen as the page type.
     */
    public void setData(BaseDataBean<InfoBean> baseDataBean, int type) {
        // baseDataBean must be non-null. The type is stored even when the payload turns out to be
        // null.
        mBean = baseDataBean.getData();
        mPageType = type;
        // With a null payload the header, the list and the more views keep their previous state.
        if (mBean == null) {
            return;
        }
        if (!TextUtils.isEmpty(mBean.getModularIcon())) {
            mModuleIconIv.setVisibility(View.VISIBLE);
            WelreVioImageLoader.getInstance().loadImage(mBean.getModularIcon(), R.drawable.list_loading_goods2, mModuleIconIv);
        } else {
            mModuleIconIv.setVisibility(View.GONE);
        }
        StringUtils.setText(mModuleTitleTv, mBean.getModularTitle());
        // The header row is hidden only when both icon and title are empty. A title with no icon
        // still shows the row, without the icon.
        mModuleHeadRl.setVisibility(TextUtils.isEmpty(mBean.getModularIcon()) && TextUtils.isEmpty(mBean.getModularTitle()) ? View.GONE : View.VISIBLE);

        List<InfoItemBean> data = new ArrayList<>();
        List<InfoItemBean> all = mBean.getModularDataList();
        if (!ListUtils.isEmpty(all)) {
            // The first five items are copied into a fresh list, so the adapter never holds the
            // bean's own list. For example, 8 articles give 5 rows.
            data.addAll(all.size() > MAX_SHOW_SIZE ? all.subList(0, MAX_SHOW_SIZE) : all);
        }
        // More is decided by itemTotal, not by the list size. A total of 8 with only 5 articles
        // sent still offers more; a longer list with a total of 5 or less hides it.
        boolean hasMore = mBean.getItemTotal() > MAX_SHOW_SIZE;
        mModuleMoreTv.setVisibility(hasMore ? View.VISIBLE : View.GONE);
        mIvRightArrow.setVisibility(hasMore ? View.VISIBLE : View.GONE);
        mAdapter.setData(data);
    }

    private void showMore() {
        if (mBean == null) {
            return;
        }
        // The activity is started from the application context, which has no activity task, so
        // FLAG_ACTIVITY_NEW_TASK is required.
        Intent intent = new Intent(App.getContext(), StoreHotNewsReconstructionActivity.class);
        intent.putExtra("id", mBean.getModularId());
        // The page type is sent as a string extra, so 3 becomes "3".
        intent.putExtra("type", String.valueOf(mPageType));
        intent.putExtra("modularTitle", mBean.getModularTitle());
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        App.getContext().startActivity(intent);
    }

    private class SmallPicAdapter extends RecyclerView.Adapter<SmallPicAdapter.RowHolder> {

        /**
         * setData always replaces this list as a whole; it is never edited in place.
         */
        private List<InfoItemBean> mData = new ArrayList<>();

        void setData(List<InfoItemBean> data) {
            // The list is held by reference and every row is redrawn. The holder's setData always
            // passes a fresh list.
            mData = data;
            notifyDataSetChanged();
        }

        @Override
        public RowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_custom_page_info_small_pic_item, parent, false);
            return new RowHolder(view, new IViewHolderClicks() {
                @Override
                public void onItemClick(int position) {
                    // The position is looked up in mData at tap time, so the tap opens whatever
                    // the list holds then.
                    UIHelper.startArticleDetail(App.getContext(), mData.get(position).getItemWikipediaId());
                }
            });
        }

        @Override
        public void onBindViewHolder(RowHolder holder, int position) {
            InfoItemBean item = mData.get(position);
            if (!StringUtils.isEmpty(item.getPicUrl())) {
                // The picture is requested as an IMG_SIZE square. An empty url skips loading, so a
                // reused row can keep its earlier picture.
                String url = PictureSpaceCenter.getHandledUrl(mContext, item.getPicUrl(), IMG_SIZE, IMG_SIZE, false);
                WelreVioImageLoader.getInstance().loadImage(url, R.drawable.list_loading_goods2, holder.picIv);
            }
            StringUtils.setText(holder.titleTv, item.getTitle());
            if (!StringUtils.isEmpty(item.getStartTime()) && !StringUtils.isEmpty(item.getEndTime())) {
                // Each time keeps only the text before its first space. Both times must be
                // non-empty for this line; otherwise the created text is shown.
                holder.subtitleTv.setText("活动时间：" + item.getStartTime().split(" ")[0] + " 至 " + item.getEndTime().split(" ")[0]);
            } else {
                StringUtils.setText(holder.subtitleTv, item.getCreated());
            }
            // The tag holds the bound position, but clicks use getAdapterPosition instead.
            holder.itemView.setTag(position);
        }

        @Override
        public int getItemCount() {
            return ListUtils.isEmpty(mData) ? 0 : mData.size();
        }

        class RowHolder extends RecyclerView.ViewHolder {
            final ImageView picIv;
            final TextView titleTv;
            final TextView subtitleTv;

            RowHolder(final View itemView, final IViewHolderClicks clicks) {
                super(itemView);
                picIv = itemView.findViewById(R.id.pic_iv);
                titleTv = itemView.findViewById(R.id.title_tv);
                subtitleTv = itemView.findViewById(R.id.subtitle_tv);
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // getAdapterPosition gives NO_POSITION for a row that is being removed or
                        // has not been laid out yet, and such taps are dropped.
                        int position = getAdapterPosition();
                        if (position != RecyclerView.NO_POSITION) {
                            clicks.onItemClick(position);
                        }
                    }
                });
            }
        }
    }
}
