/*
 * Lets callers read a list of clubs from any implementing type, such as Book.
 */
package com.raltevia.weixue.entity;

import java.util.List;

public interface ClubGetter {

	List<Club> getClub();

}
