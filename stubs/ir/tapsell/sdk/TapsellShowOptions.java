// Stand-in for the Tapsell ad SDK's TapsellShowOptions.
package ir.tapsell.sdk;

/**
 * Every setter here ignores its argument, unlike Tapsell's TapsellShowOptions, which keeps each
 * setting for when the ad is shown.
 */
public class TapsellShowOptions {

    public void setBackDisabled(boolean backDisabled) {
    }

    public void setImmersiveMode(boolean immersiveMode) {
    }

    public void setRotationMode(int rotationMode) {
    }

    public void setShowDialog(boolean showDialog) {
    }

    public void setWarnBackPressedDialogMessage(String message) {
    }

    public void setWarnBackPressedDialogMessageTextColor(int color) {
    }

    public void setWarnBackPressedDialogPositiveButtonText(String text) {
    }

    public void setWarnBackPressedDialogNegativeButtonText(String text) {
    }

    public void setWarnBackPressedDialogPositiveButtonBackgroundResId(int resId) {
    }

    public void setWarnBackPressedDialogNegativeButtonBackgroundResId(int resId) {
    }

    public void setWarnBackPressedDialogPositiveButtonTextColor(int color) {
    }

    public void setWarnBackPressedDialogNegativeButtonTextColor(int color) {
    }

    public void setWarnBackPressedDialogBackgroundResId(int resId) {
    }

    public void setBackDisabledToastMessage(String message) {
    }
}
