// Stands in for the Aliyun SDKs' logger (com.nirvana.tools.logger), which no registry serves: a plain stand-in.
package com.nirvana.tools.logger.model;

/** One log record of the SDK. */
public class ACMLoggerRecord {
}
