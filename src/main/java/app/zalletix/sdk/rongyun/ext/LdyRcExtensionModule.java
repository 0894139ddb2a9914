/*
 * Extension module that swaps the default input-panel plugins for a fixed set of three: a goods
 * picker, image and location.
 */
package app.zalletix.sdk.rongyun.ext;

import com.sylarix.rongcloud.plugin.RcImagePlugin;
import com.sylarix.rongcloud.plugin.RcLocationPlugin;

import io.rong.imkit.DefaultExtensionModule;
import io.rong.imkit.plugin.IPluginModule;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.List;

public class LdyRcExtensionModule extends DefaultExtensionModule {

    @Override
    public List<IPluginModule> getPluginModules(Conversation.ConversationType conversationType) {
        // The conversationType argument is not read, so every conversation type gets the same new
        // list, built in the order goods, image, location.
        List<IPluginModule> pluginModules = new ArrayList<>();
        pluginModules.add(new RcGoodsPlugin());         // 自定义商品插件

        pluginModules.add(new RcImagePlugin());          // 图片
        pluginModules.add(new RcLocationPlugin());      // 地址

        return pluginModules;
    }
}
