/*
 * Supplies the template cells of the video editor's horizontal picker: one cell per colour, each
 * showing the same bitmap framed by a top title and a bottom line of text. onBindViewHolder sizes
 * each cell from the bitmap's aspect ratio and the screen width. It reports taps through
 * SelectItemCallback with the cell's current position.
 */
package app.zalletix.view.collect;

import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.R;
import app.zalletix.core.Constants;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ScreenUtils;

public class VideoEditorAdapter extends RecyclerView.Adapter<VideoEditorAdapter.ViewHolder> {
    /**
     * Gives the item count; topTitle must be at least this long, or binding throws
     * ArrayIndexOutOfBoundsException.
     */
    private int[] colorRes;
    private String[] topTitle;
    /**
     * Shared by every cell; its width and height decide both orientation and cell size.
     */
    private Bitmap bitmap;
    private String province;
    private SelectItemCallback selectItemCallback;

    public VideoEditorAdapter(int[] colorRes, String[] topTitle, Bitmap bitmap, String province, SelectItemCallback selectItemCallback) {
        this.bitmap = bitmap;
        this.colorRes = colorRes;
        this.topTitle = topTitle;
        this.province = province;
        this.selectItemCallback = selectItemCallback;
    }

    @Override
    public VideoEditorAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_video_editor, parent, false));
    }

    @Override
    public void onBindViewHolder(final VideoEditorAdapter.ViewHolder holder, final int position) {
        // The initial value is always overwritten; a square image falls into the else branch and
        // is treated as landscape.
        int state = 1;
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // portrait images get narrower template cells than landscape ones
        if (width < height) {
            state = 0;
        } else {
            state = 1;
        }
        holder.tvTopTitle.setText(topTitle[position]);
        // A null province prints as an empty string rather than "null" in the bottom text.
        String province = this.province == null ? "" : this.province;
        // Both placeholders are filled on every bind: first the province, then the mobile number
        // from Constants.cust.
        holder.tvBottomTitle.setText(String.format("我是%s合伙人加%s教你赚钱", province, Constants.cust.getMobile()));
        holder.ivTempAlbum.setImageBitmap(bitmap);
        holder.tvTopTitle.setBackgroundColor(ContextCompat.getColor(holder.itemView.getContext(), colorRes[position]));
        holder.tvBottomTitle.setBackgroundColor(ContextCompat.getColor(holder.itemView.getContext(), colorRes[position]));
        // For a 1080-pixel screen and a 600x800 portrait bitmap, width is 1080/3.8 ≈ 284.2 and
        // height is 284.2*800/600 ≈ 378.9, giving 284x378; an 800x600 landscape bitmap gives
        // 1080/2.8 ≈ 385.7 by 289.3, giving 385x289.
        float rootViewWidth = state == 0 ? ScreenUtils.getScreenWidth() / 3.8f : ScreenUtils.getScreenWidth() / 2.8f;
        float rootViewHeight = rootViewWidth * height / width;
        ViewGroup.LayoutParams layoutParams = holder.clRootView.getLayoutParams();
        // Casting truncates, so sizes round down to whole pixels.
        layoutParams.width = (int) rootViewWidth;
        layoutParams.height = (int) rootViewHeight;
        holder.clRootView.setLayoutParams(layoutParams);
        // A new listener replaces the old one on each rebind, so a recycled holder never reports
        // its previous item.
        holder.clRootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectItemCallback != null) {
                    // The position is read at click time, so it reflects any moves since binding;
                    // the RecyclerView may return NO_POSITION (-1) if the item has been removed.
                    selectItemCallback.onSelectItem(holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return colorRes.length;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.ivTempAlbum)
        ImageView ivTempAlbum;
        @BindView(R.id.tvTopTitle)
        TextView tvTopTitle;
        @BindView(R.id.tvBottomTitle)
        TextView tvBottomTitle;
        @BindView(R.id.clRootView)
        ConstraintLayout clRootView;
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface SelectItemCallback{
        void onSelectItem(int position);
    }
}
