/*
 * Holds one lazily created shared executor with a fixed pool of three threads, so at most three
 * submitted database tasks, such as DaoThread runs, execute at once.
 */
package com.raltevia.weixue.dao;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class DaoAsynHelper {

    private static DaoAsynHelper daoAsynHelper;

    private ExecutorService executorService;

    public static DaoAsynHelper getInstance(){
        if(daoAsynHelper == null)
            daoAsynHelper = new DaoAsynHelper();
        return daoAsynHelper;
    }

    private DaoAsynHelper(){
        executorService = Executors.newFixedThreadPool(3);
    }

    public void execute(Runnable runnable){
        executorService.execute(runnable);
    }
}
