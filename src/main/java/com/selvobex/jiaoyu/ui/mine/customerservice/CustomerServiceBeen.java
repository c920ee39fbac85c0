package com.selvobex.jiaoyu.ui.mine.customerservice;

public class CustomerServiceBeen {
}
