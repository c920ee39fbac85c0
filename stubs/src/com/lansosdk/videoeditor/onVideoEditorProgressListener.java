// Stand-in for LanSo video editor's onVideoEditorProgressListener.
package com.lansosdk.videoeditor;

public interface onVideoEditorProgressListener {
    /** percent 0..100, on the main thread. */
    void onProgress(VideoEditor v, int percent);
}
