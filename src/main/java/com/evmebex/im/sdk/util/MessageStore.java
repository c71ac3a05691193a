/*
 * Static helpers that read and write chat and notification messages in the LiteOrm database
 * returned by DatabaseManager's default instance. Queries are built with QueryBuilder, and an
 * appendAnd flag is passed through the appendWhere helpers so that AND is inserted only after the
 * first condition. Every method catches exceptions, prints the stack trace and falls back to 0,
 * -1, null or an empty list instead of throwing. Saving goes through saveContentMessage(LiteOrm,
 * ...), which deduplicates by uuid, sets direction and status on new chat messages, skips
 * room-chat and command messages, and refreshes the conversation through ConversationStore after a
 * chat insert.
 */
package com.evmebex.im.sdk.util;

import android.content.Context;
import android.text.TextUtils;

import com.evmebex.im.sdk.bean.ChatContentMessage;
import com.evmebex.im.sdk.bean.ChatContentMessage.ChatMessageDirect;
import com.evmebex.im.sdk.bean.ChatContentMessage.ChatMessageStatus;
import com.evmebex.im.sdk.bean.ContentMessage;
import com.evmebex.im.sdk.bean.Conversation;
import com.evmebex.im.sdk.constant.MessageType;
import com.litesuits.orm.LiteOrm;
import com.litesuits.orm.db.DataBase;
import com.litesuits.orm.db.assit.QueryBuilder;
import com.litesuits.orm.db.assit.WhereBuilder;
import com.litesuits.orm.db.model.ColumnsValue;
import com.litesuits.orm.db.model.ConflictAlgorithm;

import app.im.DatabaseManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MessageStore {
	public static final String TAG = "MessageStore";
	
	/**
	 * Content type whose outgoing messages are stored as SendSuccess straight away instead of
	 * Sending; see saveContentMessage.
	 */
	public static final int MESSAGE_CONTENT_TYPE_PLAY = 7;
	
	/**
	 * Adds an equality condition; pass appendAnd true when the builder already holds a condition
	 * so the two are joined with AND. Returns the same builder for chaining.
	 */
	public static QueryBuilder<?> appendWhereEquals(QueryBuilder<?> builder,
			String column, Object value, boolean appendAnd) {
		if (appendAnd) {
			builder.whereAppendAnd();
		}
		
		return builder.whereEquals(column, value);
	}
	
	/**
	 * Same as appendWhereEquals but with a strict less-than test; the paging methods use it on
	 * timestamp to fetch rows older than the last one already loaded.
	 */
	public static QueryBuilder<?> appendWhereLessThan(QueryBuilder<?> builder,
			String column, Object value, boolean appendAnd) {
		if (appendAnd) {
			builder.whereAppendAnd();
		}
		
		return builder.whereLessThan(column, value);
	}
	
	/**
	 * Unlike the other helpers it always prefixes AND, so it expects at least one earlier
	 * condition in the builder.
	 */
	public static QueryBuilder<?> appendWhereNoEqualsTips(QueryBuilder<?> builder,
			String column, Object value) {
		builder.whereAppendAnd();	
		return builder.whereNoEquals(column, value);
	}
	
	/**
	 * Marks every chat message still in Sending as SendFail in one update and returns how many
	 * rows changed, or 0 on error. Statuses are stored as their enum toString() text, so both the
	 * match and the new value use that form.
	 */
	public static int changeSending2Fail() {
		try {
			LiteOrm db = DatabaseManager.getInstance().getDefaultDb();
			WhereBuilder where = WhereBuilder.create(ChatContentMessage.class);
			where.equals("status", ChatMessageStatus.Sending.toString());
			
			Map<String, Object> columnsMap = new HashMap<String, Object>();
			columnsMap.put("status", ChatMessageStatus.SendFail.toString());
			
			return db.update(where, new ColumnsValue(columnsMap), ConflictAlgorithm.Fail);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return 0;
	}
	
	/**
	 * Deletes the chat message with the given row id; an id of 0 or less returns 0 without
	 * touching the database.
	 */
	public static int deleteChatMessage(Context context, long id) {
		if (id > 0) {
			try {
				DataBase db = DatabaseManager.getInstance().getDefaultDb();
				
				WhereBuilder where = WhereBuilder.create(ChatContentMessage.class);
	        	where.equals("id", id);
	        	
				return db.delete(where);	
			} catch (Exception e) {
	    		e.printStackTrace();
	    	}
		}
		
		return 0;
	}
	
	/**
	 * A null or empty conversationId wipes all chat messages and all conversations, but only the
	 * message count is returned. Otherwise only that conversation's messages are deleted and its
	 * Conversation row stays.
	 */
	public static int deleteChatMessages(String conversationId) {
		int count = 0;
		
		try {
			DataBase db = DatabaseManager.getInstance().getDefaultDb();
			
			if (conversationId == null || conversationId.isEmpty()) {
				count = db.delete(ChatContentMessage.class);
				db.delete(Conversation.class);
			} else {
				WhereBuilder where = WhereBuilder.create(ChatContentMessage.class);
	        	where.equals("conversationId", conversationId);
	        	
				count = db.delete(where);
			}
    	} catch (Exception e) {
    		e.printStackTrace();
    	}
		
		return count;
	}
	
        
	/**
	 * Returns all chat messages newest first, optionally only one message type matched by its
	 * stored value; the result is never null, so no rows or an error give an empty list.
	 */
	public static List<ChatContentMessage> getAllChatMessages(MessageType messageType) {
		List<ChatContentMessage> chatMessages = new ArrayList<ChatContentMessage>();
		
		try {
			DataBase db = DatabaseManager.getInstance().getDefaultDb();
						
			QueryBuilder<ChatContentMessage> query = QueryBuilder.create(ChatContentMessage.class);
			query.appendOrderDescBy("timestamp");
			
			if (messageType != null) {
				appendWhereEquals(query, "messageType", messageType.getValue(), false);
			}
		    
			List<ChatContentMessage> chatMessagesTmp = db.<ChatContentMessage>query(query);
		    if (chatMessagesTmp != null && !chatMessagesTmp.isEmpty()) {
		    	chatMessages.addAll(chatMessagesTmp);
		    }
    	} catch (Exception e) {
    		e.printStackTrace();
    	}
	
		
	    return chatMessages;
	}
	
	public static List<ContentMessage> getAllNotificationMessages() {
		return getAllNotificationMessages(null);
	}
	
	/**
	 * @param messageType 不传，返回全部
	 */
	public static List<ContentMessage> getAllNotificationMessages(MessageType messageType) {
		// Passes no timestamp and count 0, so no paging condition and no limit are added.
		return getNotificationMessages(messageType, null, 0);
	}
	
	/**
	 * Pages non-chat content messages newest first. With timestamp set only strictly older rows
	 * come back, so passing the timestamp of the last item shown gives the next page; a count of 0
	 * or less means no limit. Example: a type, timestamp "T" and count 20 build messageType =
	 * value AND timestamp < "T" LIMIT 0, 20.
	 */
	public static List<ContentMessage> getNotificationMessages(MessageType messageType,
			String timestamp, int count) {
		List<ContentMessage> messages = new ArrayList<ContentMessage>();
		
		try {
			DataBase db = DatabaseManager.getInstance().getDefaultDb();
			
			QueryBuilder<ContentMessage> query = QueryBuilder.create(ContentMessage.class);
			query.appendOrderDescBy("timestamp");
			
			boolean appendAnd = false;
			if (messageType != null) {
				appendWhereEquals(query, "messageType", messageType.getValue(), appendAnd);
				// From here on any further condition must be joined with AND.
				appendAnd = true;
			}
			
			if (timestamp != null) {
				appendWhereLessThan(query, "timestamp", timestamp, appendAnd);
			}
			
			if (count > 0) {
				query.limit(0, count);
			}
		    
		    List<ContentMessage> messagesTmp = db.<ContentMessage>query(query);
		    
		    if (messagesTmp != null && !messagesTmp.isEmpty()) {
		    	messages.addAll(messagesTmp);
		    }
    	} catch (Exception e) {
    		e.printStackTrace();
    	}
	
		
	    return messages;
	}
	
	/**
	 * Looks the row up by primary key with queryById, using the uuid argument as that key; returns
	 * null on error.
	 */
	public static ChatContentMessage getChatMessage(Context context, String uuid) {
		try {
			DataBase db = DatabaseManager.getInstance().getDefaultDb();
			return db.queryById(uuid, ChatContentMessage.class);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return null;
	}
	
	/**
	 * Fetches chat messages whose id is among the given values, ordered by timestamp newest first
	 * rather than by the order of ids. No ids returns an empty list without a query.
	 */
	public static List<ChatContentMessage> getChatMessagesByIds(Object... ids) {
		List<ChatContentMessage> messages = new ArrayList<ChatContentMessage>();
		if (ids == null || ids.length <= 0) {
			return messages;
		}
		
		try {
			DataBase db = DatabaseManager.getInstance().getDefaultDb();
						
			QueryBuilder<ChatContentMessage> query = QueryBuilder.create(ChatContentMessage.class);
			query.whereIn("id", ids);
			query.appendOrderDescBy("timestamp");
			
			List<ChatContentMessage> messagesTmp = db.<ChatContentMessage>query(query);
			if (messagesTmp != null && !messagesTmp.isEmpty()) {
				messages.addAll(messagesTmp);
			}
    	} catch (Exception e) {
    		e.printStackTrace();
    	}
	
		
		return messages;
	}
	
	/**
	 * Returns the first chat message whose JSON content holds both the invite id and the game id,
	 * or null when nothing matches or the query fails. Each value is matched in two forms, bare
	 * ("invite_id":42) and quoted ("invite_id":"42"), so either way of writing it in the stored
	 * text is found.
	 */
	public static ChatContentMessage getGameChatMessage(String inviteId,String game_id){
        List<ChatContentMessage> messages = new ArrayList<ChatContentMessage>();

        try {
            DataBase db = DatabaseManager.getInstance().getDefaultDb();

            QueryBuilder<ChatContentMessage> query = QueryBuilder.create(ChatContentMessage.class);

            query.where("( content LIKE ? or content LIKE ? )", "%\"invite_id\":"+inviteId+"%","%\"invite_id\":\""+inviteId+"\"%").
                    whereAnd("( content LIKE ? or content LIKE ? )", "%\"game_id\":"+game_id+"%","%\"game_id\":\""+game_id+"\"%");

            List<ChatContentMessage> messagesTmp = db.<ChatContentMessage>query(query);
            if (messagesTmp != null && !messagesTmp.isEmpty()) {
                messages.addAll(messagesTmp);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return messages.size()>0?messages.get(0):null;
    }

	
	/**
	 * Lists chat messages of one contentType whose content has the given status, again as a bare
	 * or quoted value, and which contain an invite_id key at all.
	 */
	public static List<ChatContentMessage> getGameChatMessage(int contentType,int status){
		List<ChatContentMessage> messages = new ArrayList<ChatContentMessage>();

		try {
			DataBase db = DatabaseManager.getInstance().getDefaultDb();

			QueryBuilder<ChatContentMessage> query = QueryBuilder.create(ChatContentMessage.class);

			query.whereEquals("contentType",contentType).
					whereAnd("( content LIKE ? or content LIKE ? )","%\"status\":"+status+"%","%\"status\":\""+status+"\"%").
					whereAnd("( content LIKE ?)","%\"invite_id\"%");
					
			List<ChatContentMessage> messagesTmp = db.<ChatContentMessage>query(query);
			if (messagesTmp != null && !messagesTmp.isEmpty()) {
				messages.addAll(messagesTmp);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		return messages;

	}
	
	
	public static List<ChatContentMessage> getChatMessages(String conversationId) {
		// Whole conversation, newest first, no paging; the cast selects the String-timestamp
		// overload.
		return getChatMessages(conversationId, (String)null, 0);
	}
	
	public static List<ChatContentMessage> getChatMessages(String conversationId,
			String timestamp, int count) {
		// A contentType of 0 means no content-type filter.
		return getChatMessages(conversationId, 0, timestamp, count);
	}
	
	/**
	 * Adds conversationId, contentType and timestamp < conditions in that order, each only when
	 * given, joined with AND through the appendAnd flag; a count above 0 keeps only the newest
	 * count rows. Example: ("c1", 0, "T", 20) gives conversationId = 'c1' AND timestamp < 'T'
	 * LIMIT 0, 20.
	 */
	public static List<ChatContentMessage> getChatMessages(String conversationId,
			int contentType, String timestamp, int count) {
		List<ChatContentMessage> messages = new ArrayList<ChatContentMessage>();
		
		try {
			DataBase db = DatabaseManager.getInstance().getDefaultDb();
						
			QueryBuilder<ChatContentMessage> query = QueryBuilder.create(ChatContentMessage.class);
			query.appendOrderDescBy("timestamp");
			
			boolean appendAnd = false;
			if (conversationId != null) {
				appendWhereEquals(query, "conversationId", conversationId, appendAnd);
				appendAnd = true;
			}
			
			if (contentType > 0) {
				appendWhereEquals(query, "contentType", contentType, appendAnd);
				appendAnd = true;
			}
			
			if (timestamp != null) {
				appendWhereLessThan(query, "timestamp", timestamp, appendAnd);
			}
						
			if (count > 0) {
				// When exactly one row is asked for, rows whose contentSonType equals 6002 are
				// left out, so the single result is the newest message of another sub-type.
				if(count == 1){
					appendWhereNoEqualsTips(query, "contentSonType", 6002);
				}
				query.limit(0, count);
			}
			
			List<ChatContentMessage> messagesTmp = db.<ChatContentMessage>query(query);
		    if (messagesTmp != null && !messagesTmp.isEmpty()) {
		    	messages.addAll(messagesTmp);
		    }
    	} catch (Exception e) {
    		e.printStackTrace();
    	}
	
		
		return messages;
	}
	
	/**
	 * Counts chat messages, optionally within one conversation and optionally only Unacked ones;
	 * just the id column is selected since only the count is needed. Returns 0 on error.
	 */
	public static long getChatMessageCount(String conversationId, boolean unconfirm) {
		long count = 0;
		
		try {
			LiteOrm db = DatabaseManager.getInstance().getDefaultDb();
						
			QueryBuilder<ChatContentMessage> query = QueryBuilder.create(ChatContentMessage.class);
			query.columns(new String[]{"id"});
			
			boolean appendAnd = false;
			if (conversationId != null) {
				appendWhereEquals(query, "conversationId", conversationId, appendAnd);
				appendAnd = true;
			}
			
			if (unconfirm) {
				appendWhereEquals(query, "status", ChatMessageStatus.Unacked.toString(), appendAnd);
			}
			
			count = db.queryCount(query);
		    
    	} catch (Exception e) {
    		e.printStackTrace();
    	}
	
		
		return count;
	}
	
	public static int updateChatMessage(long id,
			String uuid, ChatMessageStatus status) {
		return updateChatMessage(id, uuid, status, null);
	}
	
	public static int updateChatMessage(long id,
			String uuid, ChatMessageStatus status, String content) {
		return updateChatMessage(id, uuid, status, content, null);
	}
	
	/**
	 * Writes only the columns whose arguments are non-null, matched by row id; timestampe goes
	 * into the timestamp column. Returns rows changed, or 0 when id is not positive, nothing was
	 * given or the update fails. Example: (5, null, Acked, null, null) sets only status = "Acked"
	 * on row 5.
	 */
	public static int updateChatMessage(long id,
			String uuid, ChatMessageStatus status, String content, String timestampe) {
		int count = 0;
		
		if (id > 0) {
			try {
				LiteOrm db = DatabaseManager.getInstance().getDefaultDb();
				
				Map<String, Object> columnsMap = new HashMap<String, Object>();
				if (uuid != null) {
					columnsMap.put("uuid", uuid);
				}
				
				if (status != null) {
					columnsMap.put("status", status.toString());
				}
				
				if (content != null) {
					columnsMap.put("content", content);
				}
				
				if(timestampe != null){
					columnsMap.put("timestamp", timestampe);
				}
				
				// With no columns to set there is nothing to update, so the database call is
				// skipped.
				if (!columnsMap.isEmpty()) {
					WhereBuilder where = WhereBuilder.create(ChatContentMessage.class);
		        	where.equals("id", id);
		        	
					count = db.update(where, new ColumnsValue(columnsMap), ConflictAlgorithm.Fail);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		
		return count;
	}
	
	/**
	 * Turns the Unacked messages of one conversation into Acked and returns how many changed;
	 * other statuses stay as they are, and a null or empty id does nothing.
	 */
	public static int markChatMessagesAsRead(String conversationId) {
		int count = 0;
		
		if (conversationId != null && !conversationId.isEmpty()) {
			try {
				WhereBuilder where = WhereBuilder.create(ChatContentMessage.class);
				if (where != null) {
					where.equals("conversationId", conversationId);
					where.andEquals("status", ChatMessageStatus.Unacked.toString());
				
					Map<String, Object> columnsMap = new HashMap<String, Object>();
					columnsMap.put("status", ChatMessageStatus.Acked.toString());
					
					count = DatabaseManager.getInstance().getDefaultDb().update(
							where, 
							new ColumnsValue(columnsMap), 
							ConflictAlgorithm.Fail);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		
		return count;
	}
	
	
	/**
	 * Gets the default database and delegates; returns null if that fails.
	 */
	public static ContentMessage saveContentMessage(ContentMessage message, boolean isOfflineMsg) {
		try {
			LiteOrm db = DatabaseManager.getInstance().getDefaultDb();
			
			return saveContentMessage(db, message, isOfflineMsg);
    	} catch (Exception e) {
    		e.printStackTrace();
    	}
		
		return null;
	}
	
	/**
	 * Saves each message with one shared database handle; inputs for which saveContentMessage
	 * returns null are left out, so the result can be shorter than the input.
	 */
	public static List<ContentMessage> saveContentMessages(List<ContentMessage> messages, boolean isOfflineMsg) {
		List<ContentMessage> outMessages = new ArrayList<ContentMessage>();
		
		try {
			if (messages != null && !messages.isEmpty()) {
				LiteOrm db = DatabaseManager.getInstance().getDefaultDb();
				
				for(ContentMessage message: messages) {
					ContentMessage outMessage = saveContentMessage(db, message, isOfflineMsg);
					if (outMessage != null) {
						outMessages.add(outMessage);
					}
				}
			}
    	} catch (Exception e) {
    		e.printStackTrace();
    	}
		
		return outMessages;
	}
	
	/**
	 * Converts without touching the database: a Service message with contentType 403 and
	 * contentSonType "61001" passes through unchanged, every other one becomes a received, Unacked
	 * ChatContentMessage. Output order matches input.
	 */
	public static List<ContentMessage> saveCustomerContentMessages(List<ContentMessage> messages, boolean isOfflineMsg) {
		List<ContentMessage> outMessages = new ArrayList<ContentMessage>();
		
		if (messages != null && !messages.isEmpty()) {
			for(ContentMessage message: messages) {
				if (message.getMessageType() == MessageType.Service
						&& message.getContentType() == 403
						&& TextUtils.equals("61001", message.getContentSonType())) {
					// kept as a plain content message
					outMessages.add(message);
				} else {
					ChatContentMessage chatMessage = ChatContentMessage.fromContentMessage(message);
					chatMessage.setDirect(ChatMessageDirect.Receive);
					chatMessage.setStatus(ChatMessageStatus.Unacked);
					
					outMessages.add(chatMessage);
				}
			}
		}
		
		return outMessages;
	}
	
	/**
	 * Core save path. A chat message with a row id is first updated in place, and room-chat
	 * messages then return as they are. Otherwise the uuid is looked up in the chat or content
	 * table, chosen by message type, and only an unknown uuid is inserted; a known one returns the
	 * result of the update step, or null.
	 */
	public static ContentMessage saveContentMessage(LiteOrm db, ContentMessage message, boolean isOfflineMsg) {
		ContentMessage outMessage = null;
		
		try {
			if (message != null) {
				// a chat message that already has a row id is updated in place
				if (message.getId() > 0 && message.isChatMessage()) {
					ChatMessageStatus status = ((ChatContentMessage)message).getStatus();
					// Status, uuid and content are written; the stored timestamp is kept.
					int updateCount = updateChatMessage(message.getId(), message.getUuid(), status, message.getContent());
					if(updateCount > 0){
						outMessage = message;
					}
				}
	
				//语聊室的消息不需要保存
				if(message.getMessageTypeValue() == MessageType.RoomChat.getValue()){
					// Returned without any insert, whether or not the update above matched a row.
					return message;
				}
				
				String uuid = message.getUuid();
				
				MessageType messageType = message.getMessageType();
				// A null type counts as non-chat, so such a message goes to the ContentMessage
				// table.
				boolean isChatMessage = (messageType != null && messageType.isChatMessage());
				
				QueryBuilder<?> query = null;
				if (isChatMessage) {
					query = QueryBuilder.create(ChatContentMessage.class);
				} else {
					query = QueryBuilder.create(ContentMessage.class);
				}
				
				query.columns(new String[]{"id"});
				query.whereEquals("uuid", uuid);
				
				// Existence is judged by uuid alone; only the count matters, so a single id column
				// is selected.
				long count = db.queryCount(query);
				boolean exists =  (count > 0);
				if (!exists) {
					ContentMessage newMessage;
					if (isChatMessage) {
						newMessage = ChatContentMessage.fromContentMessage(message);
						
						// Offline messages are taken as received and start Unacked; all others are
						// taken as sent from this device.
						if (isOfflineMsg) {
							((ChatContentMessage)newMessage).setDirect(ChatMessageDirect.Receive);
							((ChatContentMessage)newMessage).setStatus(ChatMessageStatus.Unacked);
							
						} else {
							((ChatContentMessage)newMessage).setDirect(ChatMessageDirect.Send);
							((ChatContentMessage)newMessage).setStatus(message.getContentType() == MESSAGE_CONTENT_TYPE_PLAY ? 
									ChatMessageStatus.SendSuccess : ChatMessageStatus.Sending);
							// Sub-types accepted by needSaveStore are stored as SendSuccess
							// whatever the line above chose; other outgoing messages start as
							// Sending, except content type MESSAGE_CONTENT_TYPE_PLAY, which also
							// starts as SendSuccess.
							if(needSaveStore(message.getContentSonType())){
								((ChatContentMessage)newMessage).setStatus(ChatMessageStatus.SendSuccess);
							}
						}
					} else {
						newMessage = message;
					}
					// command messages are returned without being stored
					if(isCmdMsg(message.getContentType())){
						// This comes after conversion, so a command chat message is returned with
						// direction and status set, but is neither inserted nor applied to its
						// conversation.
						return newMessage;
					}
					
					// A positive row id means the insert took; only then is the message returned
					// and, for chat, its conversation saved or updated from conversationId.
					long rowId = db.insert(newMessage);
					if (rowId > 0) {
						outMessage = newMessage;
						if (isChatMessage) {
							ConversationStore.saveOrUpdateConversation(outMessage.getConversationId());
						}
					}
				}
			}
		} catch (Exception e) {
			String text = "Insert message failed, message=" + message.toString();
			e.printStackTrace();
		}
		
		return outMessage;
	}
	
	/**
	 * Content type 11 marks command messages, which saveContentMessage returns without storing.
	 */
	public static boolean isCmdMsg(int contentType){
		return contentType == 11;
	}
	
	/**
	 * True for six fixed contentSonType strings, which make an outgoing chat message start as
	 * SendSuccess; null yields false.
	 */
	public static boolean needSaveStore(String contentSonType){
		if(contentSonType == null) return false;
		return contentSonType.equals("11007")||contentSonType.equals("11006")||contentSonType.equals("11005")
				||contentSonType.equals("11003")||contentSonType.equals("11008")||contentSonType.equals("11009");
	}
	
	/**
	 * Returns the first chat message whose ext JSON text holds both the quoted order_id and a
	 * quoted title equal to entrance, or null when none matches or on error. Only the quoted form
	 * is matched here, unlike getGameChatMessage.
	 */
	public static ChatContentMessage getChatMessage(String order_id, String entrance) {
		ChatContentMessage message = null;
		try {
			DataBase db = DatabaseManager.getInstance().getDefaultDb();
			QueryBuilder<ChatContentMessage> queryBuilder = new QueryBuilder<ChatContentMessage>(ChatContentMessage.class);
			List<ChatContentMessage> base =  db.<ChatContentMessage>query(queryBuilder.where("ext LIKE ?", "%\"order_id\":\"" + order_id+ "\"%").whereAppendAnd().whereAppend("ext LIKE ?", "%\"title\":\"" + entrance + "\"%"));
			if (base!=null && base.size()>0) {
				message = base.get(0);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return message;
		
	}
	
	/**
	 * Overwrites the whole stored row of a chat message, but only when its uuid is already in the
	 * chat table. Returns the update result, or -1 when the type is not a chat type, the uuid is
	 * unknown, or an error occurs.
	 */
	public static int updateChatMessage(ChatContentMessage message) {
		try {
			LiteOrm db = DatabaseManager.getInstance().getDefaultDb();
			
			MessageType messageType = message.getMessageType();
			boolean isChatMessage = (messageType != null && messageType.isChatMessage());
			
			QueryBuilder<?> query = null;
			if (isChatMessage) {
				query = QueryBuilder.create(ChatContentMessage.class);
			} else {
				query = QueryBuilder.create(ContentMessage.class);
			}
			
			String uuid = message.getUuid();
			
			query.columns(new String[]{"id"});
			query.whereEquals("uuid", uuid);
			
			long count = db.queryCount(query);
			boolean exists =  (count > 0);
			if (exists) {
				if (isChatMessage) {
					return db.update(message);	
				}
			}
    	} catch (Exception e) {
    		e.printStackTrace();
    	}
		
		return -1;
	}
}
