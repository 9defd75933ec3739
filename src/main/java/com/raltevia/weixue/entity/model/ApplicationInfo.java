/*
 * Keeps process-wide scratch lists keyed by a string tag, reached through one lazily created
 * instance. getDataList creates an empty ListApiResponse the first time a tag is asked for and
 * stores it in a static map. Every save, update, delete and clear method acts on that list, so all
 * callers using the same tag share one list until removeAll empties the map.
 */
package com.raltevia.weixue.entity.model;

import com.raltazo.net.ApiResponse;
import com.raltazo.data.ListApiResponse;
import com.raltazo.common.entity.DbEntity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ApplicationInfo {
    public static String entId;
    private static ApplicationInfo instance = null;
    private static Map<String, ApiResponse<DbEntity>> map = new HashMap<>();
    private static boolean isBuyCard = false;

    public static boolean isBuyCard() {
        return isBuyCard;
    }

    public static void setIsBuyCard(boolean isBuyCard) {
        ApplicationInfo.isBuyCard = isBuyCard;
    }

    /**
     * Never returns null: a missing tag first gets a new empty list, which is then returned from
     * the map.
     */
    public ApiResponse getDataList(String tag){
        if(map.get(tag)==null){
            ApiResponse<DbEntity> dataList = new ListApiResponse<>();
            map.put(tag,dataList);
        }
        return map.get(tag);
    }
    public void removeAll(){
        map.clear();
    }

    /**
     * Returns null when position is at or past the list size; for example, with three items,
     * position 3 yields null.
     */
    public Object getData(String tag, int position) {
      if(getDataList(tag)!=null && position<getDataList(tag).size()){
            return getDataList(tag).get(position);
        }else{
            return null;
        }
    }
    public  void saveTempData(String tag, List list){
       getDataList(tag).addAll(list);
    }

    public void saveTempData(String tag, DbEntity dbEntity){
        getDataList(tag).add(dbEntity);
    }

    public void saveTempData(String tag,int position, DbEntity dbEntity){
        getDataList(tag).insert(position, dbEntity);
    }


    public void updateTempData(String tag,int position, DbEntity dbEntity){
       getDataList(tag).set(position,dbEntity);
    }


    public ApplicationInfo clear(String tag) {
        getDataList(tag).clear();
        return this;
    }

    public void deleteByPosition(String tag, int position) {
        getDataList(tag).removeAt(position);
    }

    public void deleteEntity(String tag, DbEntity dbEntity) {
        getDataList(tag).remove(dbEntity);
    }

    private ApplicationInfo() {
    }

    public static ApplicationInfo getInstance() {
        if (instance == null) {
            instance = new ApplicationInfo();
        }
        return instance;
    }
}
