/*
 * Sends taps out through OnEditorPicListener: the add cell calls onAddPic, and a delete button
 * calls onRemovePic with that cell's index. The adapter never edits the list itself. After the
 * listener changes the list, or setResults swaps it, the caller must notify the adapter, because
 * setResults does not.
 */
package app.zalletix.view.evaluate;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.R;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

/**
 * Pictures picked for an evaluation, each with a delete button, followed by an "add" cell while
 * fewer than MAX_PIC are picked.
 */
public class EvaluationPicAdapter extends RecyclerView.Adapter<EvaluationPicAdapter.PicViewHolder> {

    /** 最多可选图片数, the same as the picker's maxSelectNum. */
    private static final int MAX_PIC = 5;
    private static final int TYPE_PIC = 0;
    private static final int TYPE_ADD = 1;

    /**
     * What the screen does for the cells' taps.
     */
    public interface OnEditorPicListener {
        void onRemovePic(int pos);

        void onAddPic();
    }

    private final Context mContext;
    private List<LocalMedia> mResults;
    private OnEditorPicListener mOnEditorPicListener;

    public EvaluationPicAdapter(Context context, List<LocalMedia> results) {
        mContext = context;
        mResults = results;
    }

    public void setResults(List<LocalMedia> results) {
        mResults = results;
    }

    public void setOnEditorPicListener(OnEditorPicListener onEditorPicListener) {
        mOnEditorPicListener = onEditorPicListener;
    }

    private int getPicCount() {
        return mResults == null ? 0 : mResults.size();
    }

    @Override
    public int getItemCount() {
        int count = getPicCount();
        // Adds the add cell only below the limit. For example, 3 pictures give 4 items, 5 pictures
        // give 5 items and no add cell, and a null list gives 1 item.
        return count < MAX_PIC ? count + 1 : count;
    }

    @Override
    public int getItemViewType(int position) {
        // Positions past the last picture are the add cell, which, when present, sits at index
        // getPicCount().
        return position < getPicCount() ? TYPE_PIC : TYPE_ADD;
    }

    @NonNull
    @Override
    public PicViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType is ignored here, because both kinds of cell use the same layout and differ only
        // in what onBindViewHolder sets.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_evaluation_pic, parent, false);
        return new PicViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final PicViewHolder holder, int position) {
        if (getItemViewType(position) == TYPE_ADD) {
            holder.picIv.setImageResource(R.drawable.ic_evaluation_add_pic);
            // The add cell hides the delete button and replaces the image, so nothing left over
            // from a picture shows on it.
            holder.deleteIv.setVisibility(View.GONE);
            holder.picIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnEditorPicListener != null) {
                        mOnEditorPicListener.onAddPic();
                    }
                }
            });
            return;
        }
        LocalMedia media = mResults.get(position);
        // Uses the compressed file when the picker produced one, and the original path otherwise.
        String path = media.isCompressed() ? media.getCompressPath() : media.getPath();
        Glide.with(mContext).load(path).into(holder.picIv);
        // Clears any click listener on the image, so tapping a picture itself does nothing; only
        // its delete button reacts.
        holder.picIv.setOnClickListener(null);
        holder.deleteIv.setVisibility(View.VISIBLE);
        holder.deleteIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the position at tap time rather than the bound one, so the index stays
                // correct after earlier removals shift the list. A tap while an update is pending
                // returns NO_POSITION and is ignored.
                int pos = holder.getAdapterPosition();
                if (pos != RecyclerView.NO_POSITION && mOnEditorPicListener != null) {
                    mOnEditorPicListener.onRemovePic(pos);
                }
            }
        });
    }

    static class PicViewHolder extends RecyclerView.ViewHolder {
        final ImageView picIv;
        final ImageView deleteIv;

        PicViewHolder(View itemView) {
            super(itemView);
            picIv = itemView.findViewById(R.id.iv_evaluation_pic);
            deleteIv = itemView.findViewById(R.id.iv_evaluation_pic_delete);
        }
    }
}
