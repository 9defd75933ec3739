/*
 * Empty DbEntity subclass; everything it can do comes from DbEntity.
 */
package com.raltevia.weixue.entity;

import com.raltazo.common.entity.DbEntity;

public class Server extends DbEntity {

}
