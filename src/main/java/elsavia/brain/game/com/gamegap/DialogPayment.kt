/*
 * Bottom-sheet dialog that runs one in-app purchase. It shows the SKU, formatted price and notice,
 * opens the billing connection through PurchaseHelper when its view is built, and starts the
 * purchase flow when the start button is pressed. Results arrive through the PurchaseHelper
 * listener, which hides the loading state, adds a line to the on-screen log and reports to the
 * Interaction delegate. On success the purchase is consumed and the dialog dismissed. Build it
 * with newInstance so that delegate and the product fields are set before onCreateView reads them;
 * onDestroy stops the helper's service.
 */
package elsavia.brain.game.com.gamegap

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.method.ScrollingMovementMethod
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import elsavia.brain.game.com.quizcraft.R
import java.text.DecimalFormat
import elsavia.brain.game.com.quizcraft.activity.MainActivity

class DialogPayment : BottomSheetFragmentBase(false) {
    private var sku = ""
    private var price = 0
    private var activity = "0"
    private var notice = ""
    private lateinit var edtPrice: TextView
    private lateinit var edtNotice: TextView
    private lateinit var tvLog: TextView
    private lateinit var edtSKU: EditText
    private lateinit var btnStart: Button
    private lateinit var delegate: Interaction

    /**
     * Created on first use, which is initPayment during onCreateView; the listener callbacks are
     * the only place loading is hidden after a purchase starts.
     */
    private val purchaseHelper: PurchaseHelper by lazy {
        PurchaseHelper(object : PurchaseHelper.PurchaseListener {
            override fun onConsumeFinished(purchase: MyPurchaseInfo) {
                hideLoading()
                consumePurchase(purchase)
                addLog("خرید به اتمام رسید")
                // The success report carries the literal status "OK" and the purchase token as the
                // value.
                delegate.onChangeName("OK", purchase.purchaseToken)
                // Allows dismissal even if the fragment's state has already been saved, where a
                // plain dismiss would throw.
                dismissAllowingStateLoss()
            }

            override fun onErrorInPayment(error: String) {
                hideLoading()
                addLog("خطا در خرید $error")
                delegate.onChangeName("error in purchase", error.toString())
            }
        }, )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ):
            View {
        // When the sheet appears, its container is forced to the expanded state so it opens at
        // full height. The !! throws if that container is not found.
        dialog!!.setOnShowListener { dialog ->
            val d = (dialog as BottomSheetDialog)
            val bottomSheet = d.findViewById<FrameLayout>(com.karumi.dexter.R.id.design_bottom_sheet)
            BottomSheetBehavior.from(bottomSheet!!).state = BottomSheetBehavior.STATE_EXPANDED
        }
        val view = inflater.inflate(R.layout.dialog_pay, container, false)

        dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)

        edtSKU = view.findViewById(R.id.edtSKU)
        edtPrice = view.findViewById(R.id.edtPrice)
        edtNotice = view.findViewById(R.id.edtNotice)
        btnStart = view.findViewById(R.id.btnStart)
        tvLog = view.findViewById(R.id.tvLog)

        edtSKU.setText(sku)
        // The price is an Int, so only the grouping applies: 25000 becomes "25,000", with a
        // separator that depends on the locale, followed by a fixed currency label.
        val formatter = DecimalFormat("#,###.##")
        edtPrice.text = "${formatter.format(price)} تومان "
        edtNotice.text = notice

        showLoading()
        initPayment()
        hideLoading()

        // Loading stays visible until one of the purchase listener callbacks hides it.
        btnStart.setOnClickListener {
            showLoading()
            startPurchase(sku)
        }
        tvLog.movementMethod = ScrollingMovementMethod()

        return view
    }

    private fun initPayment() {
        addLog("آغاز ارتباط با مایکت")
        purchaseHelper.startIAP(requireActivity())
    }

    /**
     * Prepends, so the newest entry is on top: logging "A" then "B" shows "B\nA".
     */
    fun addLog(txt: String) {
        tvLog.text = "$txt\n${tvLog.text}"
    }

    override fun onDestroy() {
        purchaseHelper.stopService()
        super.onDestroy()
    }

    /**
     * The first argument is a status label ("OK" or "error in purchase"), and the second is the
     * purchase token or the error text.
     */
    interface Interaction {
        fun onChangeName(name:String,value:String);
    }

    /**
     * A success is logged only when MainActivity.isTest is set; a failure is always logged.
     */
    fun consumePurchase(purchase: MyPurchaseInfo) {
        purchaseHelper.consumePurchaseInSDK(purchase) {
            if (it.isSuccess) {
                if (MainActivity.isTest)
                    addLog("consumePurchase => it.isSuccess")
            } else if (it.isFailure) {
                addLog("consumePurchase => it.isFailure")
            }
        }
    }

    private fun startPurchase(sku: String?) {
        addLog("آغاز خرید محصول$sku")
        // Passes the activity's result registry so the purchase flow can receive its result.
        purchaseHelper.launchPurchaseFlow(sku, requireActivity().activityResultRegistry)
    }


    /**
     * Makes the window full-size, transparent and centered, and lets it be cancelled by back or by
     * an outside touch.
     */
    override public fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog!!.window!!.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);

        dialog!!.setCancelable(true)
        dialog!!.window!!.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )

        dialog!!.window!!
            .setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT));
        dialog!!.window!!.setGravity(Gravity.CENTER)
        dialog!!.window!!.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)

        dialog!!.setCanceledOnTouchOutside(true)
    }

    companion object {
        fun newInstance(
            _sku: String,
            _price: Int,
            _notice: String,
            delegate: Interaction,
            _activity: String
        ): DialogPayment {
            // Values go straight into the fields; the arguments bundle stays empty.
            val fragment = DialogPayment()
            val args = Bundle()
            fragment.sku = _sku
            fragment.price = _price
            fragment.notice = _notice
            fragment.delegate = delegate
            fragment.arguments = args
            fragment.activity = _activity
            return fragment
        }
    }

}
