/*
 * Shows a bottom-anchored dialog that lists service tips, with a title and a subtitle on each row,
 * in a vertical RecyclerView. The constructor pins the window to the bottom at full width and then
 * calls init(). The RecyclerView is laid out in initView and given its adapter in initData.
 * setTipsData then swaps in the list that the adapter reads and refreshes the rows, so it relies
 * on the bound view and the adapter already being in place.
 */
package app.zalletix.view.productDetail;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.R;
import app.zalletix.model.javabean.productDetail.ItemServiceTipsBean;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sylarix.androidframe.common.display.DimensUtil;
import com.sylarix.module.widget.BaseDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：商品描述弹框
 */
public class CommodityDescriptionDialog extends BaseDialog {

    /**
     * Filled by ButterKnife.bind in initView and null until then.
     */
    @BindView(R.id.dialog_content_desc_rv)
    RecyclerView dialogContentDescRv;

    private Context context;
    private ContentListAdapter adapter;
    /**
     * The adapter reads this field directly on every bind and count. setTipsData replaces the
     * reference rather than copying it, so later edits to the caller's list show up on the next
     * refresh.
     */
    private List<ItemServiceTipsBean> list = new ArrayList<>();

    public CommodityDescriptionDialog(Activity context) {
        super(context, R.layout.dialog_commodity_desc);
        // Kept for inflating rows and for reading resources and screen metrics.
        this.context = context;
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        // Width fills the screen and height follows the content, until setTipsData fixes the list
        // height for longer lists.
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);//设置对话框大小
        init();
    }

    @Override
    public void initView() {
        super.initView();
        // Must run before the RecyclerView is touched below, because binding is what fills
        // dialogContentDescRv.
        ButterKnife.bind(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        dialogContentDescRv.setLayoutManager(layoutManager);
        DividerItemDecoration itemDecoration = new DividerItemDecoration(context, DividerItemDecoration.VERTICAL);
        // Draws the app's base divider between rows.
        itemDecoration.setDrawable(context.getResources().getDrawable(R.drawable.base_divider));
        dialogContentDescRv.addItemDecoration(itemDecoration);
    }

    @Override
    public void initData() {
        super.initData();
        // The adapter keeps no data of its own and always reads the dialog's list field.
        adapter = new ContentListAdapter();
        dialogContentDescRv.setAdapter(adapter);
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Closes the dialog when the cancel area is tapped.
     */
    @OnClick(R.id.rlyt_cancel_descriptive_dialog)
    public void onClick() {
        dismiss();
    }

    /**
     * 设置服务提示列表数据
     */
    public void setTipsData(List<ItemServiceTipsBean> list) {

        this.list = list;
        // With three or more tips the list box is fixed at screen width by 225dp, so longer lists
        // scroll inside it instead of growing the dialog. For example, 2 tips keep wrap_content
        // height and 5 tips get 225dp.
        if (list.size() >= 3) {
            int screenWidth = context.getResources().getDisplayMetrics().widthPixels;//屏幕宽度
            int height = DimensUtil.dpToPixels(context, 225);
            ViewGroup.LayoutParams params = dialogContentDescRv.getLayoutParams();
            params.width = screenWidth;
            params.height = height;
            dialogContentDescRv.setLayoutParams(params);
        }
        // A full refresh is needed because the whole list reference may have changed.
        adapter.notifyDataSetChanged();
    }

    /**
     * 内容列表适配器
     */
    class ContentListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_commodity_desc, null);
            return new DescItemViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            DescItemViewHolder viewHolder = (DescItemViewHolder) holder;
            // position stays below the list size because getItemCount reports that same size.
            ItemServiceTipsBean tipsBean = list.get(position);
            viewHolder.descSubTitleView.setText(tipsBean.getItemServiceSubTtile());
            viewHolder.descTitleView.setText(tipsBean.getItemServiceTtile());
        }

        @Override
        public int getItemCount() {
            // A null list shows an empty list instead of failing on size().
            return list == null ? 0 : list.size();
        }

        /**
         * 内容描述条目ViewHolder
         */
        class DescItemViewHolder extends RecyclerView.ViewHolder {

            private ImageView labelIconView;
            private TextView descTitleView;
            private TextView descSubTitleView;

            public DescItemViewHolder(View view) {
                super(view);
                labelIconView = view.findViewById(R.id.desc_icon_iv);
                descTitleView = view.findViewById(R.id.desc_item_title_tv);
                descSubTitleView = view.findViewById(R.id.desc_item_sub_title_tv);
            }
        }
    }
}
