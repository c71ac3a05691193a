/*
 * Base list adapter for chat messages that picks a row cell class from each message's content type
 * and a view type from content type and direction. Subclasses supply the message list, activity,
 * chat target and chat type, and getItem, getCount and the view-type methods read that list.
 * getView reuses the recycled row's cell when its class fits, otherwise builds a new one, then
 * sets the message, creates the view and binds the position. Helpers gather image URLs, mime types
 * and a selected index from image messages.
 */
package app.chat.list

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import customer.chat.cells.ChatCell
import customer.chat.cells.ChatPictureCell
import customer.chat.cells.TextMessageCell
import customer.chat.cells.TypeTwoMessageViewHolder
import customer.chat.cells.UpgradeNoticeCell
import com.evmebex.android.im.entity.IMImageUrl
import com.evmebex.android.im.entity.MessageImageUrls
import com.evmebex.chat.constant.ChatConsts
import com.evmebex.im.sdk.bean.ChatContentMessage
import com.evmebex.im.sdk.bean.ContentMessage
import com.evmebex.im.sdk.bean.ImageMessageContent
import java.io.File
import java.lang.ref.WeakReference

abstract class MessageListAdapter: BaseAdapter() {

    /**
     * URLs come back in the same order as getImageMimeTypes returns types, so index i matches in
     * both; a null URL list gives an empty result.
     */
    fun getImageUrls(messageImageUrls: MessageImageUrls): ArrayList<String> {
        val urls: List<IMImageUrl>? = messageImageUrls.getUrls()
        val imageUrls: ArrayList<String> = ArrayList<String>()
        if (urls != null) {
            val iterator = urls.iterator()
            while (iterator.hasNext()) {
                imageUrls.add(iterator.next().url)
            }
        }
        return imageUrls
    }

    fun getImageMimeTypes(messageImageUrls: MessageImageUrls): ArrayList<String> {
        val urls: List<IMImageUrl>? = messageImageUrls.getUrls()
        val mimeTypes: ArrayList<String> = ArrayList<String>()
        if (urls != null) {
            val iterator = urls.iterator()
            while (iterator.hasNext()) {
                mimeTypes.add(iterator.next().mimeType)
            }
        }
        return mimeTypes
    }

    abstract fun getActivityRef(): WeakReference<Activity>

    abstract fun getChatTarget(): String

    abstract fun getChatType(): ChatConsts.ChatType?

    abstract fun getMessages(): MutableList<ChatContentMessage>

    /**
     * Out-of-range positions, such as -1 on an empty list, return null instead of throwing.
     */
    override fun getItem(position: Int): ChatContentMessage? {
        val list: List<ChatContentMessage> = getMessages()
        return if (position >= 0 && position < list.size) {
            list[position]
        } else null
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * Content types 1, 2 and 3 map to text, type-two and picture cells; every other type,
     * including 0, gets UpgradeNoticeCell.
     */
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View? {
        var holder: ChatCell? = null
        val item = getItem(position)
        val activity = getActivityRef().get()
        var view: View? = convertView
        if (item != null) {
            if (convertView == null) {
                holder = when (item.getContentType()) {
                    1 -> {
                        TextMessageCell(activity, this)
                    }
                    2 -> {
                        TypeTwoMessageViewHolder(activity, this)
                    }
                    3 -> {
                        ChatPictureCell(activity, this)
                    }
                    else -> {
                        UpgradeNoticeCell(activity, this)
                    }
                }
            } else {
                // A recycled view's tag must hold a ChatCell; the cast throws otherwise.
                holder = convertView.tag as ChatCell
                holder = selectViewHolder(holder, item)
            }
        }
        if (holder != null && item != null) {
            holder.setMessage(item)
            // The returned view is whatever createView gives for the chosen cell, not necessarily
            // the recycled view.
            view = holder.createView()
            holder.bind(position)
        }
        // When no cell ran, the recycled view is returned unchanged, or a blank View if there was
        // none.
        return view ?: View(activity)
    }

    /**
     * Reuses the recycled holder if it fits the message's content type, otherwise creates a new one
     */
    fun selectViewHolder(holder: ChatCell, message: ChatContentMessage): ChatCell {
        val activity = getActivityRef().get()
        var newHolder: ChatCell = holder
        return when (message.getContentType()) {
            1 -> {
                if (holder !is TextMessageCell) {
                    newHolder = TextMessageCell(activity, this)
                }
                newHolder
            }
            2 -> {
                if (holder !is TypeTwoMessageViewHolder) {
                    newHolder = TypeTwoMessageViewHolder(activity, this)
                }
                newHolder
            }
            3 -> {
                if (holder !is ChatPictureCell) {
                    newHolder = ChatPictureCell(activity, this)
                }
                newHolder
            }
            else -> {
                if (holder !is UpgradeNoticeCell) {
                    newHolder = UpgradeNoticeCell(activity, this)
                }
                newHolder
            }
        }
    }

    /**
     * getItemViewType must stay below this. (contentType - 1) * 2 + direction is at most 209 for
     * content type 105, so higher types are counted as 105.
     */
    override fun getViewTypeCount(): Int {
        return 210
    }

    /**
     * Sent messages of type t get (t - 1) * 2 and received ones one more, so a received type 3
     * gives 5. A missing item or a type of 0 or less gives 0.
     */
    override fun getItemViewType(position: Int): Int {
        var pos = 0
        val msg = getItem(position)
        val msgType = if (msg != null) minOf(msg.getContentType(), getViewTypeCount() / 2) else 0
        if (msgType > 0 && msg != null) {

            pos = (msgType - 1) * 2
            if (msg.getDirect() == ChatContentMessage.ChatMessageDirect.Receive) {
                pos++
            }
        }
        return pos
    }

    override fun getCount(): Int {
        return getMessages().size
    }

    /**
     * 0 when no URL set is given.
     */
    fun getSelectedImageIndex(messageImageUrls: MessageImageUrls?): Int {
        return messageImageUrls?.selectedIndex ?: 0
    }

    fun getChatTargetId(): String {
        return getChatTarget()
    }

    fun getConversationType(): ChatConsts.ChatType? {
        return getChatType()
    }

    /**
     * Collects the image urls of all image messages; the selected index points to the matching message
     */
    fun buildImageUrls(messageId: Long, isSelectedMethod: (f: String) -> Boolean): MessageImageUrls {
        val imageUrls = MessageImageUrls()
        val urls: ArrayList<IMImageUrl> = ArrayList()
        val messages = getMessages()
        // Iterates over a copy so changes to the live list during the loop do not affect it.
        val list = ArrayList(messages)
        val maxIndex = list.size
        var selectedIndex: Int = -1
        for (idx in 0 until maxIndex) {
            val msg: ContentMessage = list[idx]
            if (msg.getContentType() == 3) {
                // Image messages without image content are skipped and get no URL entry.
                val imageMsg: ImageMessageContent = msg.getImageMessageContent() ?: continue
                val url = IMImageUrl()
                val localUrl = imageMsg.getLocalUrl()
                val localFile: File? = if (localUrl == null) null else File(localUrl)
                // The local path is used only if it names an existing regular file; otherwise the
                // remote URL is used and the entry is not marked local.
                if (localFile != null && localFile.exists() && localFile.isFile) {
                    url.url = localUrl
                    url.setLocal(true)
                } else {
                    url.url = imageMsg.getRemoteUrl()
                }
                url.mimeType = imageMsg.getMimeType()
                url.setFileName(imageMsg.getFileName())
                urls.add(url)
                // selectedIndex counts URL entries, not list positions: for [text, image A, text,
                // matching image B] it is 1. It stays -1 if no message has the id or the predicate
                // rejects its uuid, and only the first accepted match is kept.
                if (selectedIndex < 0 && msg.getId() == messageId) {
                    val uuid: String = msg.getUuid()
                    if(isSelectedMethod(uuid)) {
                        selectedIndex = urls.size - 1
                    }
                }
            }
        }
        imageUrls.selectedIndex = selectedIndex
        imageUrls.urls = urls
        return imageUrls
    }
}
