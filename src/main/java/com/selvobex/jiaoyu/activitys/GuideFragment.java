/*
 * Renders one guide page from its argument Bundle, setting the image resource as the ImageView
 * background. The enter section is shown only when the page is flagged as last. Tapping enter
 * opens the phone login screen and finishes the host activity.
 */
package com.selvobex.jiaoyu.activitys;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selvobex.jiaoyu.R;
import com.selvobex.jiaoyu.ui.login.LoginPhoneActivity;

public class GuideFragment extends Fragment {

    public static final String IMG_RESOURCE_ID = "imgResourceId";
    public static final String IS_LAST = "isLast";
    private FrameLayout mRlRoot;
    private LinearLayout mLlPart;
    private TextView tvEnter;
    private ImageView ivGuide;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent, so the root's layout_ attributes are not resolved against the
        // container.
        View root = inflater.inflate(R.layout.fragment_guide, null);
        initView(root);
        return root;
    }

    private void initView(View root) {
        mRlRoot = root.findViewById(R.id.rl_root);
        mLlPart = root.findViewById(R.id.ll_part);
        tvEnter = root.findViewById(R.id.iv_enter);
        ivGuide = root.findViewById(R.id.iv_guide);

        // The creator must set the arguments before the fragment is shown; IS_LAST falls back to
        // false when absent.
        Bundle bundle = getArguments();
        int imgResId = bundle.getInt(IMG_RESOURCE_ID);
        boolean isLast = bundle.getBoolean(IS_LAST, false);

        ivGuide.setBackgroundResource(imgResId);
        mLlPart.setVisibility(isLast ? View.VISIBLE : View.GONE);
        tvEnter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LoginPhoneActivity.invoke(getActivity());
                // Finishing the host activity takes the guide off the back stack, so Back from
                // login does not return here.
                getActivity().finish();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
