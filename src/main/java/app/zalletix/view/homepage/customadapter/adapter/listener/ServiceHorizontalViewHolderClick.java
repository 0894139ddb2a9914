package app.zalletix.view.homepage.customadapter.adapter.listener;

import android.view.View;

import app.zalletix.model.javabean.homepage.HomeServiceModulesBean;

/**
 * Taps in a horizontally sliding service module: a service card, or the "more" card at the end.
 */
public interface ServiceHorizontalViewHolderClick {

    void onGoodClick(View view, HomeServiceModulesBean data, int position);

    void onMoreClick(HomeServiceModulesBean data, int position);
}
