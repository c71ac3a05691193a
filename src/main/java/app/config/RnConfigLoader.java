/*
 * Reads page configuration that is stored as JSON strings in a key-value cache and parses it with
 * fastjson. The list lookup parses the config document into a list entity. The per-page lookup
 * first maps a page name to a config name through a second stored map, then takes that entry from
 * the config map and converts it into an entity. An empty name, a parse failure or a null result
 * yields a default-constructed entity instead of null or an exception.
 */
package app.config;

import com.alibaba.fastjson.JSON;
import com.google.gson.JsonSyntaxException;
import com.evmebex.android.common.entity.RnEntity;
import com.evmebex.android.common.entity.RnListEntity;
import com.evmebex.android.lib.utils.StringUtils;

import app.cache.MmkvHelper;

import java.util.Map;

public class RnConfigLoader {

    /**
     * 获取rn的列表属性
     */
    public static RnListEntity getRnListConfig() {
        RnListEntity rnListEntity;
        try {
            rnListEntity = JSON.parseObject(MmkvHelper.getStringOrDefault("bind_rn_config_listg", ""),
                    RnListEntity.class);
            // A null parse result, for example from missing data, is replaced so callers never
            // receive null.
            if (rnListEntity == null) {
                rnListEntity = new RnListEntity();
            }
        } catch (JsonSyntaxException e) {
            rnListEntity = new RnListEntity();
        } catch (Exception e) {
            String message = "value e  " + e;
            rnListEntity = new RnListEntity();
        }
        return rnListEntity;
    }

    /**
     * 获取rn对应的配置
     */
    public static RnEntity getRnEntity(String pageName) {
        if (StringUtils.isEmptyOrNullStr(pageName)) {
            return new RnEntity();
        }
        try {
            // Any exception thrown during parsing, the casts or the lookups falls through to the
            // default entity returned at the end.
            Map RnMap = (Map) JSON.parse(MmkvHelper.getStringOrDefault("bind_rn_map_listg", ""));
            String name = (String) RnMap.get(pageName);

            Map tRnConfigMap = (Map) JSON.parse(MmkvHelper.getStringOrDefault("bind_rn_config_listg", ""));
            Object rnConfig = tRnConfigMap.get(name);

            // The entry is serialized back to JSON and parsed again to turn the generic map value
            // into an RnEntity.
            return JSON.parseObject(JSON.toJSONString(rnConfig), RnEntity.class);
        } catch (JsonSyntaxException e) {
        } catch (Exception e) {
            String message = "value e  " + e;
        }
        return new RnEntity();
    }
}
