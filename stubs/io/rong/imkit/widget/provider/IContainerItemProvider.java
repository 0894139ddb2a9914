// Stand-in for RongCloud IMKit's IContainerItemProvider: MessageProvider is the template that
// makes and binds the chat-list view of one message type.
package io.rong.imkit.widget.provider;

import android.content.Context;
import android.text.Spannable;
import android.view.View;
import android.view.ViewGroup;

import io.rong.imkit.model.UIMessage;
import io.rong.imlib.model.MessageContent;

public interface IContainerItemProvider {

    abstract class MessageProvider<K extends MessageContent> implements IContainerItemProvider {

        public abstract View newView(Context context, ViewGroup group);

        public abstract void bindView(View v, int position, K content, UIMessage message);

        public abstract void onItemClick(View view, int position, K content, UIMessage message);

        /**
         * Text shown for this message in the conversation list.
         */
        public abstract Spannable getContentSummary(K data);
    }
}
