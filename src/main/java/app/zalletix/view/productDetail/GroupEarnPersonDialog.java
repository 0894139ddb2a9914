/*
 * Shows the group-earn sponsors in a list dialog and routes what the user picks back to the host
 * through OnSelectItemListener. setData builds the adapter. Tapping a row's button opens
 * JoinedGroupEarnDialog for a joined sponsor, or goes down the join path otherwise, and then
 * closes this dialog. Tapping a joined row opens the group-earn screen. This dialog also acts as
 * JoinGroupEarnDialog's callback and forwards its choices. Every outward callback is dropped when
 * no listener has been set.
 */
package app.zalletix.view.productDetail;

import android.app.Activity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.R;
import app.zalletix.center.UIHelper;
import app.zalletix.model.javabean.productDetail.MoreEarnMemberBean;
import app.zalletix.model.javabean.productDetail.ProDetailBean;
import app.zalletix.model.javabean.productDetail.SponPersonBean;

import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sylarix.module.widget.BaseDialog;

public class GroupEarnPersonDialog extends BaseDialog implements JoinGroupEarnDialog.GroupEarnCallback {
    private RecyclerView rvContent;
    private OnSelectItemListener onSelectItemListener;
    /**
     * Set by setData and used only to hand on to JoinedGroupEarnDialog.
     */
    private ProDetailBean proDetailBean;

    public GroupEarnPersonDialog(Activity context) {
        super(context, R.layout.dialog_group_earn_person);
        init();
    }

    public void setOnSelectItemListener(OnSelectItemListener onSelectItemListener) {
        this.onSelectItemListener = onSelectItemListener;
    }

    @Override
    public void initView() {
        super.initView();
        rvContent = findViewById(R.id.rvContent);
        findViewById(R.id.ivClose).setOnClickListener(this);
        // Back presses and outside taps don't close the dialog; only ivClose does.
        setCancelable(false);
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        // horizontalMargin is a fraction of the screen width. For example, 30dp at density 3 is
        // 90px, and on a 1080px-wide screen that gives 90/1080 ≈ 0.083.
        params.horizontalMargin = SizeUtils.dp2px(30) / (float) context.getResources().getDisplayMetrics().widthPixels;
        window.setAttributes(params);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.ivClose) {//关闭
            dismiss();
        }
    }

    public void setData(MoreEarnMemberBean moreEarnMemberBean, ProDetailBean proDetailBean) {
        this.proDetailBean = proDetailBean;
        // The list and the reference time come from the same bean, so every countdown shares that
        // bean's current time.
        GroupEarnPersonAdapter personAdapter = new GroupEarnPersonAdapter(moreEarnMemberBean.getList(), moreEarnMemberBean.getCurrentTime());
        personAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.tvEarnNow) {//帮点分钱,参与活动
                    // Looks up by position in the same list the adapter was built on.
                    SponPersonBean earnPersonBean = moreEarnMemberBean.getList().get(position);
                    if (earnPersonBean.getIsJoin() == 1) {//1 已参与
                        showJoinedDialog(earnPersonBean);
                    } else {
                        joinEarn(earnPersonBean, moreEarnMemberBean.getCurrentTime());
                    }

                    // Runs after either follow-up dialog has been shown, so both paths close this
                    // list.
                    dismiss();
                }
            }
        });
        personAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                SponPersonBean earnPersonBean = moreEarnMemberBean.getList().get(position);
                // Rows with isJoin 0 ignore taps. Any other value opens the group-earn screen with
                // mode 2, passing true when joinType is 1.
                if (earnPersonBean.getIsJoin() == 0) {
                    return;
                }
                UIHelper.goGroupEarnActivity(context, String.valueOf(earnPersonBean.getSponId()), 2, earnPersonBean.getJoinType() == 1);
            }
        });
        rvContent.setAdapter(personAdapter);

    }

    /**
     * 已参与拼赚记录
     */
    private void showJoinedDialog(SponPersonBean earnInfo) {
        // Created on the same context and shown separately from this dialog. Its share action is
        // forwarded to the host.
        JoinedGroupEarnDialog joinedGroupEarnDialog = new JoinedGroupEarnDialog(context);
        joinedGroupEarnDialog.setData(earnInfo, proDetailBean);
        joinedGroupEarnDialog.setJoinedGroupEarnShareCallback(new JoinedGroupEarnDialog.JoinedGroupEarnShareCallback() {
            @Override
            public void onJoinedGroupEarnShare(SponPersonBean earnInfo) {
                if (onSelectItemListener != null) {
                    onSelectItemListener.onJoinedGroupEarnShare(earnInfo);
                }
            }
        });
        joinedGroupEarnDialog.show();
    }

    /**
     * 参与拼赚
     */
    private void joinEarn(SponPersonBean earnInfo, String currentTime) {
        // When the buy count already equals the number needed, the join dialog is skipped and
        // onJoinGroupEarnMore is reported directly. For example, 3 needed and 3 bought skips it.
        if (earnInfo.getGroupNeedNum() == earnInfo.getBuyNum()) {
            if (onSelectItemListener != null) {
                onSelectItemListener.onJoinGroupEarnMore(earnInfo);
            }
            return;
        }
        JoinGroupEarnDialog groupEarnDialog = new JoinGroupEarnDialog(context);
        groupEarnDialog.setData(earnInfo, currentTime);
        // The join dialog's choice comes back through onGroupEarn or onJoinGroupEarn below, even
        // though this dialog is dismissed right after.
        groupEarnDialog.setGroupEarnCallback(this);
        groupEarnDialog.show();
    }

    @Override
    public void onGroupEarn(SponPersonBean earnInfo) {
        //去拼赚
        if (onSelectItemListener != null) {
            onSelectItemListener.onGroupEarnMore(earnInfo);
        }
    }

    @Override
    public void onJoinGroupEarn(SponPersonBean earnInfo) {
        //去帮点
        if (onSelectItemListener != null) {
            onSelectItemListener.onJoinGroupEarnMore(earnInfo);
        }
    }

    /**
     * Implemented by the host to act on the three outcomes.
     */
    public interface OnSelectItemListener {
        //去拼赚
        void onGroupEarnMore(SponPersonBean earnInfo);

        //帮点分钱
        void onJoinGroupEarnMore(SponPersonBean earnInfo);

        //去分享
        void onJoinedGroupEarnShare(SponPersonBean earnInfo);
    }
}
