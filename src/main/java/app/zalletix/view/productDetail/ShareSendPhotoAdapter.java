/*
 * Feeds a RecyclerView one header card followed by one row per image URL. Position 0 is the
 * header, showing the bitmap set through setBitmap. Each later position loads data.get(position -
 * 1) through WelreVioImageLoader, with a default goods image as placeholder. getItemCount adds one
 * to the list size for the header.
 */
package app.zalletix.view.productDetail;

import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.R;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sylarix.androidframe.Component.imageLoader.WelreVioImageLoader;

import java.util.List;

public class ShareSendPhotoAdapter extends RecyclerView.Adapter {

    private List<String> data;

    /**
     * The header reads this field when it is bound, so a bitmap set later shows only once position
     * 0 is bound again.
     */
    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    private Bitmap bitmap;


    /**
     * View type for the header. It only has to differ from 0, the type super.getItemViewType
     * returns for every other row.
     */
    private int header = 18;

    public ShareSendPhotoAdapter(List<String> data) {
        this.data = data;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == header) {
            return new HeaderViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.view_product_share_save_photo_card, parent, false));

        } else {
            return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_product_share_send_photo, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof ViewHolder) {
            // Subtracting one skips the header, so position 1 shows data.get(0).
            WelreVioImageLoader.getInstance().loadImage(data.get(position - 1), R.drawable.ic_goods_default, ((ViewHolder) holder).ivProductPhoto);

        } else if (holder instanceof HeaderViewHolder) {
            ((HeaderViewHolder) holder).ivCardShare.setImageBitmap(bitmap);
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return header;
        } else return super.getItemViewType(position);

    }

    @Override
    public int getItemCount() {
        // Three URLs give four items; data must not be null.
        return data.size() + 1;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.ivProductPhoto)
        ImageView ivProductPhoto;


        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    static class HeaderViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ivCardShare)
        ImageView ivCardShare;

        public HeaderViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
