/*
 * Feeds a RecyclerView list of collected articles that begins with one header row. Row 0 is always
 * the header, which holds a URL field with a collect button, a keyword search field, a guide panel
 * and a banner. Rows from 1 on map to the article list shifted by one. Taps, Enter on the search
 * field and search-text edits all go to one OnSelectArticleListener, so setOnSelectArticleListener
 * must be called before the user can act on any row. setUpdate and setCollectBannerInfos only
 * store state that the next header bind reads.
 */
package app.zalletix.view.collect;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.R;
import app.zalletix.center.UIHelper;
import app.zalletix.model.javabean.collect.CollectArticleResult;
import app.zalletix.model.javabean.collect.CollectBannerInfo;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.sylarix.androidframe.Component.imageLoader.WelreVioImageLoader;
import com.youth.banner.Banner;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class CollectArticleAdapter extends RecyclerView.Adapter {
    private OnSelectArticleListener onSelectArticleListener;
    /**
     * The list is held by reference, not copied, so changes to the caller's list show after a
     * notify call, and the item count is always its size plus one.
     */
    private List<CollectArticleResult> results;
    private int[] article_res = {R.drawable.ic_collect_article_1, R.drawable.ic_collect_article_2, R.drawable.ic_collect_article_3,
            R.drawable.ic_collect_article_4, R.drawable.ic_collect_article_5, R.drawable.ic_collect_article_6, R.drawable.ic_collect_article_7,
            R.drawable.ic_collect_article_8, R.drawable.ic_collect_article_9, R.drawable.ic_collect_article_10, R.drawable.ic_collect_article_11,
            R.drawable.ic_collect_article_12, R.drawable.ic_collect_article_13, R.drawable.ic_collect_article_14, R.drawable.ic_collect_article_15};
    /**
     * Formats each row's collect time as year-month-day followed by a 24-hour time with seconds.
     */
    private DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    private List<CollectBannerInfo> collectBannerInfos;
    /**
     * When false, header binds leave the guide panel's visibility as the layout or an earlier bind
     * set it. When true, the panel shows only while the article list is empty.
     */
    private boolean isUpdate;

    public CollectArticleAdapter(List<CollectArticleResult> data) {
        this.results = data;
    }

    public void setUpdate(boolean update) {
        isUpdate = update;
    }

    public void setCollectBannerInfos(List<CollectBannerInfo> collectBannerInfos) {
        this.collectBannerInfos = collectBannerInfos;
    }

    public void setOnSelectArticleListener(OnSelectArticleListener onSelectArticleListener) {
        this.onSelectArticleListener = onSelectArticleListener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // View type 1 comes only from position 0 in getItemViewType, so exactly one header row is
        // created. Every other type gets an article row.
        if (viewType == 1) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.view_collect_article_header, viewGroup, false);
            return new HeaderViewHolder(view);
        } else {
            return new ViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_collect_article, viewGroup, false));
        }
    }

    // Position 0 is the header; articles follow from position 1
    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return 1;
        } else {
            // The base adapter returns 0 here, which onCreateViewHolder treats as an article row.
            return super.getItemViewType(position);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        if (viewHolder instanceof ViewHolder) {
            // Subtracting one skips the header: position 1 reads the first article, and position 3
            // reads results index 2.
            CollectArticleResult collectArticleResult = results.get(position - 1);
            ViewHolder holder = (ViewHolder) viewHolder;
            holder.tvArticleContent.setText(collectArticleResult.getTitle());
            // createTime is read as epoch milliseconds and shown with dateFormat.
            holder.tvCollectDate.setText(TimeUtils.millis2String(collectArticleResult.getCreateTime(), dateFormat));
            // With no cover URL, the image view is cleared.
            if (!StringUtils.isEmpty(collectArticleResult.getCoverImg())) {
                WelreVioImageLoader.getInstance().loadImage(collectArticleResult.getCoverImg(), holder.ivArticlePic);
            } else {
                // Holders are recycled, so without this a row with no cover would keep the picture
                // of an article bound earlier.
                holder.ivArticlePic.setImageDrawable(null);
            }
            // Only an orderNum of exactly 1 shows the top tag. Any other value hides it and frees
            // its space, which also resets recycled rows.
            if (collectArticleResult.getOrderNum() == 1) {
                holder.tvTopTag.setVisibility(View.VISIBLE);
            } else {
                holder.tvTopTag.setVisibility(View.GONE);
            }
            // Listeners are replaced on every bind, so each click reports the article bound now
            // and not one this recycled holder showed before.
            holder.lnRootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onSelectArticleListener.onSelectArticle(collectArticleResult);
                }
            });
            holder.ivShareArticle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onSelectArticleListener.onShareArticle(collectArticleResult);
                }
            });
        } else if (viewHolder instanceof HeaderViewHolder) {
            // With isUpdate set, zero articles shows the guide panel and one or more hides it.
            if (isUpdate) {
                if (results.size() > 0) {
                    ((HeaderViewHolder) viewHolder).clGuideCollect.setVisibility(View.GONE);
                } else {
                    ((HeaderViewHolder) viewHolder).clGuideCollect.setVisibility(View.VISIBLE);
                }
            }
            HeaderViewHolder headerViewHolder = (HeaderViewHolder) viewHolder;
            // Enter sends the trimmed keyword to searchArticle and consumes the key. Any other key
            // is left to the field's default handling.
            headerViewHolder.etSearchKeyWord.setOnKeyListener(new View.OnKeyListener() {
                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    if (keyCode == KeyEvent.KEYCODE_ENTER) {
                        String keywordStr = ((HeaderViewHolder) viewHolder).etSearchKeyWord.getText().toString().trim();
                        onSelectArticleListener.searchArticle(keywordStr);
                        return true;
                    }
                    return false;
                }
            });
            headerViewHolder.tvCollectArticle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The URL is read and trimmed at tap time. An empty field still produces a
                    // call, with an empty string.
                    String articleUrl = ((HeaderViewHolder) viewHolder).etArticleUrl.getText().toString().trim();
                    onSelectArticleListener.onCollectArticle(articleUrl);
                }
            });
            // Removing the previous watcher before adding a new one keeps exactly one on the
            // field. Otherwise each rebind would stack another watcher, and searchContent would
            // fire once per stacked watcher on every edit.
            headerViewHolder.etSearchKeyWord.removeTextChangedListener(headerViewHolder.searchWatcher);
            headerViewHolder.searchWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    // Runs after every edit, including clearing the field, and passes the trimmed
                    // text.
                    onSelectArticleListener.searchContent(editable.toString().trim());

                }
            };
            headerViewHolder.etSearchKeyWord.addTextChangedListener(headerViewHolder.searchWatcher);
            // With no banner list set, the banner is left untouched. Otherwise each entry's image
            // string becomes one banner page in list order, and start is called again on every
            // header bind.
            if (collectBannerInfos != null) {
                List<String> strings = new ArrayList<>();
                for (CollectBannerInfo bannerInfo : collectBannerInfos) {
                    strings.add(bannerInfo.getImage());
                }
                headerViewHolder.bannerView.setImages(strings).setImageLoader(new GlideImageLoader()).start();
            }

        }

    }

    @Override
    public int getItemCount() {
        // The extra row is the header: an empty list still gives one row, and four articles give
        // five.
        return results.size() + 1;
    }


    /**
     * Article row. ButterKnife.bind fills its view fields from the IDs in the annotations.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.lnRootView)
        LinearLayout lnRootView;
        @BindView(R.id.tvArticleContent)
        TextView tvArticleContent;
        @BindView(R.id.tvCollectDate)
        TextView tvCollectDate;
        @BindView(R.id.ivShareArticle)
        ImageView ivShareArticle;
        @BindView(R.id.ivArticlePic)
        ImageView ivArticlePic;
        @BindView(R.id.tvTopTag)
        TextView tvTopTag;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Header row. Listeners that do not depend on adapter data are wired once here, while those
     * that read adapter state or call the listener are set in onBindViewHolder.
     */
    static class HeaderViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ivClearText)
        ImageView ivClearText;
        @BindView(R.id.etArticleUrl)
        EditText etArticleUrl;
        @BindView(R.id.etSearchKeyWord)
        EditText etSearchKeyWord;
        @BindView(R.id.clGuideCollect)
        ConstraintLayout clGuideCollect;
        @BindView(R.id.tvCollectGuide)
        TextView tvCollectGuide;
        @BindView(R.id.tvGuideCollect)
        TextView tvGuideCollect;
        @BindView(R.id.tvCollectArticle)
        TextView tvCollectArticle;
        @BindView(R.id.ivGuide)
        ImageView ivGuide;
        @BindView(R.id.bannerView)
        Banner bannerView;
        /**
         * Kept on the holder so the next bind can remove it before attaching a replacement.
         */
        TextWatcher searchWatcher;

        public HeaderViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The guide text and the guide image both open ArticleGuideActivity from the tapped
            // view's context.
            tvGuideCollect.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    v.getContext().startActivity(new Intent(v.getContext(), ArticleGuideActivity.class));
                }
            });
            ivGuide.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    v.getContext().startActivity(new Intent(v.getContext(), ArticleGuideActivity.class));
                }
            });
            tvCollectGuide.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the same fixed web page through UIHelper on every tap.
                    UIHelper.startThirdPartFunPage(v.getContext(),"https://h5.shop.example/articleDetail?id=756");

                }
            });
            ivClearText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clearing the text also triggers the watcher below, which hides the icon as
                    // well. The explicit hide keeps the icon in step either way.
                    etArticleUrl.setText("");
                    ivClearText.setVisibility(View.GONE);
                }
            });
            etArticleUrl.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    // The clear icon shows only while the URL field has at least one character.
                    // Spaces count, because this check does not trim.
                    ivClearText.setVisibility(StringUtils.isEmpty(editable.toString()) ? View.GONE : View.VISIBLE);
                }
            });
        }
    }

    /**
     * searchArticle fires on Enter and searchContent on every edit of the same field, so one query
     * can reach an implementation through both methods.
     */
    public interface OnSelectArticleListener {
        void onSelectArticle(CollectArticleResult object);

        void onShareArticle(CollectArticleResult object);

        void onCollectArticle(String articleUrl);

        void searchArticle(String keyWord);

        void searchContent(String keyWord);
    }
}
