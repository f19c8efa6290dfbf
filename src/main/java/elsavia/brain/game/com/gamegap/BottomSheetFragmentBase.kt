package elsavia.brain.game.com.gamegap

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Bottom sheet with a loading state: a progress bar over the sheet, and while it shows the sheet
 * can be cancelled only if [cancelableWhileLoading] is true.
 */
abstract class BottomSheetFragmentBase(private val cancelableWhileLoading: Boolean) :
    BottomSheetDialogFragment() {

    private var progressBar: ProgressBar? = null

    fun showLoading() {
        isCancelable = cancelableWhileLoading
        val decor = dialog?.window?.decorView as? ViewGroup ?: return
        val bar = progressBar ?: ProgressBar(decor.context).also {
            decor.addView(
                it,
                FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.CENTER
                )
            )
            progressBar = it
        }
        bar.visibility = View.VISIBLE
    }

    fun hideLoading() {
        isCancelable = true
        progressBar?.visibility = View.GONE
    }
}
