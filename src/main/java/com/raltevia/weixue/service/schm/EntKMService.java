/*
 * Talks to the server for an enterprise knowledge map: loading categories and tags, saving and
 * deleting categories and tags, and searching knowledge items. It also has helpers that store Cat
 * and Tag entities through DaoBase. Each network method sends an ApiRequest through the inherited
 * sendRequest and reads the results as status at index 0, message at 1 and payload at 2, with
 * "200" as success. The two save methods reuse a progress dialog that is already showing, while
 * the two delete methods always create a new one. saveTagCatName and saveTag update the passed Cat
 * in place from the server reply before calling back, so callers see the new ids.
 */
package com.raltevia.weixue.service.schm;

import android.app.Activity;
import android.content.Context;

import com.raltazo.net.ApiResponse;
import com.raltazo.net.ResponseListener;
import com.raltazo.net.ServerApi;
import com.raltazo.common.entity.DbEntity;
import com.raltazo.net.http.params.RequestParams;
import com.raltazo.net.request.ApiRequest;
import com.raltazo.net.data.RequestData;
import com.raltevia.weixue.R;
import com.raltevia.weixue.dao.DaoBase;
import com.raltevia.weixue.entity.Cat;
import com.raltevia.weixue.entity.ShareList;
import com.raltevia.weixue.entity.Tag;
import com.raltevia.weixue.service.AbsService;
import com.raltevia.weixue.utils.DialogUtils;
import com.raltevia.weixue.utils.EmptyDataView;
import com.raltevia.weixue.utils.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 企业知识地图页面service类与服务端进行数据的交互
 */

public class EntKMService extends AbsService {

    public EntKMService(Context context) {
        super(context);
    }

    // 获取企业知识地图信息
    public void getEntKnowledgeMap(final Activity activity, String entId, final ServiceCallback callback, boolean s){
        // When s is true, a cancelable wait dialog is shown before the request.
        if(s){
            setProgressDialog(DialogUtils.createProgressDialog(activity, R.string.get_data_waitmoment)).setCancelable(true);
        }
        RequestParams params = new RequestParams();
        params.put("ent_id", entId);
        // Uses LIST format with a Cat instance given as the result data, and the payload at index
        // 2 is passed to callback unchanged.
        sendRequest(new ApiRequest("list_ent_knowledge_map", ServerApi.ResultFormat.LIST, params, new ResponseListener() {
            @Override
            public ApiResponse getData(String data) {
                return null;
            }

            @Override
            public void doResult(ApiRequest response) {
                if ("200".equals(response.getResults()[0])){
                    callback.callback(response.getResults()[2]);
                } else {
                    showMessage(response.getResults()[1]);
                }
            }
        }).setUrl("/msi/list_ent_knowledge_map.php").setResultData(new RequestData(new Cat())).setActivity(activity));
    }

    // 获取企业标签列表
    public void getEntTagList(final Activity activity, String entId, final ServiceCallback callback, boolean s) {
        if(s){
            setProgressDialog(DialogUtils.createProgressDialog(activity, R.string.get_data_waitmoment)).setCancelable(true);
        }
        RequestParams params = new RequestParams();
        params.put("ent_id", entId); // 企业id
        // Follows the same flow as getEntKnowledgeMap, but against the tag list endpoint, again
        // with a Cat as result data.
        sendRequest(new ApiRequest("list_ent_tag_list", ServerApi.ResultFormat.LIST, params, new ResponseListener() {
            @Override
            public ApiResponse getData(String data) {
                return null;
            }

            @Override
            public void doResult(ApiRequest response) {
                if ("200".equals(response.getResults()[0])) {
                    callback.callback(response.getResults()[2]);
                } else {
                    showMessage(response.getResults()[1]);
                }
            }
        }).setUrl("/msi/list_ent_tag.php").setResultData(new RequestData(new Cat())).setActivity(activity));
    }

    /**
     * 修改标签分类
     * 更改企业知识点标签分类
     * */
     public void saveTagCatName(final Activity activity, final Cat cat, String entId, final ServiceCallback callback, final boolean isEdit) {
         // A dialog that an earlier step left showing is kept rather than replaced, so chained
         // saves show only one dialog.
         if (!isProgressShowing()) {
             setProgressDialog(DialogUtils.createProgressDialog(activity, R.string.save_data)).setCancelable(true);
         }

         RequestParams params = new RequestParams();
         // For example, isEdit true with id 5 sends cat_id 5, while isEdit false, or an id of -1,
         // sends no cat_id at all.
         if (cat.getCat_id() >= 0 && isEdit) {
             params.put("cat_id", cat.getCat_id()+"");//  如果是保存就是-1，0 ~ 正整数都是修改
         }
         params.put("ent_id", entId); // 企业id
         // The name comes from the edited text, and the tag names and ids are sent as Cat provides
         // them.
         params.put("name", cat.getNameEditedStr());
         params.put("tag_names", cat.getTag_names());
         params.put("tag_ids", cat.getTag_ids());
         sendRequest(new ApiRequest("save_ent_tag_cat", ServerApi.ResultFormat.MAP, params, new ResponseListener() {
             @Override
             public ApiResponse getData(String data) {
                 return null;
             }

             @Override
             public void doResult(ApiRequest response) {
                 if ("200".equals(response.getResults()[0])) {
                     //保存刚刚创建分类的cat_id
                     String scatId = (String) ((HashMap) response.getResults()[2]).get("cat_id");
                     if (!StringUtils.isEmpty(scatId)) {
                         cat.setCat_id(Integer.valueOf(scatId));
                     }
                     // callback receives the same Cat instance, which now carries the server id.
                     callback.callback(cat);
                     if (isEdit) {
                     }
                 } else {
                     showMessage(response.getResults()[1]);
                 }
             }
         }).setUrl("/msi/save_ent_tag_cat.php").setActivity(activity));
     }

    /**
     * 添加分类下的标签
     */
    public void saveTag(final Activity activity, String entId, final Cat cat, final String tagName, final ServiceCallback callback) {
        // As in saveTagCatName, a dialog that is already showing is reused.
        if (!isProgressShowing()) {
            setProgressDialog(DialogUtils.createProgressDialog(activity, R.string.save_data)).setCancelable(true);
        }

        RequestParams params = new RequestParams();
        params.put("ent_id", entId); // 企业id
        // cat must already have a server id, which is sent as cat_id; saveTagCatName writes that
        // id back after it creates a category.
        params.put("cat_id", cat.getCat_id() + "");
        params.put("name", tagName);
        sendRequest(new ApiRequest("save_ent_tag", ServerApi.ResultFormat.MAP, params, new ResponseListener() {
            @Override
            public ApiResponse getData(String data) {
                return null;
            }

            @Override
            public void doResult(ApiRequest response) {
                if ("200".equals(response.getResults()[0])) {
                    String s = (String) ((HashMap) response.getResults()[2]).get("tag_id");
                    // Without a tag_id the reply is dropped: the Cat is left unchanged and
                    // callback is not called.
                    if (StringUtils.isEmpty(s)) {
                        return;
                    }
                    // The new Tag is linked to cat and appended to cat.getTag(), which must return
                    // a list.
                    Tag tag = new Tag();
                    tag.setCat_id(cat);
                    tag.setName(tagName);
                    tag.setTag_id(Integer.valueOf(s));
                    cat.getTag().add(tag);
                    // Removes the first element equal, by Tag.equals, to a freshly constructed Tag
                    // if the list holds one; both contains and remove use that equality.
                    Tag defaultTag = new Tag();
                    if (cat.getTag().contains(defaultTag)) { //有可能没有默认分类
                        cat.getTag().remove(defaultTag);
                    }
                    callback.callback(true);
                } else {
                    showMessage(response.getResults()[1]);
                }
            }
        }).setUrl("/msi/save_ent_tag.php").setActivity(activity));
    }

      /** 
       * 删除标签
       */
      public void deleteTag(final Activity activity, int tagId, int entId, final ServiceCallback callback) {
          // Unlike the save methods, this always creates a new dialog.
          setProgressDialog(DialogUtils.createProgressDialog(activity, R.string.save_data)).setCancelable(true);
          RequestParams params = new RequestParams();
          // Both ids are ints, sent as decimal text.
          params.put("tag_id", tagId+"");
          params.put("ent_id", entId+"");
          sendRequest(new ApiRequest("delete_ent_tag", ServerApi.ResultFormat.MAP, params, new ResponseListener() {
            @Override
            public ApiResponse getData(String data) {
                return null;
            }

            @Override
            public void doResult(ApiRequest response) {
                if ("200".equals(response.getResults()[0])) {
                    callback.callback(true);
                } else {
                    showMessage(response.getResults()[1]);
                }
            }
        }).setUrl("/msi/delete_ent_tag.php").setActivity(activity));
    }
      
      /**
       * 删除分类
       * 删除企业知识点标签分类api
       */
      public void deleteCat(final Activity activity, int catId, int entId, final ServiceCallback callback){
          // Deletes a category by cat_id on the category delete endpoint; callback gets true on
          // success.
          setProgressDialog(DialogUtils.createProgressDialog(activity, R.string.save_data)).setCancelable(true);
          RequestParams params = new RequestParams();
          params.put("cat_id", catId+"");
          params.put("ent_id", entId+"");
          sendRequest(new ApiRequest("delete_ent_tag", ServerApi.ResultFormat.MAP, params, new ResponseListener() {
              @Override
              public ApiResponse getData(String data) {
                  return null;
              }

              @Override
              public void doResult(ApiRequest response) {
                  if ("200".equals(response.getResults()[0])) {
                      callback.callback(true);
                  } else {
                      showMessage(response.getResults()[1]);
                  }
              }
          }).setUrl("/msi/delete_ent_tag_cat.php").setActivity(activity));
      }


     //获取知识列表 根据标签
    public void getEntKnowledgeList(final Activity activity,
                             final ShareList shareList,
                             RequestParams params,
                             final ServiceCallback callback,
                             final EmptyDataView emptyDataView){

        // No dialog is shown here. shareList is the result object, so after the response its share
        // list is checked. callback receives shareList only when that list has at least one item;
        // an empty or missing list shows the empty-data view instead of calling back.
        sendRequest(new ApiRequest("get_ent_knowledge_list", ServerApi.ResultFormat.ONE, params, new ResponseListener() {
            @Override
            public ApiResponse getData(String data) {
                return null;
            }

            @Override
            public void doResult(ApiRequest response) {
                if ("200".equals(response.getResults()[0])) {
                    if (shareList != null && shareList.getShare() != null && shareList.getShare().size() != 0) {
                        callback.callback(shareList);
                    } else {
                            DialogUtils.showEmptyView(activity, EntKMService.this, response, emptyDataView);
                    }
                } else {
                    showMessage(response.getResults()[1]);
                }
            }
        }).setUrl("/msi/list_ent_knowledge_search.php").setActivity(activity).setResultData(new RequestData(shareList)));
    }

    //Cat和Tag 数据插入数据库
    private void insertCatAndTag2DB(List<Cat> localCatList) {
        // A null list does nothing. Each tag is pointed at its parent Cat and gathered, and then
        // all tags are inserted before the categories; a cat with no tag list adds no tags.
        if (localCatList != null) {
            List<Tag> tags = new ArrayList<Tag>();
            for (Cat cat : localCatList) {
                if (cat.getTag() != null) {
                    for (Tag item : cat.getTag()) {
                        item.setCat_id(cat);
                        tags.add(item);
                    }
                }
            }
            new DaoBase<Tag>(Tag.class).insert(tags);
            new DaoBase<Cat>(Cat.class).insert(localCatList);
        }
    }

    @Override
    public void updateDB(DbEntity entity) {
        // Only Cat entities are updated; any other entity is ignored.
        if (entity instanceof Cat) {
            Cat cat = (Cat) entity;
            DaoBase<Cat> dao = new DaoBase<Cat>(Cat.class);
            dao.update(cat);
        }
    }

    @Override
    public void deleteDB(DbEntity entity) {
        // Only Tag entities are deleted; any other entity is ignored.
        if (entity instanceof Tag) {
            Tag tag = (Tag) entity;
            DaoBase<Tag> dao = new DaoBase<Tag>(Tag.class);
            dao.delete(tag);
        }
    }

    @Override
    public void insertDB(DbEntity entity) {
        // Tags and Cats are each inserted through their own DaoBase, and any other entity is
        // ignored.
        if (entity instanceof Tag) {
            Tag tag = (Tag) entity;
            DaoBase<Tag> dao = new DaoBase<Tag>(Tag.class);
            dao.insert(tag);
        } else if (entity instanceof Cat) {
            Cat cat = (Cat) entity;
            DaoBase<Cat> dao = new DaoBase<Cat>(Cat.class);
            dao.insert(cat);
        }
    }
}
