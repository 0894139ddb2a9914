package app.zalletix.view.homepage.customadapter.adapter.listener;

import android.view.View;

import app.zalletix.model.javabean.homepage.HomeGoodsModulesBean;

/**
 * Taps in a horizontally sliding goods module: a goods card, or the "more" card at the end.
 */
public interface HorizontalViewHolderClick {

    void onGoodClick(View view, HomeGoodsModulesBean data, int position);

    void onMoreClick(HomeGoodsModulesBean data, int position);
}
