package app.zalletix.view.customizedView;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class ScaleInTransformer implements ViewPager.PageTransformer {

    private static final float DEFAULT_MIN_SCALE = 0.9f;
    public static final float DEFAULT_CENTER = 0.5f;

    private float mMinScale = DEFAULT_MIN_SCALE;

    @Override
    public void transformPage(View page, float position) {

        int pageWidth = page.getWidth();
        // Pivots start at the page centre. The branches below move pivotX toward the centre page.
        page.setPivotY(page.getHeight() / 2);
        page.setPivotX(pageWidth / 2);
        // The left neighbour pivots on its right edge, so its shrunken width stays next to the
        // centre page.
        if (position < -1) { // [-Infinity,-1)
            // This page is way off-screen to the left.
            page.setScaleX(mMinScale);
            page.setScaleY(mMinScale);
            page.setPivotX(pageWidth);
        } else if (position <= 1) { // [-1,1]Modify the default slide transition to shrink the page as well

            if (position < 0) { // [-1,0]
                //就是page0慢慢缩小，同时page1慢慢恢复
                //缩放因子从1-mMinScale之间
                float scaleFactor = (1 + position) * (1 - mMinScale) + mMinScale;
                page.setScaleX(scaleFactor);
                page.setScaleY(scaleFactor);
                // At -0.5 the pivot is at 0.75 of the width. At -1 it is at the right edge.
                page.setPivotX(pageWidth * (DEFAULT_CENTER * (-position) + DEFAULT_CENTER));
            } else { // [0,1]
                //就是page0和page1一起慢慢缩小
                float scaleFactor = (1 - position) * (1 - mMinScale) + mMinScale;
                page.setScaleX(scaleFactor);
                page.setScaleY(scaleFactor);

                //当pagerView的page为一个时，这里恒为pageWidth * 0.5（因为position=0.0），会出现居中的只是等比例缩放
                //没有上面居中等比例缩放 + 左右靠拢的效果
                page.setPivotX(pageWidth * (DEFAULT_CENTER * (1 - position)));
            }

        } else { // (1,+Infinity]
            // This page is way off-screen to the right.
            page.setPivotX(0);
            // The right neighbour pivots on its left edge (pivotX 0) so it shrinks toward the
            // centre page.
            page.setScaleX(mMinScale);
            page.setScaleY(mMinScale);
        }
    }

}
