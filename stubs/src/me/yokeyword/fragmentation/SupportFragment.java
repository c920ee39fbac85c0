// Stand-in for Fragmentation (me.yokeyword.fragmentation.SupportFragment): tracks whether the fragment is
// really visible to the user (resumed, not hidden, user-visible, inside a visible parent) and reports the
// changes through onSupportVisible/onSupportInvisible; takes part in back handling.
package me.yokeyword.fragmentation;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

public class SupportFragment extends Fragment {
    protected FragmentActivity _mActivity;
    private boolean resumed;
    private boolean supportVisible;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        _mActivity = getActivity();
    }

    /** Return true to consume the back press. */
    public boolean onBackPressedSupport() {
        return false;
    }

    public boolean isSupportVisible() {
        return supportVisible;
    }

    /** Called when the fragment becomes visible to the user. */
    public void onSupportVisible() {
    }

    /** Called when the fragment stops being visible to the user. */
    public void onSupportInvisible() {
    }

    @Override
    public void onResume() {
        super.onResume();
        resumed = true;
        updateVisibility();
    }

    @Override
    public void onPause() {
        super.onPause();
        resumed = false;
        updateVisibility();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        updateVisibility();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        updateVisibility();
    }

    private void updateVisibility() {
        Fragment parent = getParentFragment();
        boolean parentVisible = parent == null || (parent instanceof SupportFragment
                ? ((SupportFragment) parent).isSupportVisible()
                : parent.isResumed() && !parent.isHidden() && parent.getUserVisibleHint());
        boolean visible = resumed && !isHidden() && getUserVisibleHint() && parentVisible;
        if (visible == supportVisible) return;
        supportVisible = visible;
        if (visible) {
            onSupportVisible();
        } else {
            onSupportInvisible();
        }
        if (isAdded()) {
            for (Fragment child : getChildFragmentManager().getFragments()) {
                if (child instanceof SupportFragment) ((SupportFragment) child).updateVisibility();
            }
        }
    }
}
