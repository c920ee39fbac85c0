/*
 * Keeps the parent-diary draft in SPUtil under fixed keys: a date, a skin position, the text
 * content and a photo wall stored as a Gson JSON list. The photo wall is tied to the stored date.
 * Reading the date through getDate wipes the wall when that date is not today. setPhotoWall relies
 * on that call before it decides whether to append or replace.
 */
package com.selvobex.jiaoyu.ui.parent;

import com.apkfuns.logutils.LogUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.selvobex.jiaoyu.been.ParentalMessageListBean;
import com.selvobex.jiaoyu.been.PhotoWallBean;
import com.selvobex.jiaoyu.utils.http.BeanCallback;
import com.selvobex.jiaoyu.utils.http.Http;
import com.selvobex.jiaoyu.utils.http.SPUtil;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import okhttp3.Call;
import okhttp3.Response;

public class DiaryUtils {

    public static void setDate(String date) {
        SPUtil.put("diaryDate", date);
    }

    /**
     * The stored date is compared with today's yyyy-MM-dd string. A stale date clears the photo
     * wall as a side effect, so any caller that reads the date also drops photos from an earlier
     * day. The stored date itself is returned unchanged.
     */
    public static String getDate() {
        if (!SPUtil.getString("diaryDate").equals(getCurrentDate())) {
            SPUtil.put("diaryPhotoWall", null);
        }
        return SPUtil.getString("diaryDate");
    }

    public static void setSkinPosition(String position) {
        SPUtil.put("skinPosition", position);
    }

    public static String getSkinPosition() {
        return SPUtil.getString("skinPosition");
    }

    public static void setContent(String content) {
        SPUtil.put("diaryContent", content);
    }

    public static String getContent() {
        return SPUtil.getString("diaryContent");
    }

    /**
     * Appends only when the stored date is today and a list already exists; otherwise the new list
     * replaces the stored one. Example: two stored photos today plus one new photo gives three,
     * while a stored date of yesterday leaves just the one new photo.
     */
    public static void setPhotoWall(ArrayList<PhotoWallBean> list) {
        String date = getDate();
        Gson gson = new Gson();
        if (date.equals(getCurrentDate())) {
            ArrayList<PhotoWallBean> photoWall = getPhotoWall();
            if (photoWall != null) {
                photoWall.addAll(list);
                SPUtil.put("diaryPhotoWall", gson.toJson(photoWall));
            } else {
                SPUtil.put("diaryPhotoWall", gson.toJson(list));
            }
        } else {
            SPUtil.put("diaryPhotoWall", gson.toJson(list));
        }
    }

    /**
     * Each call deserializes a fresh list from the JSON, so changes to the returned list persist
     * only after it is written back.
     */
    public static ArrayList<PhotoWallBean> getPhotoWall() {
        String str = SPUtil.getString("diaryPhotoWall");
        Type listType = new TypeToken<ArrayList<PhotoWallBean>>() {
        }.getType();
        Gson gson = new Gson();
        return gson.fromJson(str, listType);
    }

    public static void deletePhotoWall(int position) {
        Gson gson = new Gson();
        ArrayList<PhotoWallBean> photoWallList = getPhotoWall();
        if (photoWallList != null && photoWallList.size() > 0) {
            // ArrayList.remove throws IndexOutOfBoundsException for a position at or past the
            // size; the check above only guards an absent or empty list.
            photoWallList.remove(position);
            SPUtil.put("diaryPhotoWall", gson.toJson(photoWallList));
            LogUtils.e("日记4》》》" + SPUtil.getString("diaryPhotoWall"));
        }
    }

    private static String getCurrentDate() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        return sdf.format(new Date());
    }

    /**
     * The listener fires only when result is 1; any other result ends without a callback.
     */
    private static void getTodayData(final OnResultListener listener) {
        Http.post("http://api.parent-diary.example:10000/api/parent/get_first", null, new BeanCallback<ParentalMessageListBean>(ParentalMessageListBean.class) {
            @Override
            public void onSuccess(ParentalMessageListBean bean, Call call, Response response) {
                if (bean.result != 1) {
                    return;
                }
                listener.onResult(bean);
            }
        });
    }

    public interface OnResultListener {
        void onResult(Object object);
    }

}
