/*
 * Binds one module that shows a header and an inner list of entries, each entry with its own row
 * of goods pictures. setData fills the header icon and title from an InfoBean and installs a new
 * list adapter on every call. The adapter's convert builds one tappable ImageView per goods entry;
 * a tap starts NewSubbranchInfoActivity with that goods bean as the "infoGoodsBean" extra. The
 * constructor must run before setData, because it binds the views through ButterKnife and stores
 * the context that the goods views and click handlers use.
 */
package app.zalletix.view.homepage.customadapter.adapter.viewholder;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.zalletix.R;
import app.zalletix.core.App;
import app.zalletix.model.javabean.customizedView.InfoBean;
import app.zalletix.model.javabean.customizedView.InfoItemBean;
import app.zalletix.view.found.NewSubbranchInfoActivity;
import app.zalletix.view.homepage.customadapter.bean.BaseDataBean;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sylarix.androidframe.Component.imageLoader.WelreVioImageLoader;
import com.sylarix.androidframe.common.display.DimensUtil;
import com.sylarix.androidframe.common.image.PictureSpaceCenter;
import com.sylarix.androidframe.common.text.StringUtils;
import com.sylarix.androidframe.customView.ExactlyListView;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

/**
 * 类的用途：含商品的店铺最新消息ViewHolder
 */
public class StoreNewsWithGoodsHolder {
    /**
     * ButterKnife.bind in the constructor fills these fields; if a required id is missing from the
     * layout, or has the wrong view type, binding throws.
     */
    @BindView(R.id.module_icon_iv)
    ImageView moduleIconIv;
    @BindView(R.id.module_title_tv)
    TextView moduleTitleTv;
    @BindView(R.id.module_more_tv)
    TextView moduleMoreTv;
    @BindView(R.id.remain_time_tv)
    TextView remainTimeTv;
    @BindView(R.id.module_head_rl)
    View moduleHeadRl;
    @BindView(R.id.list_view)
    ExactlyListView listView;

    /**
     * Context of the root view passed to the constructor. It is used to create goods images,
     * convert dp to pixels and start the detail screen.
     */
    private Context mContext;

    public StoreNewsWithGoodsHolder(View view) {

        mContext = view.getContext();
        ButterKnife.bind(this, view);
        listView.setFocusable(false);
    }

    /**
     * The icon and title are set only when non-empty, so an empty value leaves whatever the view
     * already showed. A fresh CommonAdapter replaces the old one on each call.
     */
    public void setData(BaseDataBean<InfoBean> baseDataBean) {
        final InfoBean infoBean = baseDataBean.getData();

        if (!StringUtils.isEmpty(infoBean.getModularIcon())) {
            WelreVioImageLoader.getInstance().loadImage(infoBean.getModularIcon(), R.drawable.list_loading_goods2, moduleIconIv);
        }
        if (!StringUtils.isEmpty(infoBean.getModularTitle())) {
                    moduleTitleTv.setText(infoBean.getModularTitle());
        }

        // The rows are inflated with the application context from App.getContext(), while the
        // goods images below use mContext.
        listView.setAdapter(new CommonAdapter<InfoItemBean>(App.getContext(), R.layout.item_custom_page_info_with_goods_item,infoBean.getModularDataList()) {

            @Override
            protected void convert(ViewHolder viewHolder, InfoItemBean item, int position) {
                LinearLayout goodsLl = viewHolder.getView(R.id.container_ll);
                // Rows are reused by the list, so the goods images added for an earlier item must
                // be removed first; otherwise each rebind would add more images to the row.
                goodsLl.removeAllViews();

                if (!StringUtils.isEmpty(item.getPicUrl())) {
                    WelreVioImageLoader.getInstance().loadImage(item.getPicUrl(), R.drawable.list_loading_goods2, (ImageView) viewHolder.getView(R.id.pic_iv));
                }

                if (!StringUtils.isEmpty(item.getTitle())) {
                    viewHolder.setText(R.id.title_tv, item.getTitle());
                }

                // One ImageView is created per goods entry in the item, in list order; an empty
                // goods list leaves the row empty.
                for (int i = 0; i < item.getItemList().size(); i++) {
                    ImageView goodsIv = new ImageView(mContext);

                    // Final so that each click listener captures its own goods entry, not the loop
                    // variable.
                    final InfoItemBean.InfoGoodsBean infoGoodsBean = item.getItemList().get(i);
                    goodsIv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent();
                            intent.setClass(mContext, NewSubbranchInfoActivity.class);
                            intent.putExtra("infoGoodsBean", infoGoodsBean);
                            mContext.startActivity(intent);

                        }
                    });

                    if (!StringUtils.isEmpty(infoGoodsBean.getPicUrl())) {
                        // The picture URL is passed through PictureSpaceCenter.getHandledUrl with
                        // the argument 500 before loading; an empty URL leaves the
                        // placeholder-free new view blank.
                        String url = PictureSpaceCenter.getHandledUrl(mContext, infoGoodsBean.getPicUrl(), 500);
                        WelreVioImageLoader.getInstance().loadImage(url, R.drawable.list_loading_goods2, goodsIv);
                    }

                    // The width is 75dp converted to pixels, but the margins below are raw pixels.
                    // For example, at a density of 2.0 the width is 150 px while the margins stay
                    // 10 and 20 px.
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                            DimensUtil.dpToPixels(mContext,75f), LinearLayout.LayoutParams.WRAP_CONTENT);//宽度，高度
                    layoutParams.setMargins(10, 20, 10, 20);
                    goodsIv.setLayoutParams(layoutParams);
                    goodsLl.addView(goodsIv);

                }
            }
        });

        }
    }
