/*
 * Declares a class holding one ContactFragment field and nothing else.
 */
package com.raltevia.weixue.fragment.enterprise;

public class Snippet {
    private ContactFragment mContactFragment;
}
