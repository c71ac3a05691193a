/*
 * Watches an input field's edits and keeps a MentionTracker in step with them, so inserted
 * mentions can be found again and deleted as a unit. The TextWatcher callbacks record each edit,
 * then afterTextChanged routes it to insertion or deletion handling. Mentions are inserted through
 * a ChatRoomOwnerListener with suppressWatcher raised, so any watcher callback during that call
 * only moves cursorPos.
 */
package com.evmebex.chatroom.at;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;

import app.core.chatroom.files.MentionSpans;
import app.core.chatroom.files.MentionTracker;
import app.chatroom.owner.ChatRoomOwnerListener;

import java.util.List;

public class AtManager implements TextWatcher {

    public MentionTracker spans;
    public int cursorPos;
    public boolean deleting;

    public int changeStart;
    public int changeCount;
    public int changeBefore;

    public ChatRoomOwnerListener listener;
    public boolean suppressWatcher = false;

    public AtManager(Context context) {
        // 初始化代码
        spans = new MentionTracker();
    }

    public void setListener(ChatRoomOwnerListener l) {
        this.listener = l;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // An edit counts as a deletion when more characters are removed than added.
        deleting = count > after;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

        // 记录变化的信息
        changeStart = start;
        changeCount = count;
        changeBefore = before;
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (changeBefore > 0 && changeCount > 0) {
            // A replacement removes changeBefore characters and then inserts changeCount.
            if (!suppressWatcher) spans.shift(changeStart + changeBefore, changeBefore);
            // The inserted part is then handled as a plain insertion, so deleteMentionAt is not
            // consulted for replacements.
            handleTextChange(s, changeStart, changeCount, false);
            return;
        }
        handleTextChange(s, changeStart, deleting ? changeBefore : changeCount, deleting);
    }

    /**
     * 插入不带@的文本
     * @param uid 用户ID
     * @param atInfo 要插入的文本
     */
    public void insertPlain(String uid,String atInfo) {
        insertAt(uid,atInfo, cursorPos, false);
    }

    public List<Integer> getMentionPositions() {
        return spans.getPositions();
    }


    /**
     * 插入带@的文本
     * @param uid 用户ID
     * @param atInfo 要插入的文本
     */
    public void insertMention(String uid,String atInfo) {
        insertAt(uid,atInfo, cursorPos, true);
    }

// 统一插入方法
    public final void insertAt(String uid, String textContent, int position, boolean isSpecialStyle) {
        String suffix = " ";
        String atText = textContent + suffix;
        // For example, insertMention("7", "Amy") gives "@Amy " of length 5, while insertPlain
        // gives "Amy ".
        String finalText = isSpecialStyle ? ("@" + atText) : atText;

        if (listener != null) {
            suppressWatcher = true;
            listener.insertText(finalText, position, finalText.length());
            suppressWatcher = false;
        }
        spans.add(position, finalText);

        // 不带@的文本记录位置前移一位
        int publicationPos = isSpecialStyle ? position : position - 1;
        // The tracked text is atText without the @, e.g. "Amy " at position 3 for a mention or at
        // 2 for plain text inserted at 3.
        spans.track(uid, atText, publicationPos);
    }


// 删除光标处的@文本
    public final boolean deleteMentionAt(int cursor, int len) {

        // Only single-character deletions are treated as mention deletions; longer ones return
        // false and fall through to a plain shift.
        if (len != 1) return false;

        MentionSpans.MentionSpan span = spans.find(cursor);
        if (span != null) {
            // The span is removed from its start up to the cursor, so start 3 and cursor 8 delete
            // 5 characters at index 3.
            int spanLength = cursor - span.start;
            if (listener != null) {
                suppressWatcher = true;
                listener.onDeleteText(span.start, spanLength);
                suppressWatcher = false;
            }
            spans.shift(cursor, spanLength);
            return true;
        }
        return false;
    }


    public final void handleTextChange(Editable s, int start, int len, boolean isDeleting) {
        int newCursor = isDeleting ? start : start + len;
        this.cursorPos = newCursor;
        // cursorPos is updated even while suppressWatcher is set; only the span bookkeeping is
        // skipped.
        if (suppressWatcher) {
            return;
        }

        if (isDeleting) {
            // The cursor passed on is the end of the removed range, so removing one character at 7
            // passes 8, while cursorPos becomes 7.
            handleDeletion(start + len, len);
        } else {
            handleInsertion(s, start, len);
        }
    }



// 删除处理
    private void handleDeletion(int cursor, int len) {
        if (deleteMentionAt(cursor, len)) return;
        spans.shift(cursor, len);
    }

// 插入处理
    private void handleInsertion(Editable s, int start, int len) {

        if (len <= 0 || s.length() < start + len) return;

        CharSequence newText = s.subSequence(start, start + len);
        if (newText == null) return;

        // A lone "@" notifies the listener through onAtClick; the character is still recorded by
        // spans.add like any other text.
        if (newText.toString().equals("@") && listener != null) {
            listener.onAtClick();
        }
        spans.add(start, newText.toString());
    }
}
