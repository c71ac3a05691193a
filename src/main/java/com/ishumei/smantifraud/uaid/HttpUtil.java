/*
 * A small blocking HTTP helper used by the operator tasks. httpGet and httpPost both go through
 * sendRequest, which opens an HttpURLConnection, writes an optional body and returns the whole
 * response text. Any failure, including a status other than 200, is returned as null rather than
 * thrown. Callers pass the result straight into JSON parsing and rely on their own catch-all.
 * extractJson trims wrapper text around a JSON object, and Callback is how a task hands its token
 * back.
 */
package com.ishumei.smantifraud.uaid;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

final class HttpUtil {
    private static final String LOG_TAG = "Smlog";

    // Returns the text from the first '{' to the last '}', e.g. the JSON inside a JSONP callback.
    public static String extractJson(String rawResponse) {
        // A null rawResponse throws NullPointerException here; callers catch it.
        int start = rawResponse.indexOf(123);
        int end = rawResponse.lastIndexOf(125);
        String result;
        // Both braces must exist, with the closing one after the opening. For example,
        // "cb({"a":1})" gives start 3 and end 9, so the result is {"a":1}. Text with no braces, or
        // with only "}{", returns null.
        if(start >= 0 && end > start) {
            result = rawResponse.substring(start, end + 1);
        }
        else {
            result = null;
        }
        return result;
    }

    public static String httpGet(String url) {
        return HttpUtil.sendRequest("GET", url, null);
    }

    public static String httpPost(String url, String body) {
        return HttpUtil.sendRequest("POST", url, body);
    }

    private static String sendRequest(String method, String url, String body) {
        HttpURLConnection connection = null;
        OutputStream outputStream = null;
        InputStream inputStream = null;
        String line;
        try {
            URL urlObj = new URL(url);
            connection = (HttpURLConnection)urlObj.openConnection();
            connection.setDoInput(true);
            // Output is enabled only for POST, so a GET never carries a body.
            connection.setDoOutput("POST".equals(method));
            connection.setUseCaches(false);
            connection.setInstanceFollowRedirects(true);
            connection.setRequestMethod(method);
            connection.setRequestProperty("Content-Type", "application/json");
            if("POST".equals(method) && body != null) {
                // The length comes from the same getBytes call used for the write, so the declared
                // Content-Length matches the bytes sent.
                connection.setFixedLengthStreamingMode(body.getBytes().length);
            }
            connection.connect();

            if("POST".equals(method) && body != null) {
                outputStream = connection.getOutputStream();
                outputStream.write(body.getBytes());
                outputStream.flush();
            }

            // Any other status, including other 2xx codes, returns null without reading the body.
            if(connection.getResponseCode() != 200) {
                return null;
            }
            inputStream = connection.getInputStream();
            BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));
            StringBuilder sb = new StringBuilder();
            // readLine drops line terminators, so a multi-line reply is joined without newlines,
            // which does not affect JSON parsing.
            while((line = reader.readLine()) != null) {
                sb.append(line);
            }
            return sb.toString();
        }
        catch(Throwable ignored) {
            return null;
        }
        finally {
            try {
                // Errors during cleanup are swallowed so they cannot replace the value already
                // being returned.
                if(connection != null) {
                    connection.disconnect();
                }
                if(outputStream != null) {
                    outputStream.close();
                }
                if(inputStream != null) {
                    inputStream.close();
                }
            }
            catch(Throwable ignored) {
            }
        }
    }

    /**
     * Called on the worker thread of the task that produced the token.
     */
    public interface Callback {
        void onResult(String result);
    }

}
