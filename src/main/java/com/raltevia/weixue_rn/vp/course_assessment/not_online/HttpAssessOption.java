/*
 * Holds the option map from the server reply and derives lists from it on demand. option maps each
 * option key to its text. getOptionModel, getOptionKeys and getOptionValues each walk its entries
 * in the map's iteration order and store the result, so later calls return the stored list without
 * rereading option. The plain getters and setters read and write the stored lists directly.
 */
package com.raltevia.weixue_rn.vp.course_assessment.not_online;

import com.google.gson.internal.LinkedTreeMap;
import com.raltevia.common.base.Pub;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class HttpAssessOption {

    /**
     * Filled only by getOptionModel. The same HttpAssessChildOption objects are handed out on each
     * call, so points set on them persist.
     */
    List<HttpAssessChildOption> listModel;
    private LinkedTreeMap<String, String> option;
    private List<String> optionKey;
    private List<String> optionValue;

    public List<String> getOptionValues() {
        // Rebuilds only when Pub.isListExists rejects the stored list and option has entries. With
        // option null or empty, the stored value, possibly null, is returned.
        if (!Pub.isListExists(optionValue) && option != null && !option.isEmpty()) {
            Iterator<Map.Entry<String, String>> iterator = option.entrySet().iterator();
            List<String> list = new ArrayList<>();
            while (iterator.hasNext()) {
                Map.Entry<String, String> next = iterator.next();
                String key = next.getKey();
                String s = next.getValue();
                list.add(s);
            }
            this.optionValue = list;
        }
        return optionValue;
    }

    public List<HttpAssessChildOption> getOptionModel() {
        // Each entry becomes a child option with its key and value set and no point; for example,
        // an entry 1 → text gives key 1 and value text.
        if (!Pub.isListExists(listModel) && option != null && !option.isEmpty()) {
            Iterator<Map.Entry<String, String>> iterator = option.entrySet().iterator();
            List<HttpAssessChildOption> list = new ArrayList<>();
            while (iterator.hasNext()) {
                Map.Entry<String, String> next = iterator.next();
                String key = next.getKey();
                String value = next.getValue();
                HttpAssessChildOption option = new HttpAssessChildOption();
                option.setKey(key);
                option.setValue(value);
                list.add(option);
            }
            listModel = list;
        }
        return listModel;
    }

    public List<String> getOptionKeys() {
        if (!Pub.isListExists(optionKey) && option != null && !option.isEmpty()) {
            Iterator<Map.Entry<String, String>> iterator = option.entrySet().iterator();
            List<String> list = new ArrayList<>();
            while (iterator.hasNext()) {
                Map.Entry<String, String> next = iterator.next();
                String s = next.getKey();
                list.add(s);
            }
            this.optionKey = list;
        }
        return optionKey;
    }

    /**
     * Unlike getOptionKeys, returns the field as stored without deriving it from option.
     */
    public List<String> getOptionKey() {
        return optionKey;
    }

    public void setOptionKey(List<String> optionKey) {
        this.optionKey = optionKey;
    }

    public List<String> getOptionValue() {
        return optionValue;
    }

    public void setOptionValue(List<String> optionValue) {
        this.optionValue = optionValue;
    }

    public LinkedTreeMap<String, String> getOption() {
        return option;
    }

    public void setOption(LinkedTreeMap<String, String> option) {
        this.option = option;
    }

    @Override
    public String toString() {
        // Prints only option, not the derived lists.
        return "HttpAssessOption{" +
                "option=" + option +
                '}';
    }
}
