/*
 * Holds the brand-store module: a header with a title, an icon and an optional arrow, plus a
 * horizontal RecyclerView of stores fed by the nested BranceAdapter. setData fills the header from
 * the BrandStoreBean and passes the store list to the adapter. When the bean's isShowMore is "1",
 * it shows the arrow and makes the header open MoreSubbranchActivity. Each store image click
 * copies that store's fields into a SubbranchInfoBean and opens NewSubbranchInfoActivity. The
 * outer class is not a ViewHolder; it binds onto the view its caller passes in.
 */
package app.zalletix.view.homepage.customadapter.adapter.viewholder;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.R;
import app.zalletix.model.javabean.customizedView.BrandStoreBean;
import app.zalletix.model.javabean.found.SubbranchInfoBean;
import app.zalletix.view.customizedView.SpaceItemDecoration;
import app.zalletix.view.found.MoreSubbranchActivity;
import app.zalletix.view.found.NewSubbranchInfoActivity;
import app.zalletix.view.homepage.customadapter.bean.BaseDataBean;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jakewharton.rxbinding.view.RxView;
import com.sylarix.androidframe.Component.imageLoader.WelreVioImageLoader;
import com.sylarix.androidframe.common.baseData.BaseParser;
import com.sylarix.androidframe.common.baseData.ListUtils;
import com.sylarix.androidframe.common.image.PictureSpaceCenter;
import com.sylarix.androidframe.common.text.StringUtils;
import com.sylarix.androidframe.common.text.TextHandleCenter;

import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class AllBranceViewHolder {
    @BindView(R.id.module_title_tv)
    TextView mModuleTitleTv;
    @BindView(R.id.module_icon_iv)
    ImageView mModuleIconIv;
    @BindView(R.id.module_head_rl)
    View mModuleHeadRl;
    @BindView(R.id.jiantou)
    ImageView mIvShowMore;
    @BindView(R.id.recy_view)
    RecyclerView recyclerView;

    /**
     * Replaced on each setData; the adapter receives the store list taken from it.
     */
    private BrandStoreBean mBean;
    private BranceAdapter adapter;
    //是否显示更多为是
    private final static String SHOW_MORE = "1";

    private Context mContext;

    /**
     * ButterKnife.bind has to run before the RecyclerView is configured, because recyclerView
     * stays null until then.
     */
    public AllBranceViewHolder(View view) {
        mContext = view.getContext();
        ButterKnife.bind(this, view);
        adapter = new BranceAdapter();
        recyclerView.setAdapter(adapter);
        // Fixed size tells RecyclerView that adapter changes do not change its own size, so it can
        // skip a full relayout of itself.
        recyclerView.setHasFixedSize(true);
        recyclerView.addItemDecoration(new SpaceItemDecoration(3));
        // A horizontal layout that refuses vertical scrolling, so vertical drags are left to the
        // enclosing list.
        recyclerView.setLayoutManager(new LinearLayoutManager(view.getContext(), OrientationHelper.HORIZONTAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        // Made non-focusable so the nested list does not take focus away from the outer page.
        recyclerView.setFocusable(false);
    }


    /**
     * Expects a non-null wrapper and non-null data, because both are dereferenced without a check.
     * An empty title leaves the text the view already had, and ic_news_mian_home is passed as the
     * icon's default image.
     */
    public void setData(BaseDataBean<BrandStoreBean> baseDataBean) {
        mBean = baseDataBean.getData();
        adapter.setData(mBean.getModularDataList());

        if (!StringUtils.isEmpty(mBean.getModularTitle())) {
            mModuleTitleTv.setText(mBean.getModularTitle());
        }
        WelreVioImageLoader.getInstance().loadImage(mBean.getModularIcon(), R.drawable.ic_news_mian_home, mModuleIconIv);

        // The comparison is called on the constant, so a null isShowMore simply hides the arrow.
        if (SHOW_MORE.equals(mBean.getIsShowMore())) {
            mIvShowMore.setVisibility(View.VISIBLE);
            bindEvent();
        } else {
            mIvShowMore.setVisibility(View.GONE);
        }
    }

    private void bindEvent() {
        // Clicks anywhere on the header row, not only on the arrow, are throttled to the first
        // click per second before MoreSubbranchActivity starts.
        RxView.clicks(mModuleHeadRl).throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        mContext.startActivity(new Intent(mContext, MoreSubbranchActivity.class));
                    }
                });
    }

    /**
     * Store list adapter: it gives a one-store list a separate layout through the view type and
     * opens store details when an image is clicked.
     */
    static class BranceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private static final int TYPE_ONLY_ONE = 1;
        /**
         * Null until setData runs; getItemCount reports 0 in that case.
         */
        private List<BrandStoreBean.BrandStoreModular> data;
        private Context mContext;

        /**
         * Refreshes the whole list because the new list may differ in size and in view type.
         */
        @SuppressLint("NotifyDataSetChanged")
        public void setData(List<BrandStoreBean.BrandStoreModular> dataBeans) {
            this.data = dataBeans;
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // The context is taken from the parent here, so it is set before any bind or click
            // uses it.
            mContext = parent.getContext();
            View view;
            // Layout follows the view type, which reflects the list size, so holders made for
            // one size are not reused for the other.
            if (viewType == TYPE_ONLY_ONE) {
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_found_all_store_for_only_one, parent, false);
            } else {
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_found_all_store, parent, false);
            }
            // The listener reads data when the click happens, so it uses the list current at that
            // moment rather than the one present when the holder was created.
            return new MViewHolder(view,
                    new Click() {
                        @Override
                        public void OnItemClick(int position) {
                            SubbranchInfoBean subbranchInfoBean = new SubbranchInfoBean();
                            subbranchInfoBean.setStoreId(data.get(position).getStoreId());
                            subbranchInfoBean.setCity(data.get(position).getCity());
                            subbranchInfoBean.setAddress(data.get(position).getAddress());
                            subbranchInfoBean.setTmallShopId(data.get(position).getTmallShopId());
                            subbranchInfoBean.setBannerUrl(data.get(position).getBannerUrl());
                            subbranchInfoBean.setDistance(data.get(position).getDistance());
                            subbranchInfoBean.setMobilePhone(data.get(position).getTelephone());
                            // Latitude and longitude are turned into strings by concatenating them
                            // with an empty string.
                            subbranchInfoBean.setLat(data.get(position).getLat() + "");
                            subbranchInfoBean.setLng(data.get(position).getLng() + "");
                            subbranchInfoBean.setStoreName(data.get(position).getStoreName());
                            Intent intent = new Intent();
                            intent.setClass(mContext, NewSubbranchInfoActivity.class);
                            intent.putExtra("subbranchInfo", subbranchInfoBean);
                            mContext.startActivity(intent);
                        }
                    });
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            MViewHolder viewHolder = (MViewHolder) holder;
            // An empty name or distance leaves the matching TextView unchanged.
            if (!StringUtils.isEmpty(data.get(position).getStoreName())) {
                viewHolder.storeNameTv.setText(data.get(position).getStoreName());
            }
            if (!StringUtils.isEmpty(data.get(position).getDistance())) {
                // The distance string is parsed to a double before TextHandleCenter formats it.
                viewHolder.storeDistanceTv.setText(TextHandleCenter.getDistanceText(BaseParser.parseDouble(data.get(position).getDistance())));
            }
            // list_loading_goods2 is passed as the default image for the store banner.
            WelreVioImageLoader.getInstance().loadImage(PictureSpaceCenter.getHandledUrl(mContext, data.get(position).getBannerUrl(),500), R.drawable.list_loading_goods2, viewHolder.storeImageTv);

            // Stores the position on the image view so that a click reports the index of the bound
            // item.
            viewHolder.setPosition(position);
        }

        @Override
        public int getItemViewType(int position) {
            // Every item gets TYPE_ONLY_ONE when the list has exactly one entry and type 0
            // otherwise; for example, size 1 gives 1, size 3 gives 0 and a null list gives 0.
            return !ListUtils.isEmpty(data) && data.size() == 1 ? TYPE_ONLY_ONE : 0;
        }

        @Override
        public int getItemCount() {
            return data == null ? 0 : data.size();
        }

        interface Click {
            void OnItemClick(int position);
        }

        class MViewHolder extends RecyclerView.ViewHolder {

            @BindView(R.id.store_image_tv)
            ImageView storeImageTv;
            @BindView(R.id.store_name_tv)
            TextView storeNameTv;
            @BindView(R.id.store_distance_tv)
            TextView storeDistanceTv;

            /**
             * Set per holder by onCreateViewHolder; onViewClicked skips the call when it is null.
             */
            Click mListener;

            public MViewHolder(@NonNull View itemView, Click mListener) {
                super(itemView);
                ButterKnife.bind(this, itemView);
                this.mListener = mListener;
            }

            public void setPosition(int position) {
                // Rewritten on each bind, so a recycled holder reports its current position.
                storeImageTv.setTag(R.id.indexTag,position);
            }

            /**
             * Wired by the binding class through a debouncing click listener on the image view.
             */
            @OnClick(R.id.store_image_tv)
            public void onViewClicked() {
                if (mListener != null) {
                   mListener.OnItemClick((Integer) storeImageTv.getTag(R.id.indexTag));
                }
            }
        }
    }
}
