/*
 * Generic event that carries an int code in what, plus either a varargs payload in objects or a
 * typed list of FieldBeen.DataBean. The getIndex methods read the first four payload slots and
 * return null, not an exception, when objects is null or too short.
 */
package com.selvobex.jiaoyu.event;

import com.selvobex.jiaoyu.ui.main_new.teacher.FieldBeen;

import java.util.List;

public class BaseEvent {

    public int what;
    public Object[] objects;
    public List<FieldBeen.DataBean> list;

    public List<FieldBeen.DataBean> getList() {
        return list;
    }

    public void setList(List<FieldBeen.DataBean> list) {
        this.list = list;
    }

    public BaseEvent() {
    }


    public BaseEvent(int what) {
        this.what = what;
    }

    /**
     * Fixed-arity constructors win overload resolution, so new BaseEvent(410) uses the int-only
     * constructor and a List argument picks the list constructor.
     */
    public BaseEvent(int what, Object... objects) {
        this.what = what;
        this.objects = objects;
    }


    public BaseEvent(int what, List<FieldBeen.DataBean> list) {
        this.what = what;
        this.list = list;
    }

    public int getWhat() {
        return what;
    }

    public void setWhat(int what) {
        this.what = what;
    }

    /**
     * After new BaseEvent(22, "x"), this returns "x", while getIndex1 returns null because the
     * length is 1.
     */
    public Object getIndex0() {
        return objects != null && objects.length > 0 ? objects[0] : null;
    }

    public Object getIndex1() {
        return objects != null && objects.length > 1 ? objects[1] : null;
    }

    public Object getIndex2() {
        return objects != null && objects.length > 2 ? objects[2] : null;
    }

    public Object getIndex3() {
        return objects != null && objects.length > 3 ? objects[3] : null;
    }

}
