/*
 * newView asks the subclass for a holder, builds the row view from it and stores the holder as the
 * view's tag. bindView later reads that tag back and, if bubbles are enabled and the holder has a
 * root container, paints a right bubble for sent messages and a left one otherwise. It then passes
 * the row to the subclass's bindItemView. Subclasses fill in the three abstract hooks.
 */
package com.sylarix.rongcloud.message;

import android.content.Context;
import android.text.Spannable;
import android.view.View;
import android.view.ViewGroup;

import com.sylarix.rongcloud.R;

import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;

/**
 * 给消息列表消息添加背景色 自定义的消息都以这个为父类
 */
public abstract class AbstractItemProvider<T extends MessageContent, V extends IViewHolder>
        extends IContainerItemProvider.MessageProvider<T> {

    @Override
    public void bindView(View v, int position, T content, UIMessage message) {
        // The tag is set only by newView. Rows must therefore come from newView, or the holder
        // here is null.
        IViewHolder holder = (IViewHolder) v.getTag();
        if (enableChatBubble() && holder.getRootContainer() != null) {
            if (message.getMessageDirection() == Message.MessageDirection.SEND) {
                holder.getRootContainer().setBackgroundResource(R.drawable.rc_ic_bubble_right_white);
            } else {
                holder.getRootContainer().setBackgroundResource(R.drawable.ic_rc_bubble_left);
            }
        }
        // An unchecked cast to V. It holds because the tag is always the object that
        // createViewHolder returned.
        bindItemView(v, (V) holder, content, message);
    }

    @Override
    public View newView(Context context, ViewGroup group) {
        V v = createViewHolder();
        View _v = createItemView(context, v);
        _v.setTag(v);
        return _v;
    }

    @Override
    public void onItemClick(View view, int position, T content, UIMessage message) {
    }

    @Override
    public Spannable getContentSummary(T data) {
        // 回话列表显示的文字内容
        return null;
    }

    protected abstract View createItemView(Context context, V holder);

    protected abstract V createViewHolder();

    protected abstract void bindItemView(View view, V holder, T content, UIMessage message);

    /**
     * True by default. Override it to return false so that a row keeps its own background and no
     * bubble is painted.
     */
    protected boolean enableChatBubble(){
        return true;
    }
}
