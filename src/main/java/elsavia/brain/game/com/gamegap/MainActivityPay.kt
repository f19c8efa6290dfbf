/*
 * Screen that shows the payment layout with night mode turned off, and handles exit with a double
 * back press. The first press shows a snackbar and arms a flag for 1.5 seconds. A second press
 * within that window finishes the activity with a fade, and the snackbar's action button does the
 * same. checkInternet reports whether a connected network is active.
 */
package elsavia.brain.game.com.gamegap

import android.content.Context
import android.graphics.Color
import android.net.ConnectivityManager
import android.os.Bundle
import android.os.Handler
import android.widget.Button
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.text.HtmlCompat
import com.google.android.material.snackbar.Snackbar
import elsavia.brain.game.com.quizcraft.R

class MainActivityPay : AppCompatActivity() {

    private var doubleBackToExitPressedOnce = false
    private lateinit var snack: Snackbar

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // This default applies to the whole app process, not only this screen.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)

        setContentView(R.layout.activity_main_pay)
        val btnStart: Button=findViewById(R.id.btnStart)

        btnStart.setOnClickListener {

        }

    }
    /**
     * For example, presses at 0s and 1.0s exit the screen, while a press at 2.0s counts as a new
     * first press because the flag has been reset.
     */
    override fun onBackPressed() {
        if (doubleBackToExitPressedOnce) {
            overridePendingTransition(R.anim.fadein, R.anim.fadeout)
            finish()
            return
        }

        doubleBackToExitPressedOnce = true
        val str = getString(R.string.exit_title)
        showSnack(str)
        // With no arguments, the Handler posts to the current thread's looper, which here is the
        // main thread.
        val handler = Handler()
        handler.postDelayed({ doubleBackToExitPressedOnce = false }, 1500)
    }

    private fun showSnack(str: String) {
        snack = Snackbar.make(
            findViewById<LinearLayout>(R.id.mainLayout),
            HtmlCompat.fromHtml("<font color=\"#ffffff\">$str</font>", 0),
            Snackbar.LENGTH_SHORT
        )
            .setAction(getString(R.string.backExit)) {
                snack.dismiss()
                overridePendingTransition(R.anim.fadein, R.anim.fadeout)
                finish()
            }
            .setActionTextColor(Color.parseColor("#ff0036"))
        snack.show()
    }
    private fun checkInternet(): Boolean {
        val cm = applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork = cm.activeNetworkInfo
        // True only when an active network exists and it reports a connection.
        return (activeNetwork != null && activeNetwork.isConnected)
    }
}
