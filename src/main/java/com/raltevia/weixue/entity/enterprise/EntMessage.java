package com.raltevia.weixue.entity.enterprise;

import com.raltazo.common.entity.DbEntity;

import java.io.Serializable;
import java.util.List;

public class EntMessage extends DbEntity implements Serializable {


}
