/*
 * Fills the shared card with the invitation's picture, title and text; a tap opens its link, or
 * the store's membership privilege page when there is no link.
 */
package app.zalletix.sdk.rongyun.custom;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;

import app.zalletix.center.UIHelper;
import app.zalletix.model.javabean.H5.WebPageBean;
import app.zalletix.presenter.H5.WebPageHandlePresenter;

import com.sylarix.rongcloud.message.CustomizePaidMemberInvitationMsg;

import io.rong.imkit.model.UIMessage;

/**
 * 会员付费邀请消息: an invitation to the paid membership (picture, title, text); tapping it opens
 * the invitation page, or the membership privileges when it has no link.
 */
public class CustomizePaidMemberInvitationMsgItemProvider extends CardMsgItemProvider<CustomizePaidMemberInvitationMsg> {

    @Override
    protected void bindItemView(View view, ViewHolder holder, CustomizePaidMemberInvitationMsg content, UIMessage message) {
        // A message without a picture URL hides the picture.
        showPicture(holder.picIv, content.getPicUrl());
        holder.titleTv.setText(content.getTitle());
        holder.contentTv.setText(content.getContent());
    }

    @Override
    public void onItemClick(View view, int position, CustomizePaidMemberInvitationMsg content, UIMessage message) {
        // A non-empty link always wins; only an empty or null link falls back to the privilege
        // page, which receives the message's store id unchanged, even when it is empty.
        if (!TextUtils.isEmpty(content.getLinkUrl())) {
            WebPageBean webPageBean = new WebPageBean();
            webPageBean.setWebPageUrl(content.getLinkUrl());
            new WebPageHandlePresenter(view.getContext()).startWebPage(webPageBean);
        } else {
            UIHelper.goMemberPrivilege(view.getContext(), content.getStoreId());
        }
    }

    @Override
    public Spannable getContentSummary(CustomizePaidMemberInvitationMsg data) {
        // A null title leaves only "[会员邀请]".
        return new SpannableString("[会员邀请]" + (data.getTitle() == null ? "" : data.getTitle()));
    }
}
