// Stand-in for UpdateAppUtils 2.x's model.UiConfig: the look of the update dialog.
package model;

public class UiConfig {
    /**
     * Nothing reads uiType, so the update dialog has one fixed layout, whereas the library chooses
     * its layout by this value.
     */
    public String uiType = "SIMPLE";
    public String cancelBtnText = "取消";
    public int updateLogoImgRes;
    public float titleTextSize = 18;
    public Integer titleTextColor;
    public Integer contentTextColor;
    public int updateBtnBgRes;

    public void setUiType(String uiType) {
        this.uiType = uiType;
    }

    public void setCancelBtnText(String cancelBtnText) {
        this.cancelBtnText = cancelBtnText;
    }

    public void setUpdateLogoImgRes(int updateLogoImgRes) {
        this.updateLogoImgRes = updateLogoImgRes;
    }

    public void setTitleTextSize(float titleTextSize) {
        this.titleTextSize = titleTextSize;
    }

    public void setTitleTextColor(int titleTextColor) {
        this.titleTextColor = titleTextColor;
    }

    public void setContentTextColor(int contentTextColor) {
        this.contentTextColor = contentTextColor;
    }

    public void setUpdateBtnBgRes(int updateBtnBgRes) {
        this.updateBtnBgRes = updateBtnBgRes;
    }
}
