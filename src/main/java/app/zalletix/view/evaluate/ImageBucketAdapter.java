/*
 * Fills a list with image folders. Each row shows a folder's name, its count and a preview of its
 * first image. Rows are reused through convertView, and the child views are looked up with
 * ViewHolder.get instead of being inflated again.
 */
package app.zalletix.view.evaluate;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import app.zalletix.R;
import app.zalletix.model.javabean.evaluate.ImageBucket;

import com.sylarix.androidframe.Component.imageLoader.WelreVioImageLoader;
import com.sylarix.androidframe.common.ViewHolder;
import com.sylarix.androidframe.common.text.StringUtils;

import java.util.List;

public class ImageBucketAdapter extends BaseAdapter {
    final String TAG = getClass().getSimpleName();

    Activity act;
    /**
     * 图片文件夹数据
     */
    List<ImageBucket> dataList;

    public ImageBucketAdapter(Activity act, List<ImageBucket> list) {
        this.act = act;
        dataList = list;
    }

    @Override
    public int getCount() {
        // A null list reports zero rows, so getItem is never reached with a null dataList.
        return dataList != null ? dataList.size() : 0;
    }

    @Override
    public ImageBucket getItem(int position) {
        return dataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Inflation happens only for a new row; a recycled row is refilled in place.
        if (convertView == null) {
            convertView = View.inflate(act, R.layout.list_dir_item, null);
        }
        ImageView iv = ViewHolder.get(convertView, R.id.id_dir_item_image);
        TextView name = ViewHolder.get(convertView, R.id.id_dir_item_name);
        TextView count = ViewHolder.get(convertView, R.id.id_dir_item_count);

        ImageBucket item = getItem(position);

        // Concatenation turns the count into text, so setText shows the number instead of treating
        // a numeric argument as a resource id.
        count.setText(item.count + "");
        name.setText(item.bucketName);
        if (item.imageList != null && item.imageList.size() > 0) {
            String thumbnailPath = item.imageList.get(0).getThumbnailPath();
            String imagePath = item.imageList.get(0).getImagePath();
            // The full image path is preferred; the thumbnail path is used only when the image
            // path is empty.
            if (!StringUtils.isEmpty(imagePath)) {
                WelreVioImageLoader.getInstance().loadImage(imagePath, iv);
            } else {
                WelreVioImageLoader.getInstance().loadImage(thumbnailPath, iv);
            }
        } else {
            // Clearing the bitmap stops a recycled row from still showing the previous folder's
            // preview when this folder has no images.
            iv.setImageBitmap(null);
        }

        return convertView;
    }

    class Holder {
        private ImageView iv;
        private TextView name;
        private TextView count;
    }
}
