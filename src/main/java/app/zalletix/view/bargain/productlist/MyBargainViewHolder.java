/*
 * A BaseViewHolder that also carries a data position, stored by setDataPosition and read by
 * getmPosition; it reads 0 until set.
 */
package app.zalletix.view.bargain.productlist;

import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;

public class MyBargainViewHolder extends BaseViewHolder {
    private int mPosition;

    public MyBargainViewHolder(View view) {
        super(view);
    }

    public void setDataPosition(int pPosition) {
        this.mPosition = pPosition;
    }

    public int getmPosition() {
        return mPosition;
    }
}
