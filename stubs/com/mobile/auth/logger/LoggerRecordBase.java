// Stands in for the Aliyun phone-number authentication SDK's logger (com.mobile.auth.logger): a plain stand-in.
package com.mobile.auth.logger;

/** Decides which log records the SDK keeps; a filter may hand the decision on to a delegate. */
public abstract class LoggerRecordBase<T> {

    protected LoggerRecordBase<T> delegate;

    public abstract boolean shouldLog(String message);
}
