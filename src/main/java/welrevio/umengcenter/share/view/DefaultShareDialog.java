/*
 * Share dialog anchored to the bottom of the screen, laying out the platform items from
 * BaseShareUi as a grid of five per row. A thin divider appears before each row after the first.
 * The dialog window is built once in the constructor; the base class's show fills the grid through
 * onDataCreate and then opens the dialog in onResume. Tapping an item closes the dialog before the
 * platform is reported, and the cancel button only closes it.
 */
package welrevio.umengcenter.share.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sylarix.androidframe.common.display.DimensUtil;

import java.util.List;

import welrevio.umengcenter.R;

public class DefaultShareDialog extends BaseShareUi {

    protected Context context;
    private LinearLayout headContainer;

    public DefaultShareDialog(Context context, ItemDataGenerator itemDataGenerator) {
        super(itemDataGenerator);

        this.context = context;
        init();
    }

    /**
     * The implicit super call picks DefaultItemDataGenerator.
     */
    public DefaultShareDialog(Context context) {
        this.context = context;
        init();
    }

    private Dialog shareWindow;

    /**
     * Must run before onDataCreate or onResume, since both use shareWindow. The window width is
     * set to the full screen width in pixels, and the background is transparent so the layout's
     * own shape shows.
     */
    private void init() {
        shareWindow = new Dialog(context, R.style.dialog_bottom);
        shareWindow.getWindow().setGravity(Gravity.BOTTOM);
        shareWindow.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        shareWindow.setContentView(R.layout.dialog_default_share);

        WindowManager.LayoutParams wl = shareWindow.getWindow().getAttributes();

        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        int width = displayMetrics.widthPixels;
        wl.width = width;

        shareWindow.getWindow().setAttributes(wl);
        ((Button) shareWindow.findViewById(R.id.btn_cancel)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareWindow.dismiss();
            }
        });

        headContainer = (LinearLayout) shareWindow.findViewById(R.id.default_share_head_container);
    }

    /**
     * Container from the dialog layout where callers can add their own header views.
     */
    public LinearLayout getHeadContainer() {
        return headContainer;
    }

    @Override
    protected void onResume() {
        shareWindow.show();
    }

    @Override
    protected void onDataCreate(List<ItemData> itemDataList) {
        LinearLayout itemContainer = (LinearLayout) shareWindow.findViewById(R.id.ll_item_container);

        // Rounds up to whole rows: 10 items give 2 rows and 7 items give 7 / 5 + 1 = 2 rows. An
        // empty list gives no rows, so nothing is added.
        int lineCount;
        if (itemDataList.size() % 5 == 0) {
            lineCount = itemDataList.size() / 5;
        } else {
            lineCount = itemDataList.size() / 5 + 1;
        }

        // res walks the item list across all rows and advances only when a cell is filled.
        for (int line = 0, res = 0; line < lineCount; line++) {
            LinearLayout linearLayout = new LinearLayout(context);
            LinearLayout.LayoutParams contentParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

            linearLayout.setOrientation(LinearLayout.HORIZONTAL);
            linearLayout.setLayoutParams(contentParams);

            if (line != 0) {
                View line2 = new View(context);
                LinearLayout.LayoutParams line2Params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DimensUtil.dpToPixels(context, 0.5f));
                line2Params.topMargin = DimensUtil.dpToPixels(context, 15);
                line2Params.leftMargin = DimensUtil.dpToPixels(context, 10);
                line2Params.rightMargin = DimensUtil.dpToPixels(context, 10);
                line2.setBackgroundColor(Color.parseColor("#DDDDDD"));
                line2.setLayoutParams(line2Params);
                itemContainer.addView(line2);
                // contentParams is already attached to the row, so this margin still applies to
                // it.
                contentParams.topMargin = DimensUtil.dpToPixels(context, 15);
            }

            itemContainer.addView(linearLayout);
            int remindItemCount;//最后一行的item数量
            if (line == lineCount - 1) {
                //余数
                remindItemCount = itemDataList.size() - 5 * line;
            } else {
                remindItemCount = 5;
            }

            // Each row gets five cells of equal weight. Cells past the item count stay empty, so
            // the last row keeps the same column widths as the others.
            for (int i = 0; i < 5; i++) {
                FrameLayout content = new FrameLayout(context);
                LinearLayout.LayoutParams itemParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1);
                content.setLayoutParams(itemParams);
                if (i < remindItemCount) {
                    View contentView = View.inflate(context, R.layout.layout_base_share_item, null);
                    ImageView ivIcon = (ImageView) contentView.findViewById(R.id.iv_item_icon);
                    TextView tvReason = (TextView) contentView.findViewById(R.id.tv_item_name);


                    final ItemData itemData = itemDataList.get(res);
                    tvReason.setText(itemData.title);
                    // A positive resource id takes precedence; otherwise the drawable in icon is
                    // used.
                    if (itemData.iconRes > 0) {
                        ivIcon.setImageResource(itemData.iconRes);
                    } else {
                        ivIcon.setImageDrawable(itemData.icon);
                    }

                    FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

                    layoutParams.gravity = Gravity.CENTER;

                    contentView.setLayoutParams(layoutParams);
                    content.addView(contentView);
                    // The dialog is dismissed first, and then the platform goes to onPlatformClick
                    // and on to the listener.
                    contentView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            shareWindow.dismiss();
                            onPlatformClick(itemData.platform);
                        }
                    });
                    res++;
                }
                linearLayout.addView(content);
            }
        }
    }
}
