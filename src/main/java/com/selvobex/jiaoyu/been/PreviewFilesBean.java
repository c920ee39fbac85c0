package com.selvobex.jiaoyu.been;

public class PreviewFilesBean {
    public static class DataBean {
        public static class ResourceBean {
        }
    }
}
