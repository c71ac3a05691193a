/*
 * Shows a list of filter groups, each with its own 3-column grid of options, and keeps the
 * selection state those grids change. A click in a grid sets the select flags on the option
 * entities, updates this adapter's fields, then redraws the whole outer list, which rebuilds every
 * grid. The group at position 0 is single choice and records selectedTypeId. Every other group
 * treats option 0 as "all" and allows up to three more options, counted in selectedItems and
 * selectedCount. collectSelected rebuilds that list and count from the flags of the group at index
 * 1, so it runs before getSelectedItems is read.
 */
package com.evmebex.android.homepage.adapter;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evmebex.android.homepage.entity.ScreeTypeEntity;
import com.evmebex.android.homepage.entity.ScreeTypeInfoEntity;
import com.evmebex.android.lib.utils.ToastUtil;
import com.evmebex.play.R;

import java.util.ArrayList;
import java.util.List;

public class ScreeningItemAdapter extends BaseQuickAdapter<ScreeTypeEntity,BaseViewHolder> {
    /**
     * Shared by every group except the first, so clicks in any of those groups add to and remove
     * from the same list and count.
     */
    public List<ScreeTypeInfoEntity> selectedItems=new ArrayList<>();
    public int selectedCount;

    public ScreeningItemAdapter() {
        super(R.layout.item_screeing_info_adapter);

    }

    @Override
    public void convert(BaseViewHolder helper, ScreeTypeEntity item) {
        helper.setText(R.id.tv_name,item.getTypeName());
        RecyclerView recyclerView=helper.getView(R.id.type_list);
        // A new layout manager and option adapter are made on each bind, so the grid always shows
        // the entity list's current flags.
        recyclerView.setLayoutManager(new GridLayoutManager(recyclerView.getContext(),3));
        ArrayList<ScreeTypeInfoEntity> list = item.getList();
        ScreeningSelectAdapter adapter=new ScreeningSelectAdapter();

        adapter.setNewData(list);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // With no data the click is dropped and no redraw happens.
                if(adapter.getData()==null)return;
                List<ScreeTypeInfoEntity> data = adapter.getData();
                int count=data.size();
                //tag 是该组在列表中的位置
                Object o = recyclerView.getTag();
                if(o!=null){
                    int type=(int)o;
                    // Clearing every flag and then setting the clicked one keeps exactly one
                    // option selected, even when the same option is clicked again.
                    if(type==0){
                        //第一组只能选一个
                        for(int i=0;i<count;i++){
                            ScreeTypeInfoEntity infoEntity = data.get(i);
                            infoEntity.setSelect(false);
                        }
                        ScreeTypeInfoEntity infoEntity = data.get(position);
                        infoEntity.setSelect(true);
                        selectedTypeId= infoEntity.getTypeId();
                    }else{
                        //点击全部，则其余全部取消
                        //选择其他时去掉全部，其他都取消时只留下全部
                        if(position==0){
                            for(int i=0;i<count;i++){
                                data.get(i).setSelect(false);
                            }
                            data.get(0).setSelect(true);
                            selectedItems.clear();
                            selectedCount=0;
                        }else{
                            // "All" is cleared first, so choosing any other option turns it off.
                            data.get(0).setSelect(false);
                            ScreeTypeInfoEntity infoEntity = data.get(position);
                            //取消选择
                            if(infoEntity.isSelect()){
                                selectedItems.remove(infoEntity);
                                infoEntity.setSelect(false);
                                //取消选择一个
                                if(selectedCount>0) {
                                    selectedCount--;
                                }
                                // Example: two options chosen, one removed, count 1, so "all"
                                // stays off. Removing the last one brings the count to 0 and turns
                                // "all" back on.
                                if(selectedCount==0){
                                    data.get(0).setSelect(true);
                                }else{
                                    data.get(0).setSelect(false);
                                }
                            }else{
                                //最多只能选三个
                                if(selectedCount>=3){
                                    ToastUtil.s(R.string.play_max_select);
                                    return;
                                }
                                infoEntity.setSelect(true);
                                selectedItems.add(infoEntity);
                                selectedCount++;
                            }
                        }

                    }
                }
                // Rebinding the outer list rebuilds each nested grid, which is how the new flags
                // reach the screen.
                ScreeningItemAdapter.this.notifyDataSetChanged();
            }
        });
        // Set after the listener is attached. The listener only reads it later, on a click.
        recyclerView.setTag(helper.getAdapterPosition());
    }
    /**
     * Typeid of the option last chosen in the first group. It stays 0 until such a click.
     */
    public int selectedTypeId;
    public int getSelectedTypeId(){
        return selectedTypeId;
    }
    /**
     * Recounts from the entity flags, not from the click history, so the result matches what the
     * grid shows.
     */
    public void collectSelected(){
        if(selectedItems!=null && selectedItems.size()>0){
            selectedItems.clear();
        }else{
            selectedItems=new ArrayList<>();
        }
        selectedCount=0;
        List<ScreeTypeEntity> data = getData();
        if(data!=null&& data.size()>0){
            // Only the group at index 1 is read. The outer list must hold at least two groups for
            // this call.
            ScreeTypeEntity entity = data.get(1);
            ArrayList<ScreeTypeInfoEntity> list = entity.getList();
            int count=list.size();
            for(int i=0;i<count;i++){
                ScreeTypeInfoEntity infoEntity = list.get(i);
                if(infoEntity.isSelect()) {
                    // Options with typeId 0 are never counted, even when they are flagged as
                    // selected.
                    if(infoEntity.getTypeId()==0)continue;
                    selectedItems.add(infoEntity);
                    selectedCount++;
                }
            }
        }
    }
    /**
     * Never returns null. When the field is null, an empty new list is returned instead of the
     * field.
     */
    public List<ScreeTypeInfoEntity> getSelectedItems(){
        if(selectedItems==null){
            return new ArrayList<>();
        }
        return selectedItems;
    }
}
