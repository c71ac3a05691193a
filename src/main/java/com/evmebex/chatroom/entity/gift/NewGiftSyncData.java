/*
 * Holds one sync batch of gifts, materials and a version string, and joins them into GiftEntity
 * objects for callers. initGiftEntities indexes the materials by id and turns each non-null gift
 * into an entity, adding the material whose id equals the gift's m_id. It then adds a placeholder
 * entity for each material whose id matches no entity's mid. The getters create and keep empty
 * lists in place of null. Only gifts, materials and version go through a Parcel; giftEntities is
 * not written and is rebuilt by calling initGiftEntities again.
 */
package com.evmebex.chatroom.entity.gift;

import android.os.Parcel;
import android.os.Parcelable;

import com.evmebex.android.gift.GiftEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;

public class NewGiftSyncData implements Parcelable {
    public List<GiftData> gifts;
    public List<MaterialData> materials;
    public String version;

    /**
     * Filled by initGiftEntities; it stays null until then, or until getGiftEntities creates an
     * empty list.
     */
    public List<GiftEntity> giftEntities;

    public NewGiftSyncData() {}

    public List<GiftEntity> getGiftEntities() {
        // The new list is stored in the field, so items a caller adds through the returned list
        // stay visible later.
        if (giftEntities == null) {
            giftEntities = new ArrayList<>();
        }
        return giftEntities;
    }

    public List<GiftData> getGifts() {
        if (gifts == null) {
            gifts = new ArrayList<>();
        }
        return gifts;
    }

    public List<MaterialData> getMaterials() {
        if (materials == null) {
            materials = new ArrayList<>();
        }
        return materials;
    }

    public String getVersion() {
        return version;
    }

    public void setGifts(List<GiftData> gifts) {
        this.gifts = gifts;
    }

    public void setMaterials(List<MaterialData> materials) {
        this.materials = materials;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    /**
     * Reads in the order writeToParcel wrote. Either list comes back null if it was written as
     * null, and getGifts and getMaterials then replace it with an empty list.
     */
    public NewGiftSyncData(Parcel in) {
        this.gifts = in.createTypedArrayList(GiftData.CREATOR);
        this.materials = in.createTypedArrayList(MaterialData.CREATOR);
        this.version = in.readString();

    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // giftEntities is not included here, so it is absent after unparceling.
        dest.writeTypedList(this.gifts);
        dest.writeTypedList(this.materials);
        dest.writeString(this.version);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<NewGiftSyncData> CREATOR = new Creator<NewGiftSyncData>() {
        @Override
        public NewGiftSyncData createFromParcel(Parcel source) {
            return new NewGiftSyncData(source);
        }

        @Override
        public NewGiftSyncData[] newArray(int size) {
            return new NewGiftSyncData[size];
        }
    };


    public List<GiftEntity> initGiftEntities() {
        // If either list is missing or empty, this returns null and leaves giftEntities unchanged.
        // Callers must handle null, not only an empty list.
        if (gifts == null || gifts.isEmpty() || materials == null || materials.isEmpty()) {
            return null;
        }
        // Lookup by material id; with duplicate ids the later material overwrites the earlier one.
        Map<Long, MaterialData> materialsMap = new HashMap<>();
        for (MaterialData data : materials) {
            materialsMap.put(data.getId(), data);
        }
        // Replaces any earlier result, so a second call builds a fresh list instead of appending.
        giftEntities = new ArrayList<>();
        for (GiftData giftData : gifts) {
            // Null gifts are skipped rather than turned into empty entities.
            if (giftData == null) {
                continue;
            }
            // A gift whose m_id has no material gets null here, and its entity carries no material
            // fields.
            MaterialData materialData = materialsMap.get(giftData.getMid());
            GiftEntity entity = adapterGiftEntity(giftData, materialData);
            giftEntities.add(entity);
        }

        // Must run after the gift loop, because it checks the mids already in giftEntities.
        // Example: gifts with m_id 5 and 7 and materials with id 5 and 9 produce three entities.
        // They are gift 5 with material 5, gift 7 with no material, and a placeholder for material
        // 9.
        handlerMaterialGift();

        return giftEntities;
    }

    // Adds an entity for every material that no gift refers to.
    private void handlerMaterialGift() {
        if (materials == null || materials.isEmpty()) {
            return;
        }

        // Keyed by mid. Entities that share a mid collapse to one key, which is enough because
        // only presence is tested.
        Map<Long, GiftEntity> giftMap = new HashMap<>();
        for (GiftEntity giftData : giftEntities) {
            giftMap.put(giftData.getMid(), giftData);
        }

        for (MaterialData data : materials) {
            GiftEntity giftEntity = giftMap.get(data.getId());
            if (null == giftEntity) {
                giftEntities.add(adapterMaterialGiftEntity(data));
            }
        }
    }

    /**
     * With a null giftData the entity keeps GiftEntity's own defaults for the gift fields but
     * still gets the material fields. With a null materialData only the gift fields are set.
     */
    public GiftEntity adapterGiftEntity(GiftData giftData, @Nullable MaterialData materialData) {
        GiftEntity entity = new GiftEntity();
        if (null != giftData) {
            entity.setGid(giftData.getGid());
            entity.setMid(giftData.getMid());
            entity.setGiftType(giftData.getGiftType());
            entity.setName(giftData.getName());
            entity.setWeights(giftData.getWeights());
            entity.setPriority(giftData.getPriority());
            entity.setActionList(giftData.getActionList());
            entity.setStatus(giftData.getStatus());
            entity.setGou_liang(giftData.getGou_liang());
            entity.setGl_text(giftData.getGl_text());
            entity.setDesc(giftData.getDesc());
            entity.setUpdate_time(giftData.getUpdate_time());
            entity.setPlay_time(giftData.getPlay_time());
            entity.setDesc(giftData.getDesc());
            entity.setScopeList(giftData.getScopeList());
            entity.setExtList(giftData.getExtList());
        }
        if (null != materialData) {
            entity.setSrc(materialData.getSrc());
            entity.setApng(materialData.getApng());
            entity.setTbl_https(materialData.getTbl_https());
            entity.setTbl(materialData.getTbl());
            entity.setPre_https(materialData.getPre_https());
            entity.setPre(materialData.getPre());
            entity.setSl_https(materialData.getSl_https());
            entity.setSl(materialData.getSl());
            entity.setMp4(materialData.getMp4());
            entity.setMp4_https(materialData.getMp4_https());
            entity.setZip_v2(materialData.getZip_v2());
            entity.setZip_v2_hash(materialData.getZip_v2_hash());
            entity.setOss(materialData.getOss());
            entity.setAudio_https(materialData.getAudio_https());
            entity.setAudio(materialData.getAudio());
            entity.setWear_https(materialData.getWear_https());
            entity.setWear(materialData.getWear());
            entity.setVersion(materialData.getVersion());
            entity.setSuper_img(materialData.getSuper_img());
            entity.setSuper_img_https(materialData.getSuper_img_https());
        }
        return entity;
    }

    /**
     * Builds an entity from a material alone, with no gift behind it. A null material yields an
     * entity with only GiftEntity's defaults.
     */
    public GiftEntity adapterMaterialGiftEntity(@Nullable MaterialData materialData) {
        GiftEntity entity = new GiftEntity();
        if (null != materialData) {
            // The gid is the material id times 80000, so id 9 gives 720000. mid is the plain id,
            // and the name is the id followed by a fixed text suffix.
            entity.setGid(materialData.getId() * 80000);
            entity.setMid(materialData.getId());
            entity.setName(materialData.getId() + "没关联素材");
            // Copies the same material fields, in the same order, as adapterGiftEntity does.
            entity.setSrc(materialData.getSrc());
            entity.setApng(materialData.getApng());
            entity.setTbl_https(materialData.getTbl_https());
            entity.setTbl(materialData.getTbl());
            entity.setPre_https(materialData.getPre_https());
            entity.setPre(materialData.getPre());
            entity.setSl_https(materialData.getSl_https());
            entity.setSl(materialData.getSl());
            entity.setMp4(materialData.getMp4());
            entity.setMp4_https(materialData.getMp4_https());
            entity.setZip_v2(materialData.getZip_v2());
            entity.setZip_v2_hash(materialData.getZip_v2_hash());
            entity.setOss(materialData.getOss());
            entity.setAudio_https(materialData.getAudio_https());
            entity.setAudio(materialData.getAudio());
            entity.setWear_https(materialData.getWear_https());
            entity.setWear(materialData.getWear());
            entity.setVersion(materialData.getVersion());
            entity.setSuper_img(materialData.getSuper_img());
            entity.setSuper_img_https(materialData.getSuper_img_https());
        }
        return entity;
    }
}
