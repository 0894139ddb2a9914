/*
 * Checks that GoodsRcyAdapter puts each item's title into a row. The adapter is built directly on
 * a bare launched Activity with two non-pre-sale goods, and one holder is bound again for another
 * position.
 */
package app.zalletix.view.product;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.AppDriver;
import app.zalletix.R;
import app.zalletix.model.javabean.GoodsBean;

import java.nio.file.Files;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The goods list without a header (GoodsRcyAdapter): each row shows its item's title and price.
 */
@RunWith(RobolectricTestRunner.class)
public class GoodsRcyAdapterTest {

    /**
     * isPreSale "0" keeps the item ordinary; title and price are the only other fields set.
     */
    static GoodsBean goods(String title, String price) {
        GoodsBean goods = new GoodsBean();
        goods.setTitle(title);
        goods.setPrice(price);
        goods.setIsPreSale("0");
        return goods;
    }

    @Test
    public void ordinaryGoodsRowShowsItsTitle() throws Exception {
        try (AppDriver driver = new AppDriver(Files.createTempDirectory("answers"))) {
            Activity list = driver.launch(Activity.class);
            GoodsRcyAdapter adapter = new GoodsRcyAdapter(list, 0);
            adapter.addData(Arrays.asList(goods("进口牛奶", "49.90"), goods("全麦面包", "12.00")));

            // View type 0 with a throwaway FrameLayout parent; the holder is created once and
            // bound twice.
            RecyclerView.ViewHolder row = adapter.onCreateViewHolder(new FrameLayout(list), 0);
            adapter.onBindViewHolder(row, 0);
            TextView title = row.itemView.findViewById(R.id.item_goods_title_tv);
            assertEquals("进口牛奶", title.getText().toString());
            // The same row recycled for the next item shows that item's title.
            adapter.onBindViewHolder(row, 1);
            assertEquals("全麦面包", title.getText().toString());
        }
    }
}
