/*
 * Keeps one app-wide list of ChatRoomPersonSheer entries in insertion order, owned by a lazily
 * created singleton. getSheers returns the live list itself, so callers see later additions and
 * clears and can change it directly.
 */
package app.chatroom.launch;

import com.evmebex.android.chatroom.newplay.ChatRoomPersonSheer;

import java.util.ArrayList;
import java.util.List;

public class PersonSheerManager {

    public static PersonSheerManager instance;

    public List<ChatRoomPersonSheer> sheerList = new ArrayList<>();

    public static PersonSheerManager getInstance() {
        if(instance==null){
            synchronized (PersonSheerManager.class){
                if(instance==null){
                    instance=new PersonSheerManager();
                }
            }
        }
        return instance;
    }

    public void addSheer(ChatRoomPersonSheer sheer){
        // Null entries are ignored; duplicates are kept.
        if(sheer==null){
            return;
        }
        if(sheerList==null){
            sheerList=new ArrayList<>();
        }
        sheerList.add(sheer);
    }

    public List<ChatRoomPersonSheer> getSheers(){
        return sheerList;
    }

    public void clearSheers(){
        if(sheerList!=null){
            sheerList.clear();
        }
    }
}
