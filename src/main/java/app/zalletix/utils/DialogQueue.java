/*
 * First-in, first-out store of dialogs backed by a LinkedList; it only holds them, and showing or
 * dismissing them is up to callers.
 */
package app.zalletix.utils;

import android.app.Dialog;

import java.util.LinkedList;
import java.util.Queue;

/**
 * 弹窗队列
 * 采用linkedList实现
 */
public class DialogQueue {
    private Queue<Dialog> mDialogQueue;

    public DialogQueue() {
        this.mDialogQueue = new LinkedList<>();
    }

    public void offer(Dialog dialog) {
        this.mDialogQueue.offer(dialog);
    }

    public Dialog poll() {
        // Removes and returns the head, or null when empty; peek returns the head without removing
        // it.
        return this.mDialogQueue.poll();
    }

    public Dialog peek() {
        return this.mDialogQueue.peek();
    }

    /**
     * Returns the live queue, so changes to it affect this holder.
     */
    public Queue<Dialog> getmDialogQueue() {
        return mDialogQueue;
    }
}
