// Stand-in for UpdateAppUtils 2.x's model.UpdateConfig: how the update behaves.
package model;

public class UpdateConfig {
    public boolean force;
    /**
     * debug and notifyImgRes are kept, but nothing reads them.
     */
    public boolean debug;
    public boolean checkWifi;
    public boolean showNotification = true;
    public int notifyImgRes;

    public void setForce(boolean force) {
        this.force = force;
    }

    public void setDebug(boolean debug) {
        this.debug = debug;
    }

    public void setCheckWifi(boolean checkWifi) {
        this.checkWifi = checkWifi;
    }

    public void setShowNotification(boolean showNotification) {
        this.showNotification = showNotification;
    }

    public void setNotifyImgRes(int notifyImgRes) {
        this.notifyImgRes = notifyImgRes;
    }
}
