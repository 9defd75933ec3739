package com.raltevia.weixue.entity;

import com.raltazo.common.entity.DbEntity;

import java.util.List;

/**
 * Holds a hot-cities string, a list of property entries and a click flag that starts false. The
 * property list is never initialised here, so it stays null until setProperty is called.
 */
public class NearlessonCategory extends DbEntity{
	
	private String hotCities;
	
	List<NearlessonPropertyEntity> property;
	private boolean click = false; 
	

	public List<NearlessonPropertyEntity> getProperty() {
		return property;
	}

	public void setProperty(List<NearlessonPropertyEntity> property) {
		this.property = property;
	}

	public String getHotCities() {
		return hotCities;
	}

	public void setHotCities(String hotCities) {
		this.hotCities = hotCities;
	}

	public boolean isClick() {
		return click;
	}

	public void setClick(boolean click) {
		this.click = click;
	}

	
}
