/*
 * Contract for indeterminate progress views whose animation speed can be scaled.
 */
package com.melrarix.dialog;

public interface LoadingIndeterminate {

    void setAnimationSpeed(float scale);
}
