/*
 * Checks core rules directly, with no screen involved. Entities are parsed with RequestData.gson()
 * and then adjusted by their own methods. DaoBase insert-or-update is run against the local
 * database, and StringUtils and DateUtils results are checked for fixed inputs.
 */
package com.raltevia.weixue;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.raltazo.net.data.RequestData;
import com.raltevia.weixue.dao.DaoBase;
import com.raltevia.weixue.entity.Club;
import com.raltevia.weixue.entity.LearnIndex;
import com.raltevia.weixue.entity.MeFollowUsers;
import com.raltevia.weixue.entity.PicItem;
import com.raltevia.weixue.entity.Plan;
import com.raltevia.weixue.entity.SchMAddSearch;
import com.raltevia.weixue.utils.DateUtils;
import com.raltevia.weixue.utils.StringUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.junit.Test;

import testsupport.AppTest;

/** Rules of the old half's core that its screens rest on: entities, the local database, string and date rules. */
public class CoreRulesTest extends AppTest {

    @Test
    public void entitiesReadRepliesAndKeepTheirRules() {
        // The first group lists one user with no is_focus and one with "0"; the second group has
        // no user key at all.
        MeFollowUsers follows = RequestData.gson().fromJson("{\"group\":[{\"name\":\"朋友\",\"user_num\":2,"
                + "\"user\":[{\"user_id\":7},{\"user_id\":8,\"is_focus\":\"0\"}]},{\"name\":\"空\",\"user_num\":0}]}",
                MeFollowUsers.class);
        follows.setIsFouse();
        assertEquals("朋友", follows.getGroup().get(0).getName());
        // After setIsFouse, every user in the first group reports being followed, whatever the
        // reply said.
        assertTrue(follows.getGroup().get(0).getUser().stream().allMatch(u -> u.is_focus()));

        SchMAddSearch search = RequestData.gson().fromJson("{\"user\":[],\"serv\":[],\"club\":[{\"club_id\":3}],\"ent\":[]}",
                SchMAddSearch.class);
        SchMAddSearch shown = new SchMAddSearch();
        // resetData fills this object from the parsed result; a single club is enough to make it
        // non-empty, and null empties it again.
        shown.resetData(search);
        assertFalse(shown.isDataEmpty());
        shown.resetData(null);
        assertTrue(shown.isDataEmpty());

        PicItem item = new PicItem();
        item.setId("1+2");
        // The id "1+2" splits at the plus into position {1, 2}.
        assertArrayEquals(new int[]{1, 2}, item.getPosition());
        item.reverse();
        assertTrue(item.isChecked());
        PicItem same = new PicItem();
        same.setId("1+2");
        // Two items with the same id are equal, even though only one of them has been reversed to
        // checked.
        assertEquals(item, same);
    }

    @Test
    public void learnPlansKeepOnlyCurrentOnesOrderedByEndDate() {
        LearnIndex index = new LearnIndex();
        List<Plan> plans = new ArrayList<>();
        for (String end : new String[]{"2026.03.01", "2026.01.10", "2026.02.05"}) {
            Plan plan = new Plan();
            plan.setEnd_date(end);
            plan.setPlan_type("P");
            // The plans arrive out of end-date order, and addPlan places each one so the list
            // comes out earliest first.
            index.addPlan(plan, plans);
        }
        List<String> ends = new ArrayList<>();
        plans.forEach(p -> ends.add(p.getEnd_date()));
        // Plans give their end as "yyyy-MM-dd HH:mm"; the order reads it though it asks for "yyyy.MM.dd".
        assertEquals(Arrays.asList("2026-01-10 00:00", "2026-02-05 00:00", "2026-03-01 00:00"), ends);

        // Switching one of the three plans from type P to F leaves two in getBook_planWorker after
        // setBook_plan.
        plans.get(1).setPlan_type("F");
        index.setBook_plan(plans);
        assertEquals(2, index.getBook_planWorker().size());
    }

    @Test
    public void localDatabaseKeepsOrRefreshesRowsByKey() {
        DaoBase<Club> dao = new DaoBase<>(Club.class);
        // The row for club 3 is stored first, under its old name.
        dao.insert(club(3, "旧名"));
        List<Club> fresh = Arrays.asList(club(3, "新名"), club(4, "新圈"));
        // With false, club 3 keeps its stored name and only the new club 4 is added, giving 2
        // rows.
        dao.insertOrUpdate(dao.insertOrUpdateQB("club_id", "club_id", fresh), fresh, false);
        assertEquals(2, dao.count());
        assertEquals("旧名", dao.query(dao.queryQB("club_id", 3)).get(0).getName());

        // With true, the same rows overwrite club 3's name, and the count stays at 2 because rows
        // are matched by club_id.
        dao.insertOrUpdate(dao.insertOrUpdateQB("club_id", "club_id", fresh), fresh, true);
        assertEquals(2, dao.count());
        assertEquals("新名", dao.query(dao.queryQB("club_id", 3)).get(0).getName());
        dao.delete(dao.query(dao.queryQB("club_id", 4)).get(0));
        assertEquals(1, dao.queryAll().size());
    }

    @Test
    public void stringAndDateRules() {
        // Each of the two Chinese characters counts 2 and the Latin letter counts 1, giving 5.
        assertEquals(5, StringUtils.getLength("学习a"));
        assertTrue(StringUtils.isPhoneNumber("13800138000"));
        // A number that begins with 2 instead of 1 is rejected.
        assertFalse(StringUtils.isPhoneNumber("23800138000"));
        // Drops the given number of trailing characters, here just the comma.
        assertEquals("ming", StringUtils.removeLast("ming,", 1));

        assertEquals("刚刚", DateUtils.getFriendlyTime(new Date()));
        // The extra second keeps the gap clear of the five-minute boundary.
        assertEquals("5分钟前", DateUtils.getFriendlyTime(new Date(System.currentTimeMillis() - 5 * 60000 - 1000)));
        assertTrue(DateUtils.compareDate("2026.02.01", "2026.01.31", "yyyy.MM.dd"));
        // compareDate means strictly later, so equal dates give false.
        assertFalse(DateUtils.compareDate("2026.01.31", "2026.01.31", "yyyy.MM.dd"));
    }

    /**
     * Builds a club row with the given id and name, and a logo link derived from the id.
     */
    private static Club club(int id, String name) {
        Club club = new Club();
        club.setClub_id(id);
        club.setName(name);
        club.setLogo("http://img.example.com/c" + id + ".png");
        return club;
    }
}
