package com.raltevia.weixue.entity.enterprise;

import android.os.Bundle;
import androidx.fragment.app.Fragment;

import com.raltevia.weixue.entity.presenter.Presenter;
import com.raltevia.weixue.fragment.pay.OrderListViewFragment;

import java.util.List;

/**
 * 企业号的委托
 */
public interface EnterpriseDelegate extends Presenter {

    /**
     * 获取企业id
     * @return 企业id
     */
    String getEnterpriseId();

    /**
     * 是否是管理员
     * @return 管理员
     */
    boolean isAdmin();

    /**
     * 设置管理员权限
     * @param isAdmin  管理员？
     */
    void setAdmin(boolean isAdmin);

    /**
     * 设置当前的通讯录
     * @param contacts 通讯录
     */
    void setContacts(List<User> contacts);

    /**
     * 获取当前的通讯录
     * @return 当前的通讯录
     */
    List<User> getContacts();

    /**
     * 获取企业号首页
     * @return 企业号首页
     */
    EntHome getEntHome();

    /**
     * 设置企业号首页
     * @param entHome 企业号首页
     */
    void setEntHome(EntHome entHome);

    /**
     * 显示主页
     */
    void showEntHome();

    /**
     * 显示订单主页
     * @param whichList 当前展示的订单
     * @param isAdmin  是否是管理
     */
    void showEntOrderHome(OrderListViewFragment.WHICH_LIST whichList, boolean isAdmin);

    /**
     * 显示通讯录主页
     */
    void showContactHome();

    /**
     * 显示企业的地图
     */
    void showEntMapActivity();

    /**
     * 展示设置主页
     * @param isAdmin 是否是管理
     */
    void showEntSettingHome(boolean isAdmin);

    /**
     * 显示选择课程界面
     */
    void showSelecteLesson();

    /**
     * 选择员工
     */
    void showSelectEmployee();

    /**
     * 选择部门
     */
    void showSelectDepartment();

    /**
     * 搜索课程的界面
     */
    void showSearchLesson();

    /**
     * 显示消息列表
     */
    void showMessageList();

    /**
     * 显示发送单聊消息
     * @param employId 员工id
     */
    void showSendMessage(String employId);

    /**
     * 显示群组列表
     */
    void showGroupList();

    /**
     * 显示创建群组
     */
    void showCreateGroup();

    /**
     * 显示添加活动界面
     */
    void showAddActivityFragment();

    /**
     * 展示活动界面
     */
    void showEntActivity();

    /**
     * 设置交易密码
     */
    void showSettingDealPaw();

    /**
     * 重置交易密码
     */
    void showResetDealPaw();

    /**
     * 员工的详情
     * @param staffId 员工id
     */
    void showEmployeeDetail(String staffId);

    /**
     * 显示编辑员工
     */
    void showEditEmployee(User employee);

    /**
     * 显示学习卡
     */
    void showLearningCard();

    /**
     * 显示学习卡记录
     * @param userId 用户id
     */
    void showLearningCardDetail(String userId);

    /**
     * 打开学习计划
     */
    void showStudyPlan();

    /**
     * 通过id显示课程详情
     * @param lessonId 课程id
     */
    void showLessonDetails(String lessonId);

    /**
     * 显示课程记录
     * @param platId  平台id
     */
    void showLessonRecord(String platId);

    /**
     * 显示验证手机界面
     */
    void showCellPhoneIdentification();

    /**
     * 显示重置新的交易密码
     */
    void showChangeDealPaw(boolean isReset , String cellphone , String validateCode);

    /**
     * EnterprisePresenter implements none of the show methods, so each concrete subclass must.
     * This overload shows a fragment that is already built, so the caller owns its construction
     * and arguments.
     */
    void showFragment(Fragment fragment);
    /**
     * Hands over only the class and leaves instantiation to the implementation; no arguments are
     * passed.
     */
    void showFragment(Class<? extends Fragment> classT);
    /**
     * Same as the class-only overload, plus a Bundle of arguments for the new fragment.
     */
    void showFragment(Class<? extends Fragment> classT, Bundle bun);
}
