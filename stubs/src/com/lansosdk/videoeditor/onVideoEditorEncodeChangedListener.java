// Stand-in for LanSo video editor's onVideoEditorEncodeChangedListener: told when the editor changes
// encoder. This stand-in encodes nothing, so it never changes encoder and never calls it.
package com.lansosdk.videoeditor;

public interface onVideoEditorEncodeChangedListener {
    void onChanged(VideoEditor v, boolean isSoftEncoder);
}
