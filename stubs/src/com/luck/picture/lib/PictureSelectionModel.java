// Stand-in for PictureSelector 2.x's PictureSelectionModel: collects the gallery options and, in
// forResult, asks the host for the pick with a standard ACTION_GET_CONTENT intent. All options travel in
// the intent's extras (keys "picture.<option>") for a picker that wants them.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public class PictureSelectionModel {
    private final Activity mActivity;
    private final int mMimeType;
    private final Bundle mOptions = new Bundle();
    private int mMaxSelectNum = 9;
    private int mSelectionMode = PictureConfig.MULTIPLE;

    PictureSelectionModel(Activity activity, int mimeType) {
        mActivity = activity;
        mMimeType = mimeType;
    }

    private PictureSelectionModel put(String key, Object value) {
        if (value instanceof Integer) mOptions.putInt("picture." + key, (Integer) value);
        else if (value instanceof Boolean) mOptions.putBoolean("picture." + key, (Boolean) value);
        else if (value instanceof Float) mOptions.putFloat("picture." + key, (Float) value);
        else mOptions.putString("picture." + key, String.valueOf(value));
        return this;
    }

    public PictureSelectionModel maxSelectNum(int maxSelectNum) {
        mMaxSelectNum = maxSelectNum;
        return put("maxSelectNum", maxSelectNum);
    }

    public PictureSelectionModel minSelectNum(int minSelectNum) {
        return put("minSelectNum", minSelectNum);
    }

    public PictureSelectionModel imageSpanCount(int imageSpanCount) {
        return put("imageSpanCount", imageSpanCount);
    }

    public PictureSelectionModel previewImage(boolean previewImage) {
        return put("previewImage", previewImage);
    }

    public PictureSelectionModel isCamera(boolean isCamera) {
        return put("isCamera", isCamera);
    }

    public PictureSelectionModel enableCrop(boolean enableCrop) {
        return put("enableCrop", enableCrop);
    }

    public PictureSelectionModel withAspectRatio(int x, int y) {
        return put("aspectRatioX", x).put("aspectRatioY", y);
    }

    public PictureSelectionModel showCropGrid(boolean showCropGrid) {
        return put("showCropGrid", showCropGrid);
    }

    public PictureSelectionModel showCropFrame(boolean showCropFrame) {
        return put("showCropFrame", showCropFrame);
    }

    public PictureSelectionModel selectionMode(int selectionMode) {
        mSelectionMode = selectionMode;
        return put("selectionMode", selectionMode);
    }

    public PictureSelectionModel sizeMultiplier(float sizeMultiplier) {
        return put("sizeMultiplier", sizeMultiplier);
    }

    public PictureSelectionModel isZoomAnim(boolean zoomAnim) {
        return put("isZoomAnim", zoomAnim);
    }

    public PictureSelectionModel setOutputCameraPath(String outputCameraPath) {
        return put("outputCameraPath", outputCameraPath);
    }

    public PictureSelectionModel previewEggs(boolean previewEggs) {
        return put("previewEggs", previewEggs);
    }

    public PictureSelectionModel videoQuality(int videoQuality) {
        return put("videoQuality", videoQuality);
    }

    public PictureSelectionModel recordVideoSecond(int recordVideoSecond) {
        return put("recordVideoSecond", recordVideoSecond);
    }

    /** The media already chosen, handed to the picker under PictureSelector.EXTRA_SELECTED. */
    public PictureSelectionModel selectionMedia(List<LocalMedia> selectionMedia) {
        mOptions.putSerializable(PictureSelector.EXTRA_SELECTED,
                selectionMedia == null ? new ArrayList<LocalMedia>() : new ArrayList<>(selectionMedia));
        return this;
    }

    /**
     * The library opens its own gallery screen, while this stub sends the system
     * ACTION_GET_CONTENT intent. The "picture." options only travel as extras for a picker that
     * reads them. Multiple choice is offered only when the mode is not SINGLE and maxSelectNum is
     * above 1. The crop request is kept in a static field for obtainMultipleResult.
     */
    public void forResult(int requestCode) {
        PictureSelector.sCrop = mOptions.getBoolean("picture.enableCrop")
                ? new int[]{mOptions.getInt("picture.aspectRatioX"), mOptions.getInt("picture.aspectRatioY")} : null;
        Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
        pick.addCategory(Intent.CATEGORY_OPENABLE);
        pick.setType(PictureMimeType.filter(mMimeType));
        if (mMimeType == PictureMimeType.ofAll()) {
            pick.putExtra(Intent.EXTRA_MIME_TYPES, new String[]{"image/*", "video/*"});
        }
        pick.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, mSelectionMode != PictureConfig.SINGLE && mMaxSelectNum > 1);
        pick.putExtras(mOptions);
        mActivity.startActivityForResult(pick, requestCode);
    }
}
