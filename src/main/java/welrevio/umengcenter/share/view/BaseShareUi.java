/*
 * Base for share pickers. show turns the requested platforms into ItemData through an
 * ItemDataGenerator, then calls onDataCreate with the list and onResume, in that order, so
 * subclasses build their views before displaying them. Subclasses report taps through
 * onPlatformClick, which forwards them to the listener set by setOnShareItemClickListener.
 */
package welrevio.umengcenter.share.view;

import android.graphics.drawable.Drawable;

import java.util.ArrayList;
import java.util.List;

import welrevio.umengcenter.share.Platform;

public abstract class BaseShareUi implements IShareUi {

    public interface ItemDataGenerator {
        ItemData generate(Platform platform);
    }

    public static class ItemData {
        public Platform platform;
        public Drawable icon;
        public int iconRes;
        public String title;
    }

    private ItemDataGenerator itemDataGenerator;
    private OnShareItemClickListener itemClickListener;

    public BaseShareUi(ItemDataGenerator itemDataGenerator) {
        this.itemDataGenerator = itemDataGenerator;
    }

    /**
     * Without a generator, DefaultItemDataGenerator is used.
     */
    public BaseShareUi() {
        this(new DefaultItemDataGenerator());
    }

    @Override
    public final void setOnShareItemClickListener(OnShareItemClickListener listener) {
        this.itemClickListener = listener;
    }

    protected abstract void onResume();

    protected abstract void onDataCreate(List<ItemData> itemDataList);

    @Override
    public final void show(Platform[] platforms) {

        List<ItemData> itemDataList = new ArrayList<ItemData>();

        // Platforms for which the generator returns null are left out. Each kept item's platform
        // is forced to the requested one, so clicks report the platform that was asked for. An
        // empty array gives an empty list, and both hooks still run.
        for (Platform platform : platforms) {
            ItemData data = itemDataGenerator.generate(platform);
            if (data != null) {
                if (data.platform != platform) {
                    data.platform = platform;
                }
                itemDataList.add(data);
            }
        }

        onDataCreate(itemDataList);
        onResume();
    }

    /**
     * Taps made before a listener is set are ignored.
     */
    protected final void onPlatformClick(Platform platform) {
        if (itemClickListener != null) {
            itemClickListener.onShareItemClick(platform);
        }
    }
}
