// Stand-in for RongCloud IMKit's IExtensionModule: a module that adds plugins (the "+" panel
// items) to the chat input bar.
package io.rong.imkit;

import java.util.List;

import io.rong.imkit.plugin.IPluginModule;
import io.rong.imlib.model.Conversation;

public interface IExtensionModule {
    List<IPluginModule> getPluginModules(Conversation.ConversationType conversationType);
}
