/*
 * Lists the training list kinds and turns a string into one of them. Any name that does not match
 * falls back to UNDEFINED.
 */
package com.raltevia.weixue.entity.enterprise;

public enum  TrainingListType{

    UNDEFINED, ASSIGN, ENROLL, PUBLISH;

    public static TrainingListType convert(String typeStr) {

        TrainingListType trainingListType;

        try {
            // valueOf needs the exact, case-sensitive constant name, so "assign" becomes
            // UNDEFINED. A null typeStr throws NullPointerException, which is not caught here.
            trainingListType = TrainingListType.valueOf(typeStr);
        } catch (IllegalArgumentException e) {
            trainingListType = TrainingListType.UNDEFINED;
        }

        return trainingListType;
    }
}
