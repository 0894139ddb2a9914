/*
 * Binds album rows: each row shows the album's photo count and date, plus a nested grid of
 * thumbnails. Tapping a thumbnail hands the full-size URLs of every image in that album to
 * MagnifyImageSaveTool, starting at the tapped one. Each time a row is bound, the outer adapter
 * creates a new StickyGridAdapter for it. The inner adapter stores each cell's bean as a view tag,
 * and a single click listener reads that tag back to find where the tap landed.
 */
package app.zalletix.model.javabean.guiderTalking;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import app.zalletix.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylarix.androidframe.Component.imageLoader.WelreVioImageLoader;
import com.sylarix.androidframe.Component.pictureSaver.MagnifyImageSaveTool;
import com.sylarix.androidframe.common.ViewHolder;
import com.sylarix.androidframe.common.image.PictureSpaceCenter;
import com.sylarix.androidframe.common.javabean.BaseModel;
import com.sylarix.androidframe.common.safe.FastClickAvoider;
import com.sylarix.androidframe.common.text.StringUtils;
import com.sylarix.androidframe.customView.ExactlyGridView;

import java.util.ArrayList;
import java.util.List;

public class AlbumAdapter extends BaseQuickAdapter<GuiderTalkingAlbumItemBean, BaseViewHolder> {

    /**
     * Kept so the nested grid adapters can inflate cell layouts and resolve image URLs with the
     * same context.
     */
    private Context mContext;

    public AlbumAdapter(Context context) {
        super(R.layout.item_newphotos_myphotos);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, GuiderTalkingAlbumItemBean item) {
        ExactlyGridView gridView = helper.getView(R.id.gv_data);
        TextView tv_album_date = helper.getView(R.id.tv_date_newphotos);
        TextView tv_album_photos_number = helper.getView(R.id.tv_num_shopguidenew);

        // The count comes from getTotal(), not from the size of the album list, so the label can
        // differ from the number of thumbnails shown.
        tv_album_photos_number.setText(item.getTotal()+" 张");
        StringUtils.setText(tv_album_date, item.getAlbumDate());
        // A new grid adapter is built on every bind, so a recycled row never keeps the previous
        // album's images or list.
        gridView.setAdapter(new StickyGridAdapter(mContext, item.getAlbumList()));
    }

    public class StickyGridAdapter extends BaseAdapter {
        private List<AlbumItemImageBean> albumItemImageBeanList;
        private Context mContext;
        private MagnifyImageSaveTool imageSaveTool = new MagnifyImageSaveTool();
        private FastClickAvoider fastClickAvoider = new FastClickAvoider();
        /**
         * One listener is shared by every cell of this grid; it finds the tapped image through the
         * bean stored under R.id.tag_position in getView.
         */
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Taps that isFastClick reports as too quick are dropped, so a double tap opens
                // the viewer once.
                if (!fastClickAvoider.isFastClick()) {
                    List<BaseModel> dataList = new ArrayList<>();
                    AlbumItemImageBean currentAlbumItemBean = (AlbumItemImageBean) v.getTag(R.id.tag_position);
                    // indexOf returns the first matching position, so if two entries in the list
                    // compare equal, the viewer opens at the earlier one.
                    int positon = albumItemImageBeanList.indexOf(currentAlbumItemBean);
                    // The viewer list uses each image's full getUrl, while the grid cells load
                    // getHalfUrl; the order matches the grid, so positon indexes the same image.
                    for (AlbumItemImageBean item : albumItemImageBeanList) {
                        BaseModel baseModel = new BaseModel();
                        baseModel.setPicUrl(item.getUrl());
                        dataList.add(baseModel);
                    }
                    if (albumItemImageBeanList == null)
                        return;

                    imageSaveTool.setDatas(mContext, dataList, positon);
                    imageSaveTool.setShowDown(v);
                }
            }
        };


        /**
         * The caller's list is stored by reference, so later changes to that list show up here on
         * the next layout pass.
         */
        public StickyGridAdapter(Context context, ArrayList<AlbumItemImageBean> albumItemImageBeanList) {
            this.albumItemImageBeanList = albumItemImageBeanList;
            this.mContext = context;
        }


        @Override
        public int getCount() {
            // The list must be non-null: a null list throws a NullPointerException here as soon as
            // the grid asks for its count.
            return albumItemImageBeanList.size();
        }

        @Override
        public AlbumItemImageBean getItem(int position) {
            return albumItemImageBeanList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            AlbumItemImageBean currentAlbum = getItem(position);
            String url = currentAlbum.getHalfUrl();

            // A recycled cell is reused as is; a new one is inflated only when the grid has none
            // to give.
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext)
                        .inflate(R.layout.item_photos_grida, parent, false);
            }

            final ImageView v = ViewHolder.get(convertView, R.id.item_grida_image);
            // The tag must be reset on every bind, because a recycled cell still carries the bean
            // of the position it showed before.
            v.setTag(R.id.tag_position, currentAlbum);
            v.setOnClickListener(listener);

            url = PictureSpaceCenter.getHandledUrl(mContext, url, 200);

            // The list_loading_goods2 drawable is shown until the processed URL finishes loading
            // into the cell.
            WelreVioImageLoader.getInstance().loadImage(url, R.drawable.list_loading_goods2, v);

            return convertView;
        }
    }

}
