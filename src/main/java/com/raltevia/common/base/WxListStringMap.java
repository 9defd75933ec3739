package com.raltevia.common.base;

import java.util.HashMap;
import java.util.List;

/**
 * 表单验证错误：字段名 -> 错误提示列表
 */
public class WxListStringMap extends HashMap<String, List<String>> {
}
