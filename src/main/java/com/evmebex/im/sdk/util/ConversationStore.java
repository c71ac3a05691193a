/*
 * Static helpers that read, upsert, delete and check Conversation rows in the default LiteOrm
 * database. Each call fetches the database from DatabaseManager and catches and prints every
 * failure, so callers get an empty list, null, 0 or false rather than an exception. Rows loaded
 * through getConversation or getConversations pass through parse() before return. Each string-id
 * overload first turns the id into a Conversation with Conversation.parse.
 * saveOrUpdateConversation reuses getConversation to choose between update and insert.
 */
package com.evmebex.im.sdk.util;

import app.im.DatabaseManager;

import com.evmebex.im.sdk.bean.Conversation;
import com.evmebex.im.sdk.constant.MessageType;
import com.litesuits.orm.LiteOrm;
import com.litesuits.orm.db.DataBase;
import com.litesuits.orm.db.assit.QueryBuilder;
import com.litesuits.orm.db.assit.WhereBuilder;

import java.util.ArrayList;
import java.util.List;

public class ConversationStore {
    /**
     * Returns conversations newest first by the timestamp column, filtered by type value when type
     * is non-null or all types when it is null; the list itself is never null, and on error it
     * holds whatever was collected before the failure.
     */
    public static List<Conversation> getConversations(MessageType type) {
        List<Conversation> list = new ArrayList<>();

        try {
            DataBase db = DatabaseManager.getInstance().getDefaultDb();
            QueryBuilder<Conversation> builder = QueryBuilder.create(Conversation.class);
            builder.appendOrderDescBy("timestamp");
            if (null != type) {
                builder.whereEquals("type", type.getValue());
            }
            List<Conversation> items = db.query(builder);
            if (null != items && !items.isEmpty()) {
                list.addAll(items);
            }

            for (Conversation conversation : list) {
                conversation.parse();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return list;
    }

    public static Conversation getConversation(String id) {
        try {
            DataBase db = DatabaseManager.getInstance().getDefaultDb();
            Conversation model = db.queryById(id, Conversation.class);
            if (null != model) {
                model.parse();
            }
            return model;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    public static Conversation saveOrUpdateConversation(String id) {
        return saveOrUpdateConversation(Conversation.parse(id));
    }

    public static Conversation saveOrUpdateConversation(Conversation conversation) {
        DataBase db;
        try {
            db = DatabaseManager.getInstance().getDefaultDb();
            // When the id is already stored, only that stored row's timestamp is refreshed and
            // written, and it is returned in place of the argument, so other fields of the passed
            // object are not saved.
            Conversation queryConversation = getConversation(conversation.getId());
            if (queryConversation != null) {
                queryConversation.setTimestamp(String.valueOf(System.currentTimeMillis()));
                db.update(queryConversation);
                conversation = queryConversation;
            } else {
                // A new row gets the current epoch milliseconds as a decimal string before insert.
                conversation.setTimestamp(String.valueOf(System.currentTimeMillis()));
                db.insert(conversation);
            }
            return conversation;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Delegates with deleteMessages false, so the conversation's messages stay.
     */
    public static int deleteConversation(String id) {
        return deleteConversation(id, false);
    }

    public static int deleteConversation(String id, boolean deleteMessages) {
        return deleteConversation(Conversation.parse(id), deleteMessages);
    }

    /**
     * Returns the count of rows deleted by id, or 0 on any error; messages are removed through
     * MessageStore only when deleteMessages is true and only after the row delete returned without
     * throwing.
     */
    public static int deleteConversation(Conversation conversation, boolean deleteMessages) {
        int state = 0;
        try {
            DataBase db = DatabaseManager.getInstance().getDefaultDb();
            WhereBuilder where = WhereBuilder.create(Conversation.class);
            where.equals("id", conversation.getId());
            state = db.delete(where);

            if (deleteMessages) {
                MessageStore.deleteChatMessages(conversation.getId());
            }
            return state;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    public static boolean exists(String id) {
        return exists(Conversation.parse(id));
    }

    public static boolean exists(Conversation conversation) {
        try {
            LiteOrm orm = DatabaseManager.getInstance().getDefaultDb();
            QueryBuilder<Conversation> conversationBuilder = QueryBuilder.create(Conversation.class);
            String[] queryColumns = new String[]{"id"};
            conversationBuilder.columns(queryColumns);
            conversationBuilder.whereEquals("id", conversation.getId());
            // Counts rows with the given id, so true means at least one stored conversation has
            // it.
            return orm.queryCount(conversationBuilder) > 0;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }
}
