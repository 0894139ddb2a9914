package app.zalletix.view.im;

import app.zalletix.model.javabean.GoodsBean;

/**
 * Goods picked for sending in a chat: the screen that holds the picked goods answers the lists.
 */
public interface IGoodsSelectListener {

    /**
     * The goods was tapped to be picked or unpicked.
     *
     * @return whether the goods is picked now
     */
    boolean onSelectChange(String localItemId, GoodsBean goodsBean);

    boolean isSelected(String localItemId);
}
