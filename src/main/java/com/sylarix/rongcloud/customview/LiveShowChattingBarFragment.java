/*
 * Chat input bar for a live show that lets the user type text, pick emoji from a board and send
 * the trimmed text as a chat-room message. initViews wires the emoji board, the text field and the
 * two buttons. Emoji picks are inserted into the field as names, and a text watcher re-parses the
 * whole text through EmojiManager after each edit. Showing the emoji board hides the soft
 * keyboard. Sending clears the board, the keyboard and the field. The field is the state that the
 * click handler, the watcher and the keyboard helpers share.
 */
package com.sylarix.rongcloud.customview;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.sylarix.rongcloud.R;
import com.sylarix.rongcloud.RongChatRoomManager;
import com.sylarix.rongcloud.message.CustomizeLiveMsg;
import com.sylarix.rongcloud.widget.EmojiBoard;
import com.sylarix.rongcloud.widget.EmojiManager;

public class LiveShowChattingBarFragment extends Fragment implements View.OnClickListener {

    private EmojiBoard mEmojiBoard;
    private ImageView mEmojiShowIv;
    private EditText mMsgContentEt;

    /**
     * The flag is stored in the arguments under "showEmoji", so it survives the fragment being
     * re-created. initViews reads it back to open the board at start.
     */
    public static LiveShowChattingBarFragment newInstance(boolean isShowEmoji) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("showEmoji", isShowEmoji);
        LiveShowChattingBarFragment fragment = new LiveShowChattingBarFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_live_show_chatting_bar, null);
        initViews(view);
        return view;
    }

    private void initViews(View view) {
        mEmojiShowIv = (ImageView) view.findViewById(R.id.emoji_show_iv);
        mEmojiBoard = (EmojiBoard) view.findViewById(R.id.emoji_board);
        mEmojiBoard.setItemClickListener(new EmojiBoard.OnEmojiItemClickListener() {
            @Override
            public void onClick(String emojiName) {
                // "/DEL" from the board acts as backspace: a DEL key-down is sent to the field, so
                // it deletes just as the soft keyboard would. The field is assigned a few lines
                // below, but this handler only runs on a tap, after initViews has finished.
                if (emojiName.equals("/DEL")) {
                    mMsgContentEt.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                } else {
                    // Any other name is inserted at the cursor, and the watcher then turns it into
                    // an emoji span.
                    mMsgContentEt.getText().insert(mMsgContentEt.getSelectionStart(), emojiName);
                }
            }
        });
        mMsgContentEt = (EditText) view.findViewById(R.id.msg_content_et);
        mMsgContentEt.getBackground().setAlpha(80);

        mMsgContentEt.requestFocus();
        mMsgContentEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The selection is saved first because setText resets the cursor. It is restored
                // afterwards so that typing continues where the user was.
                final int select_s = mMsgContentEt.getSelectionStart();
                final int select_e = mMsgContentEt.getSelectionEnd();
                // The watcher is detached while it rewrites the text. Otherwise the setText below
                // would fire afterTextChanged again and recurse without end.
                mMsgContentEt.removeTextChangedListener(this);
                // The whole text is re-parsed at the field's text size, so emoji images match the
                // font.
                final CharSequence cs = EmojiManager.parse(s.toString(), mMsgContentEt.getTextSize());
                mMsgContentEt.setText(cs, TextView.BufferType.SPANNABLE);
                mMsgContentEt.setSelection(select_s, select_e);
                mMsgContentEt.addTextChangedListener(this);
            }
        });

        // A missing bundle or a missing key both leave the board hidden, because getBoolean
        // defaults to false.
        if (getArguments() != null && getArguments().getBoolean("showEmoji")) {
            showEmojiView(true);
        }

        view.findViewById(R.id.emoji_show_iv).setOnClickListener(this);
        view.findViewById(R.id.msg_send_btn).setOnClickListener(this);
    }

    /**
     * Shows or hides the board and marks the toggle icon as selected to match. The keyboard is
     * hidden only when the board opens. Closing the board does not bring the keyboard back.
     */
    public void showEmojiView(boolean isShow) {
        mEmojiBoard.setVisibility(isShow ? View.VISIBLE : View.GONE);
        mEmojiShowIv.setSelected(isShow);
        if (isShow) {
            hideKeyBoard(getActivity());
        }
    }

    public void inputRequestFocus() {
        if (mMsgContentEt != null) {
            mMsgContentEt.requestFocus();
        }
    }

    /**
     * Returns quietly before the views exist. The window token of the field tells the input
     * manager which window's keyboard to close.
     */
    private void hideKeyBoard(Context context) {
        if (mMsgContentEt == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(mMsgContentEt.getWindowToken(), 0);
    }

    /**
     * Toggles the soft input. HIDE_NOT_ALWAYS lets a later toggle close a keyboard that was opened
     * without an explicit request.
     */
    private void showKeyBoard(Context context) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.emoji_show_iv) {
            // This toggle flips the board: GONE opens it, and VISIBLE closes it. The board is only
            // ever set to VISIBLE or GONE here.
            showEmojiView(mEmojiBoard.getVisibility() == View.GONE);
        } else if (v.getId() == R.id.msg_send_btn) {
            // Text is trimmed, so input made only of spaces counts as empty. It is refused with a
            // toast and nothing is sent.
            String content = mMsgContentEt.getText().toString().trim();
            if (TextUtils.isEmpty(content)) {
                Toast.makeText(getActivity(), "矮油~内容不能为空哦!", Toast.LENGTH_SHORT).show();
                return;
            }
            showEmojiView(false);
            hideKeyBoard(getActivity());
            //开始发送
            CustomizeLiveMsg msg = new CustomizeLiveMsg();
            msg.setMessageType(0);
            msg.setContent(content);
            // The message is built with type 0 and the trimmed text, then handed to the shared
            // chat-room manager.
            RongChatRoomManager.getInstance().sendChatMsg(msg);
            // Clearing runs the watcher once more on the empty text, leaving the field empty with
            // the cursor at 0.
            mMsgContentEt.setText("");
        }
    }
}
