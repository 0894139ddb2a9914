/*
 * Fills the shared card with an article's picture, title and summary; a tap opens the article by
 * its id or opens its link as a web page.
 */
package app.zalletix.sdk.rongyun.custom;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;

import app.zalletix.center.UIHelper;
import app.zalletix.model.javabean.H5.WebPageBean;
import app.zalletix.presenter.H5.WebPageHandlePresenter;

import com.sylarix.rongcloud.message.CustomizeInfoMsg;

import io.rong.imkit.model.UIMessage;

/**
 * 资讯消息: an article card (picture, title, summary); tapping it opens the article.
 */
public class CustomizeInfoMsgItemProvider extends CardMsgItemProvider<CustomizeInfoMsg> {

    @Override
    protected void bindItemView(View view, ViewHolder holder, CustomizeInfoMsg content, UIMessage message) {
        // A message without a picture URL hides the picture.
        showPicture(holder.picIv, content.getPicUrl());
        holder.titleTv.setText(content.getTitle());
        holder.contentTv.setText(content.getSummary());
    }

    @Override
    public void onItemClick(View view, int position, CustomizeInfoMsg content, UIMessage message) {
        // The article id takes priority over the link; when both are empty, a tap does nothing.
        if (!TextUtils.isEmpty(content.getArticleId())) {
            UIHelper.startArticleDetail(view.getContext(), content.getArticleId());
        } else if (!TextUtils.isEmpty(content.getLinkUrl())) {
            // The link goes to WebPageHandlePresenter as a WebPageBean with only its URL set.
            WebPageBean webPageBean = new WebPageBean();
            webPageBean.setWebPageUrl(content.getLinkUrl());
            new WebPageHandlePresenter(view.getContext()).startWebPage(webPageBean);
        }
    }

    @Override
    public Spannable getContentSummary(CustomizeInfoMsg data) {
        // A null title leaves just "[资讯]".
        return new SpannableString("[资讯]" + (data.getTitle() == null ? "" : data.getTitle()));
    }
}
