/*
 * Shows, in a bottom sheet, the goods that a barcode matched, as a two-column grid built in the
 * constructor. Tapping a child view of an item passes that view and its GoodsItem to the
 * registered CallBack and then closes the sheet; the close icon only dismisses it.
 */
package app.zalletix.view.customer.scanbuy;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.R;
import app.zalletix.model.javabean.scan.GoodsItem;
import app.zalletix.utils.GridDividerItemDecoration;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.List;

public class ScanGoodsListDialog extends BottomSheetDialog {

    Context mContext;
    RecyclerView mGoodsRv;
    GoodsListAdapter mAdapter;
    ImageView mCloseIv;
    CallBack mCallBack;

    public ScanGoodsListDialog(Context context, List<GoodsItem> goodsList) {
        super(context);
        mContext = context;
        setContentView(R.layout.dialog_goods_list_by_barcode);
        initView(goodsList);
    }

    /**
     * Returns this so the callback can be chained onto the constructor call.
     */
    public ScanGoodsListDialog setCallBack(CallBack callBack) {
        mCallBack = callBack;
        return this;
    }

    /**
     * Replaces the items in the grid. mAdapter already exists once the constructor returns,
     * because initView runs there.
     */
    public void setNewData(List<GoodsItem> goodsItemList) {
        mAdapter.setNewData(goodsItemList);
    }

    private void initView(List<GoodsItem> data) {
        mGoodsRv = findViewById(R.id.recycler_view);
        mGoodsRv.setLayoutManager(new GridLayoutManager(mContext, 2));
        mGoodsRv.addItemDecoration(new GridDividerItemDecoration(mContext, 1, R.color.line_DDDDDD));
        mAdapter = new GoodsListAdapter(R.layout.item_goods_list, data);
        mGoodsRv.setAdapter(mAdapter);

        mCloseIv = findViewById(R.id.close_iv);

        mCloseIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The sheet is dismissed even when no callback is set, so a child tap always
                // closes it.
                if (mCallBack != null) {
                    GoodsItem goodsItem = (GoodsItem) adapter.getData().get(position);
                    mCallBack.onGoodsListItemChildClick(view, goodsItem);
                }
                dismiss();
            }
        });
    }

    public interface CallBack {
        void onGoodsListItemChildClick(View childView, GoodsItem goodsItem);
    }
}
