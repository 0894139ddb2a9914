/*
 * Shows a closable dialog that describes one membership level: its name, an "Lv" number and a
 * numbered list of privileges. The constructor inflates the content layout, looks up the views and
 * attaches one adapter, so the views exist before any data arrives. Callers then pass an
 * AllPrivilegeBean to setAllPrivilegeBean, which stores it and copies its fields into the views.
 * The inner adapter draws each CurrentPrivilegeBean as a row with a title, a summary and a nested
 * list of detail strings.
 */
package app.zalletix.view.customer;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import app.zalletix.R;
import app.zalletix.model.javabean.customer.AllPrivilegeBean;
import app.zalletix.model.javabean.customer.CurrentPrivilegeBean;
import app.zalletix.view.customView.SimpleCloseableDialog;

import com.sylarix.androidframe.common.ViewHolder;
import com.sylarix.androidframe.common.text.SpannableStringUtil;
import com.sylarix.androidframe.common.text.StringUtils;
import com.sylarix.androidframe.customView.ExactlyListView;
import com.sylarix.module.base.U1CityAdapter;

import java.util.Arrays;

public class MemberPrivilegeDialog extends SimpleCloseableDialog{

    /**
     * Holds the last bean passed in; while it is null, setDataToView leaves the views untouched.
     */
    private AllPrivilegeBean allPrivilegeBean;

    private TextView privilegeNameTv;

    private TextView levelNumTv;

    private ListView privilegeLv;

    private PrivilegeDetailAdapter privilegeDetailAdapter;

    public MemberPrivilegeDialog(Activity context) {
        super(context);

        setContent(R.layout.dialog_content_member_privilege);
        privilegeNameTv = (TextView) getContentGroup().findViewById(R.id.dialog_content_member_privilege_name_tv);
        levelNumTv = (TextView) getContentGroup().findViewById(R.id.dialog_content_member_privilege_level_tv);
        privilegeLv = (ListView) getContentGroup().findViewById(R.id.dialog_content_member_privilege_lv);
        // The adapter is created once and kept; later data only replaces its models, so the
        // ListView keeps the same adapter.
        privilegeDetailAdapter = new PrivilegeDetailAdapter(context);
        privilegeLv.setAdapter(privilegeDetailAdapter);
    }

    public void setAllPrivilegeBean(AllPrivilegeBean allPrivilegeBean){
        this.allPrivilegeBean = allPrivilegeBean;

        setDataToView();
    }

    /**
     * Returns at once on null input. When the privilege array is null, the adapter keeps the rows
     * it already held instead of being cleared.
     */
    private void setDataToView(){
        if (allPrivilegeBean == null){
            return;
        }
        StringUtils.setText(privilegeNameTv, allPrivilegeBean.getPrivilegeVIPLevelName());
        // For a level of 3 this shows "Lv3".
        levelNumTv.setText("Lv" + allPrivilegeBean.getPrivilegeVIPLevel());

        CurrentPrivilegeBean[] privilegeList = allPrivilegeBean.getPrivilegeList();
        if (privilegeList != null){
            privilegeDetailAdapter.setModels(Arrays.asList(privilegeList));
        }
    }

    private class PrivilegeDetailAdapter extends U1CityAdapter<CurrentPrivilegeBean>{

        public PrivilegeDetailAdapter(Context context) {
            super(context);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            CurrentPrivilegeBean bean = (CurrentPrivilegeBean) getItem(position);
            if (convertView == null){
                // Rows are inflated without a parent, and recycled rows are reused as they are;
                // ViewHolder.get then finds the child views in both cases.
                convertView = LayoutInflater.from(MemberPrivilegeDialog.this.context).inflate(R.layout.item_member_privilege, null);
            }

            TextView titleTv = ViewHolder.get(convertView, R.id.item_member_privilege_title_tv);
            TextView summaryTv = ViewHolder.get(convertView, R.id.item_member_privilege_summary_tv);
            ExactlyListView contentElv = ViewHolder.get(convertView, R.id.item_member_privilege_content_elv);

            // Rows are numbered from 1, so position 0 gets the prefix "1.".
            String num = position + 1 + ".";

            // With a discount, the text is number, title, a full-width colon, the discount and a
            // suffix, and only the discount is coloured: it runs from the end of the title part to
            // the end of title plus discount. For example, the title part "1.X：" (4 chars) with
            // discount "8" colours the range 4 to 5.
            if (!StringUtils.isEmpty(bean.getDiscount())) {
                String title = num + bean.getTitle() + "：";
                String content = title + bean.getDiscount() + "折";
                titleTv.setText(SpannableStringUtil.getColoredText(
                        content,
                        getContext().getResources().getColor(R.color.main_color),
                        title.length(),
                        (title + bean.getDiscount()).length()
                ));
            } else {
                StringUtils.setText(titleTv, num + bean.getTitle());
            }


            // Visibility is set in both branches because rows are recycled and would otherwise
            // keep the previous row's state.
            if (bean.getTitle().indexOf("生日特权") != -1 && !StringUtils.isEmpty(bean.getSummary())) {
                summaryTv.setVisibility(View.GONE);
            } else {
                summaryTv.setVisibility(View.VISIBLE);
                summaryTv.setText(bean.getSummary());
            }

            String[] detailList = bean.getPrivilegeDetailList();
            if (detailList != null && detailList.length > 0) {
                contentElv.setVisibility(View.VISIBLE);
                // The nested list gets an adapter only the first time this row view is used;
                // recycled rows swap in the new detail strings through setModels instead of
                // building another adapter.
                if (contentElv.getAdapter() == null) {
                    SimpleTextViewAdapter adapter = new SimpleTextViewAdapter(MemberPrivilegeDialog.this.context, Arrays.asList(detailList));
                    adapter.setTextColor(R.color.light_text_color);
                    contentElv.setAdapter(adapter);
                } else {
                    ((U1CityAdapter) contentElv.getAdapter()).setModels(Arrays.asList(detailList));
                }
            } else {
                // The list is hidden, not cleared, so a recycled row's old details stay in its
                // adapter but are not shown.
                contentElv.setVisibility(View.GONE);
            }

            return convertView;
        }
    }

}
