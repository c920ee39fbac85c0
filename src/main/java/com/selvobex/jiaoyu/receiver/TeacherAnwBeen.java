package com.selvobex.jiaoyu.receiver;

public class TeacherAnwBeen {
}
