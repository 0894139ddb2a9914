/*
 * Binds one system message row. Type 1 gets a fixed title saying the merchant replied to the
 * user's feedback, while other types show their own title. Types 1 and 4 use the evaluate icon,
 * and all others use the news icon.
 */
package app.zalletix.view.message;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.zalletix.R;
import app.zalletix.model.javabean.message.MySysmessageInfoBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class MsgCenterListAdapter extends BaseQuickAdapter<MySysmessageInfoBean, BaseViewHolder> {


    public MsgCenterListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, MySysmessageInfoBean bean) {
        ImageView imageMsgTag = (ImageView) helper.getView(R.id.imageMsgTag);
        ImageView imageMsgPic = (ImageView) helper.getView(R.id.imageMsgPic);
        TextView tvtitle = (TextView) helper.getView(R.id.textTitle);
        TextView tvcreated = (TextView) helper.getView(R.id.textDate);
        if ("1".equals(bean.getType())) {
            tvtitle.setText("商家回复了您的反馈");
        } else {
            tvtitle.setText(bean.getTitle());
        }
        tvcreated.setText(bean.getCreated());
        if ("4".equals(bean.getType()) || "1".equals(bean.getType())) {
            imageMsgPic.setImageResource(R.drawable.ic_evaluate);
        } else {
            imageMsgPic.setImageResource(R.drawable.ic_news1);
        }
        // The unread tag is hidden only when getReaded() is exactly 1; 0 or any other value shows
        // it. Both branches are needed because rows are reused.
        if (bean.getReaded() == 1) {
            imageMsgTag.setVisibility(View.GONE);
        } else {
            imageMsgTag.setVisibility(View.VISIBLE);
        }
    }
}
