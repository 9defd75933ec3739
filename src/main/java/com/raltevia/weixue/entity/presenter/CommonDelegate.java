package com.raltevia.weixue.entity.presenter;

/**
 * 详情页（课程、书）共有的操作，页内的片段按命令号交给宿主的 presenter
 */
public interface CommonDelegate {

    /** 命令号：101 写笔记，104 建圈子 */
    void executeCommand(int command);

    void createNote();

    void createClub();
}
