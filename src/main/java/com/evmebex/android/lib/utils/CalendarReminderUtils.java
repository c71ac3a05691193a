/*
 * Writes events into the Android calendar content provider and removes them by title.
 * addCalendarEvent takes the first calendar id that checkCalendarAccount finds through
 * checkAndAddCalendarAccount. It then inserts an event row whose RRULE comes from a REPEAT code,
 * and only after that insert succeeds does it add one alert reminder linked to the new event id.
 * addCalendarAccount inserts a local calendar owned by the application id, and deleteCalendarEvent
 * scans every event row. The event methods use the AppMaster application context, while the
 * account methods use the Context they are given.
 */
package com.evmebex.android.lib.utils;

import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.provider.CalendarContract;
import android.text.TextUtils;

import com.evmebex.android.lib.app.AppMaster;

import java.util.Calendar;
import java.util.TimeZone;

public class CalendarReminderUtils {
    /**
     * Raw provider URIs for calendars, events and reminders; they are public and not final, so
     * every method reads whatever value they hold at call time.
     */
    public static String CALENDER_URL = "content://com.android.calendar/calendars";
    public static String CALENDER_EVENT_URL = "content://com.android.calendar/events";
    public static String CALENDER_REMINDER_URL = "content://com.android.calendar/reminders";

    /**
     * Codes for the mRemindType argument of addCalendarEvent; an int outside 0..5 adds no RRULE at
     * all.
     */
    public static class REPEAT {
        public static final int REPEAT_CYCLE_ONCE = 0; // 单次
        public static final int REPEAT_CYCLE_DAILY = 1; // 每日
        public static final int REPEAT_CYCLE_WEEKLY = 2; // 每周
        public static final int REPEAT_CYCLE_TWO_WEEKLY = 3; // 两周
        public static final int REPEAT_CYCLE_MONTHLY = 4; // 每月
        public static final int REPEAT_CYCLE_YEARLY = 5; // 每年
    }

    /**
     * 添加日历事件
     *
     * @param title
     * @param description
     * @param startMills
     * @param endMills
     * @param mRemindType 重复周期
     * @param duration    对于重复提醒的日程，持续时间(单位：秒)
     * @param remindTime  提前提醒时间(单位：秒)
     * @param URI         自定义URI
     * @return true 添加成功，false添加失败
     */
    public static boolean addCalendarEvent(String title, String description, long startMills, long endMills,
                                           int mRemindType, long duration, long remindTime, String URI) {

        // Yields the id of the first existing calendar, or -1; no calendar is created on this
        // path, so the method returns false when the provider has none.
        int calId = checkAndAddCalendarAccount(AppMaster.getInstance().getAppContext());
        if (calId < 0) {
            return false;
        }
        Calendar mCalendar = Calendar.getInstance();
        mCalendar.setTimeInMillis(startMills);
        ContentValues mContentValues = new ContentValues();
        // 日历Id
        mContentValues.put(CalendarContract.Events.CALENDAR_ID, calId);
        mContentValues.put(CalendarContract.Events.TITLE, title);
        mContentValues.put(CalendarContract.Events.DESCRIPTION, description);

        // A one-off event keeps its explicit end, while a repeating event is described by start
        // plus DURATION instead.
        if (mRemindType == REPEAT.REPEAT_CYCLE_ONCE) {
            mContentValues.put(CalendarContract.Events.DTSTART, startMills);
            mContentValues.put(CalendarContract.Events.DTEND, endMills);
        } else {
            mContentValues.put(CalendarContract.Events.DTSTART, startMills);
            // duration is in seconds and is written as an RFC 5545 "P<n>S" value; 1800 gives
            // "P1800S", while 86400 or more, e.g. 90000, is replaced by "P3600S".
            if (duration >= 24 * 60 * 60) {
                mContentValues.put(CalendarContract.Events.DURATION, "P3600S");
            } else {
                mContentValues.put(CalendarContract.Events.DURATION, "P" + duration + "S");
            }
            // The calendar provider expects recurring rows to carry DURATION with an empty DTEND,
            // so DTEND is explicitly cleared here.
            mContentValues.put(CalendarContract.Events.DTEND, (byte[]) null);
        }
        //自定义uri
        mContentValues.put(CalendarContract.Events.CUSTOM_APP_URI, URI);
        //重复结束时间
        String repeatEnd = DateUtil.date2String(endMills, "yyyyMMdd") + "T" + DateUtil.date2String(endMills, "HHmmss") + "Z";

        // repeatEnd, built from endMills as date digits, "T", time digits and "Z", becomes the
        // RRULE UNTIL bound, so for repeating events endMills is the last instant occurrences may
        // start rather than the end of one occurrence.
        switch (mRemindType) {
            case REPEAT.REPEAT_CYCLE_ONCE:
                // COUNT=1 limits the one-off event to a single occurrence, so it has no UNTIL.
                mContentValues.put(CalendarContract.Events.RRULE, "FREQ=DAILY;INTERVAL=1;COUNT=1;WKST=SU");
                break;
            case REPEAT.REPEAT_CYCLE_DAILY:
                mContentValues.put(CalendarContract.Events.RRULE, "FREQ=DAILY;INTERVAL=1;UNTIL=" + repeatEnd + ";WKST=SU");
                break;
            case REPEAT.REPEAT_CYCLE_WEEKLY:
                mContentValues.put(CalendarContract.Events.RRULE, "FREQ=WEEKLY;INTERVAL=1;UNTIL=" + repeatEnd + ";WKST=SU");
                break;
            case REPEAT.REPEAT_CYCLE_TWO_WEEKLY:
                // Every two weeks is expressed as a weekly rule with INTERVAL=2.
                mContentValues.put(CalendarContract.Events.RRULE, "FREQ=WEEKLY;INTERVAL=2;UNTIL=" + repeatEnd + ";WKST=SU");
                break;
            case REPEAT.REPEAT_CYCLE_MONTHLY:
                mContentValues.put(CalendarContract.Events.RRULE, "FREQ=MONTHLY;INTERVAL=1;UNTIL=" + repeatEnd + ";WKST=SU");
                break;
            case REPEAT.REPEAT_CYCLE_YEARLY:
                mContentValues.put(CalendarContract.Events.RRULE, "FREQ=YEARLY;INTERVAL=1;UNTIL=" + repeatEnd + ";WKST=SU");
                break;
        }

        // Marks the event as having alarms, matching the reminder row inserted below.
        mContentValues.put(CalendarContract.Events.HAS_ALARM, 1);//设置有闹钟提醒
        // The provider rejects event inserts without EVENT_TIMEZONE; the zone is fixed here rather
        // than taken from the device default.
        mContentValues.put(CalendarContract.Events.EVENT_TIMEZONE, "Asia/Shanghai");  //这个是时区，必须有，
        //添加事件
        Uri newEvent = AppMaster.getInstance().getAppContext().
                getContentResolver().insert(Uri.parse(CALENDER_EVENT_URL), mContentValues);
        // insert returns null when the provider refuses the row, and no reminder is attempted
        // then.
        if (newEvent == null) {
            //添加日历事件失败直接返回
            return false;
        }
        //事件提醒的设定
        ContentValues mValues = new ContentValues();
        // parseId reads the numeric last path segment of the returned event URI, linking the
        // reminder to that event.
        mValues.put(CalendarContract.Reminders.EVENT_ID, ContentUris.parseId(newEvent));
        // Integer division truncates: 90 seconds becomes 1 minute and 30 seconds becomes 0, an
        // alert at start time.
        mValues.put(CalendarContract.Reminders.MINUTES, remindTime / 60);// 秒换算为分钟
        mValues.put(CalendarContract.Reminders.METHOD, CalendarContract.Reminders.METHOD_ALERT);
        Uri mInsertReminderUri = AppMaster.getInstance().getAppContext().getContentResolver().insert(Uri.parse(CALENDER_REMINDER_URL), mValues);
        // On this failure the event row already inserted stays in the calendar, yet false is
        // returned.
        if (mInsertReminderUri == null) {
            //添加事件提醒失败直接返回
            return false;
        }
        return true;
    }

    /**
     * 检查是否已经存在日历账户
     *
     * @param mContext mContext
     * @return 获取日历账户的id，没有则返回-1
     */
    public static int checkAndAddCalendarAccount(Context mContext) {
        // Any id of 0 or more passes through and everything else maps to -1; addCalendarAccount is
        // not called here.
        int oldId = checkCalendarAccount(mContext);
        if (oldId >= 0) {
            return oldId;
        } else {
            return -1;
        }
    }

    /**
     * 检查是否存在日历账户
     *
     * @param mContext 上下文环境
     * @return 如果有则返回存在的账户id，否则返回-1
     */
    public static int checkCalendarAccount(Context mContext) {
        // With no projection, selection or sort order, this returns every calendar of every
        // account; the first row the provider hands back is used.
        Cursor cur = mContext.getContentResolver().query(Uri.parse(CALENDER_URL), null, null, null, null);
        if (cur == null) {
            if (cur != null) cur.close();
            return -1;
        }
        try {
            int count = cur.getCount();
            if (count > 0) {
                // 存在现有账户直接返回
                cur.moveToFirst();
                // The _id column of the first calendar row is the id used for new events.
                return cur.getInt(cur.getColumnIndex(CalendarContract.Calendars._ID));
            } else {
                // 没有账户
                return -1;
            }
        } finally {
            // Runs on both return paths above, so the cursor is closed whether or not a calendar
            // was found.
            if(cur != null)  cur.close();
        }
    }

    /**
     * 添加日历账户
     *
     * @param context 上下文环境
     * @return -1添加失败，否则添加成功
     */
    public static long addCalendarAccount(Context context) {
        // The account type is the application id and the account name is "rili@" plus that id;
        // both must match the query parameters appended below.
        String calendarAccountType = AppMaster.getInstance().getApplicationId();
        String CALENDARS_ACCOUNT_NAME = "rili@" + AppMaster.getInstance().getApplicationId();
        String calendarName = "rili";
        TimeZone timeZone = TimeZone.getDefault();
        ContentValues value = new ContentValues();
        value.put(CalendarContract.Calendars.NAME, calendarName);
        value.put(CalendarContract.Calendars.ACCOUNT_NAME, CALENDARS_ACCOUNT_NAME);
        value.put(CalendarContract.Calendars.ACCOUNT_TYPE, calendarAccountType);
        value.put(CalendarContract.Calendars.CALENDAR_DISPLAY_NAME, "日历账户");
        value.put(CalendarContract.Calendars.VISIBLE, 1);
        value.put(CalendarContract.Calendars.CALENDAR_COLOR, Color.BLUE);
        value.put(CalendarContract.Calendars.CALENDAR_ACCESS_LEVEL, CalendarContract.Calendars.CAL_ACCESS_OWNER);
        value.put(CalendarContract.Calendars.SYNC_EVENTS, 1);
        value.put(CalendarContract.Calendars.CALENDAR_TIME_ZONE, timeZone.getID());
        value.put(CalendarContract.Calendars.OWNER_ACCOUNT, CALENDARS_ACCOUNT_NAME);
        value.put(CalendarContract.Calendars.CAN_ORGANIZER_RESPOND, 0);
        Uri calendarUri = Uri.parse(CALENDER_URL);
        // Inserting a calendar requires acting as a sync adapter, which means passing
        // CALLER_IS_SYNCADAPTER together with the account name and type on the URI.
        calendarUri = calendarUri.buildUpon()
                .appendQueryParameter(CalendarContract.CALLER_IS_SYNCADAPTER, "true")
                .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_NAME, CALENDARS_ACCOUNT_NAME)
                .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_TYPE, calendarAccountType).build();
        Uri result = context.getContentResolver().insert(calendarUri, value);
        // Returns the new calendar's row id, or -1 when the insert is refused.
        return result == null ? -1 : ContentUris.parseId(result);
    }

    /**
     * 删除日历事件
     *
     * @param title 事件标题
     */
    public static void deleteCalendarEvent(String title) {
        // Loads every column of every event, with no filter, so matching is done row by row in
        // Java.
        Cursor eventCursor = AppMaster.getInstance().getAppContext().getContentResolver().query(Uri.parse(CALENDER_EVENT_URL), null, null, null, null);
        if (eventCursor == null) {
            if (eventCursor != null) eventCursor.close();
            return;
        }
        try {
            if (eventCursor.getCount() > 0) {
                eventCursor.moveToFirst();
                while (!eventCursor.isAfterLast()) {
                    String eventTitle = eventCursor.getString(eventCursor.getColumnIndex(CalendarContract.Events.TITLE));
                    // A null or empty title matches nothing, so no event is deleted in that case.
                    if (!TextUtils.isEmpty(title) && title.equals(eventTitle)) {
                        // Calendars._ID and Events._ID are the same "_id" column name, so this
                        // reads the event's own id.
                        int id = eventCursor.getInt(eventCursor.getColumnIndex(CalendarContract.Calendars._ID));
                        Uri deleteUri = ContentUris.withAppendedId(Uri.parse(CALENDER_EVENT_URL), id);
                        int rows = AppMaster.getInstance().getAppContext().getContentResolver().delete(deleteUri, null, null);
                        // A -1 row count stops the scan at once; the finally block still closes
                        // the cursor.
                        if (rows == -1) {
                            return;
                        }
                    }
                    // The cursor advances whether or not the row was deleted, so every matching
                    // title is removed.
                    eventCursor.moveToNext();
                }
            }
        } finally {
            if (eventCursor != null) {
                eventCursor.close();
            }
        }
    }
}
