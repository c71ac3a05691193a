/*
 * Sorts fans by id in descending order, so ids 3, 9 and 5 sort to 9, 5, 3; equal ids compare as 0.
 */
package app.chatroom.launch;

import com.evmebex.chatroom.entity.radio.bean.FansInfoBean;

import java.util.Comparator;

public class FansInfoComparator implements Comparator<FansInfoBean> {
    
    @Override
    public int compare(FansInfoBean o1, FansInfoBean o2) {
        if (o1.getId() > o2.getId()) {
            return -1;
        } else {
            return o2.getId() > o1.getId() ? 1:0;
        }
    }
    
}
