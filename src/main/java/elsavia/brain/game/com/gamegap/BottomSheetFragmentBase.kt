package elsavia.brain.game.com.gamegap

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Bottom sheet with a loading state: while loading, the sheet can be cancelled only if
 * [cancelableWhileLoading] is true, and once the sheet's view is attached a progress bar shows
 * over it.
 */
abstract class BottomSheetFragmentBase(private val cancelableWhileLoading: Boolean) :
    BottomSheetDialogFragment() {

    private var progressBar: ProgressBar? = null

    fun showLoading() {
        isCancelable = cancelableWhileLoading
        val decor = view?.rootView as? ViewGroup ?: return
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
