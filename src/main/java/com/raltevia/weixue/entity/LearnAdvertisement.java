/*
 * Declares an entity with no fields or methods of its own beyond DbEntity.
 */
package com.raltevia.weixue.entity;

import com.raltazo.common.entity.DbEntity;

import java.io.Serializable;
import java.util.List;

public class LearnAdvertisement extends DbEntity implements Serializable {


}
