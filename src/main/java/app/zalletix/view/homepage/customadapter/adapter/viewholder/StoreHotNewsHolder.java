/*
 * Shows the hot-news header of a home page row: an icon and a rolling carousel of single-line news
 * titles. setHotNewsData takes the module data, builds one text view per news item for the
 * carousel and loads the icon with a placeholder. Tapping a title opens the article for that item.
 * Tapping the header container logs an analytics event and opens the full hot-news screen.
 * mNewsList is set together with the carousel views, so a carousel position indexes the same list.
 */
package app.zalletix.view.homepage.customadapter.adapter.viewholder;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import app.zalletix.R;
import app.zalletix.center.UIHelper;
import app.zalletix.core.App;
import app.zalletix.model.javabean.customizedView.InfoBean;
import app.zalletix.model.javabean.customizedView.InfoItemBean;
import app.zalletix.view.customizedView.RollingCarouselView;
import app.zalletix.view.homepage.customadapter.bean.BaseDataBean;
import app.zalletix.view.homepage.storehotnews.reconstruction.StoreHotNewsReconstructionActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sylarix.androidframe.Component.imageLoader.WelreVioImageLoader;
import com.sylarix.androidframe.common.baseData.ListUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

class StoreHotNewsHolder {
    /**
     * Passed to setTextSize(float), which reads the value as scaled pixels.
     */
    private static final int ROLLING_TEXT_SIZE = 15;//热点新闻轮播字体大小
    private static final int ROLLING_TEXT_COLOR = R.color.normal_text_color;//热点新闻轮播字体颜色
    private static final int PLACE_HOLDER = R.drawable.img_hot_news;
    @BindView(R.id.hot_news_iv)
    ImageView mIvHotNews;
    @BindView(R.id.rolling_carousel_news_view)
    RollingCarouselView mRollingNewsView;
    @BindView(R.id.hot_news_cl)
    ConstraintLayout mClHotNews;

    private InfoBean mInfoBean;
    private List<InfoItemBean> mNewsList;

    private View mItemView;
    private Context mContext;

    StoreHotNewsHolder(View itemView, final Context context) {
        mContext = context;
        mItemView = itemView;
        // Binding has to come first, because the listeners below are set on the bound views.
        ButterKnife.bind(this, itemView);
        mRollingNewsView.setOnItemClickListener(new RollingCarouselView.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View view) {
                // position is looked up in mNewsList, the list whose titles went to setViews.
                UIHelper.startArticleDetail(context, mNewsList.get(position).getItemWikipediaId());
            }
        });
        mClHotNews.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MobclickAgent.onEvent(context, "homeHotNews");
                Intent intent = new Intent(context, StoreHotNewsReconstructionActivity.class);
                // Android requires FLAG_ACTIVITY_NEW_TASK when startActivity is called on a
                // context that is not an Activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        });
    }

    void setHotNewsData(BaseDataBean<InfoBean> bean) {
        mInfoBean = bean.getData();
        // A null bean or an empty list leaves the carousel views and mNewsList from any earlier
        // call unchanged. The icon is loaded whenever the bean is non-null, with PLACE_HOLDER
        // passed as the placeholder.
        if (mInfoBean != null && !ListUtils.isEmpty(mInfoBean.getModularDataList())) {
            addNews(mInfoBean.getModularDataList());
        }
        if (mInfoBean != null) {
            WelreVioImageLoader.getInstance().loadImage(mInfoBean.getModularIcon(), PLACE_HOLDER, mIvHotNews);
        }
    }

    private void addNews(List<InfoItemBean> infos) {
        List<View> newsViews = new ArrayList<>();
        for (int i = 0, j = infos.size(); i < j; i++) {
            // Each title gets a fresh TextView built on the application context. It fills its
            // parent (-1 is MATCH_PARENT), stays on one line with an ellipsis at the end and is
            // centered vertically. Its color still comes from mContext.
            TextView newsTv = new TextView(App.getContext());
            newsTv.setLayoutParams(new ViewGroup.LayoutParams(-1,-1));
            newsTv.setTextColor(ContextCompat.getColor(mContext, ROLLING_TEXT_COLOR));
            newsTv.setEllipsize(TextUtils.TruncateAt.END);
            newsTv.setTextSize(ROLLING_TEXT_SIZE);
            newsTv.setSingleLine();
            newsTv.setGravity(Gravity.CENTER_VERTICAL);
            newsTv.setText(infos.get(i).getTitle());
            newsViews.add(newsTv);
        }
        // mNewsList is replaced in the same step as the carousel views, so click positions and
        // titles stay in step.
        mNewsList = infos;
        mRollingNewsView.setViews(newsViews);
    }

    public View getItemView() {
        return mItemView;
    }
}
