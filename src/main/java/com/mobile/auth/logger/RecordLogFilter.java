/*
 * Decides whether a message should be logged by passing it to the inherited delegate. With no
 * delegate, or when anything is thrown, the answer is false and the throwable goes to
 * ExceptionProcessor.
 */
package com.mobile.auth.logger;

import com.mobile.auth.gatewayauth.ExceptionProcessor;
import com.nirvana.tools.logger.model.ACMLoggerRecord;

public class RecordLogFilter extends LoggerRecordBase<ACMLoggerRecord>{


    @Override
    public boolean shouldLog(String message) {
        try {
            if (delegate != null){
                return delegate.shouldLog(message);
            }
            return false;
        }catch (Throwable throwable) {
            try {
                ExceptionProcessor.processException(throwable);
            } catch (Throwable nestedThrowable) {
                ExceptionProcessor.processException(nestedThrowable);
            }
            return false;
        }
    }
}
