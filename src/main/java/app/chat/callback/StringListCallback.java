/*
 * Callback interface that hands a list of ID strings back to its caller.
 */
package app.chat.callback;

import java.util.ArrayList;

public interface StringListCallback{
    void onResult(ArrayList<String> idList);
}
