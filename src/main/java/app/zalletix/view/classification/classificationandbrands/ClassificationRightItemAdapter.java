/*
 * Multi-type adapter for the right list. Each item's getItemType() is matched against the viewType
 * of the registered providers to choose how the item is drawn.
 */
package app.zalletix.view.classification.classificationandbrands;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.MultipleItemRvAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

class ClassificationRightItemAdapter<T extends MultiItemEntity> extends MultipleItemRvAdapter<T, BaseViewHolder> {

    ClassificationRightItemAdapter(List<T> data) {
        super(data);
        // finishInitialize sets up the provider delegate, which registers the providers through
        // registerItemProvider. It has to run in the constructor before the adapter is attached.
        finishInitialize();
    }

    @Override
    protected int getViewType(T t) {
        return t.getItemType();
    }

    @Override
    public void registerItemProvider() {
        // Just2ndLevelDataItemProvide handles view type 3, and Just2ndLevelDataInShowItemProvide
        // handles view type 1.
        mProviderDelegate.registerProvider(new Just2ndLevelDataItemProvide());
        mProviderDelegate.registerProvider(new Just2ndLevelDataInShowItemProvide());
        mProviderDelegate.registerProvider(new With3rdLevelDataInShowItemProvide());
    }
}
