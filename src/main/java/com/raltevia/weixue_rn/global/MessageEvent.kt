/*
 * Event with an integer action; objects stays unset unless the two-argument constructor is used.
 */
package com.raltevia.weixue_rn.global

class MessageEvent(var action: Int) {
    lateinit var objects: Any

    constructor(action: Int, objects: Any) : this(action) {
        this.objects = objects
    }
}
