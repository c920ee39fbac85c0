/*
 * Plays a featured video at the top of the home screen. initView creates the thumbnail ImageView
 * once and calls getHomeLiveData, which posts to the server. When the response result is 1, it
 * stores the returned DataBean and passes it to play. play loads the cover into the thumbnail,
 * sets the video URL on the bound player and hides its start button, so tapping the thumbnail
 * starts playback. fullVideo reads the stored data to open a landscape player, and going invisible
 * releases every video.
 */
package com.selvobex.jiaoyu.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.selvobex.jiaoyu.R;
import com.selvobex.jiaoyu.been.HomeLiveBean;
import com.selvobex.jiaoyu.ui.main_new.video.JingpinVideoActivity;
import com.selvobex.jiaoyu.ui.main_new.video.VideoLandscapeActivity;
import com.selvobex.jiaoyu.utils.StringUtil;
import com.selvobex.jiaoyu.utils.http.BeanCallback;
import com.selvobex.jiaoyu.utils.http.Http;
import com.selvobex.jiaoyu.widget.video.MyGSYVideoOptionBuilder;
import com.selvobex.jiaoyu.widget.video.MyVideoStandardMain;
import com.selvobex.jiaoyu.widget.video.PlayerBaseFragment;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

import okhttp3.Call;
import okhttp3.Response;

public class HomeVideoFragemt extends PlayerBaseFragment {


    @BindView(R.id.player)
    MyVideoStandardMain player;
    @BindView(R.id.layout_top1)
    ImageView layout_top1;
    @BindView(R.id.goDetail)
    ImageView goDetail;
    private MyGSYVideoOptionBuilder gsyVideoOptionBuilder;
    /**
     * Created once and reused as the player's thumbnail; the null check in initView stops a
     * repeated initView from replacing it.
     */
    private ImageView imageView = null;



    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_video;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        if (imageView == null) {
            imageView = new ImageView(getActivity());
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        }

        getHomeLiveData("");
    }



    @Override
    public GSYBaseVideoPlayer getGSYVideoPlayer() {
        return player;
    }

    @Override
    public MyGSYVideoOptionBuilder getGSYVideoOptionBuilder() {
        return null;
    }

    @Override
    public MyGSYVideoOptionBuilder getOption() {
        // Options are built lazily on the first call, and the same builder is returned afterwards.
        if (gsyVideoOptionBuilder == null) {
            gsyVideoOptionBuilder = new MyGSYVideoOptionBuilder();
            // Tapping the thumbnail plays; touch gestures, the wifi prompt, auto rotation and
            // looping are off, and playback starts once prepared.
            gsyVideoOptionBuilder.setThumbPlay(true)
                    .setVideoTitle("")
                    .setIsTouchWiget(false)
                    .setRotateViewAuto(false)
                    .setNeedShowWifiTip(false)
                    .setRotateWithSystem(false)
                    .setLockLand(false)
                    .setShowFullAnimation(false)
                    .setStartAfterPrepared(true)
                    .setLooping(false)
                    .setNeedLockFull(false)
                    .setSeekRatio(10)
                    .setReleaseWhenLossAudio(false)
                    .setCacheWithPlay(false);
        }
        return gsyVideoOptionBuilder;
    }
    /**
     * Last DataBean accepted from the server; stays null until a fetch with result 1 passes the
     * check below.
     */
    private HomeLiveBean.DataBean data;
    /**
     * 获取顶部视频
     */
    public void getHomeLiveData(final String oldUrl) {
        Http.post("http://api.app.example:10000/api/public/get_live_info", null, new BeanCallback<HomeLiveBean>(HomeLiveBean.class) {
            @Override
            public void onSuccess(HomeLiveBean bean, Call call, Response response) {
                if(bean.result==1){
                    // An empty oldUrl always accepts the new data. Otherwise the data is taken
                    // only when oldUrl differs from the stored video, e.g. oldUrl "a.mp4" with
                    // stored video "a.mp4" skips replaying.
                    if(StringUtil.isEmpty(oldUrl)||!oldUrl.equals(data.getVideo())){
                        data = bean.getData();
                        play(data);
                    }
                }
            }
        });
    }
    public void play(HomeLiveBean.DataBean bean){
        // A bean without a video URL leaves the thumbnail and player untouched.
        if (StringUtil.isEmpty(bean.getVideo())) {
            return;
        }

        Log.e("==","//="+bean.getCover());
        Glide.with(mContext).load(bean.getCover()).into(imageView);
        getGSYVideoPlayer().setThumbImageView(imageView);
        //设置播放url

        getGSYVideoPlayer().setUp(bean.getVideo(), true, "");
        // The player's own start button is hidden, so the thumbnail click listener below is the
        // way to start playback.
        player.getStartButton().setVisibility(View.GONE);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getGSYVideoPlayer().getCurrentPlayer().startPlayLogic();
            }
        });
    }
    @OnClick(R.id.goDetail)
    public void showJinpinVideo(){
        JingpinVideoActivity.invoke(getActivity());
    }

    @Override
    public void clickForFullScreen() {
    }


    @Override
    public boolean getDetailOrientationRotateAuto() {
        return false;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Hiding the page releases all players through GSYVideoManager, not just this one.
        if (!isVisibleToUser){
            GSYVideoManager.releaseAllVideos();
        }
    }
    @OnClick(R.id.layout_top1)
    public void fullVideo(){
        // Before the first accepted fetch there is no URL, so the tap does nothing.
        if (data == null) {
            return;
        }
        Intent intent = new Intent(getActivity(),VideoLandscapeActivity.class);
        intent.putExtra("videoUrl",data.getVideo());
        intent.putExtra("fromActivity","HomeFragment");
        startActivity(intent);
    }
}
