/*
 * Shows the premium purchase screen: a looping, auto-scrolling strip of feature cards, a list of
 * plans, and an optional sale countdown. In onViewCreated it registers with the BillingManager
 * singleton for purchase callbacks, then builds the feature strip and the plans. Tapping the trial
 * button buys whichever plan the plan adapter reports as selected. Sale data comes from
 * BillingManager and the config JSON; onViewCreated sets saleEndTime before onStart starts the
 * countdown. When the countdown ends, the sale is reset and the plans are swapped for unsaled
 * ones, and premium activation hides the offer and shows the member group.
 */
package com.dallavan.weather.ui

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import app.binding.FragmentPremiumBinding
import com.bekawestberg.loopinglayout.library.LoopingLayoutManager
import com.dallavan.weather.MyApplication
import com.dallavan.weather.iap.BillingManager
import com.dallavan.weather.iap.BillingManager.Companion.getInstance
import com.dallavan.weather.ui.adapters.FeaturesAdapter
import com.dallavan.weather.ui.adapters.PlanAdapter
import com.dallavan.weather.utils.AppConfig
import com.btbapps.core.utils.AnalyticsHelper
import com.weather.forecast.accurate.R
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import models.FeatureItem
import models.Plan
import models.Plan.PlanType
import org.json.JSONObject
import java.util.Locale

class PremiumFragment : Fragment(), BillingManager.PurchaseStateListener {
    private lateinit var binding: FragmentPremiumBinding
    /**
     * Shared by the touch listener, the scroll listener and the scroll loop. Setting it false
     * stops the running loop at its next check, and the idle scroll state sets it back and
     * launches a new loop.
     */
    private var autoScrollEnabled = true
    private var isLoaded = true
    /**
     * Kept so onStop can cancel it; onStart creates a fresh timer each time the sale is active.
     */
    private var countDownTimer: CountDownTimer? = null
    /**
     * With SCROLL_STEP_PX this gives about 5 px every 25 ms, roughly 200 px per second, plus
     * whatever time the loop body itself takes.
     */
    private val SCROLL_DELAY_MS = 25L
    private val SCROLL_STEP_PX = 5
    private val DIRECTION_FORWARD = 1
    private lateinit var planAdapter: PlanAdapter
    private lateinit var featuresAdapter: FeaturesAdapter
    /**
     * Milliseconds since the epoch; it stays 0 when no sale is active, and then the countdown is
     * never started.
     */
    private var saleEndTime = 0L
    override fun onBillingReady() {}
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentPremiumBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // Checked on every start, so a user who is already premium never sees the offer UI.
        if (MyApplication.isPremium()) {
            onPremiumActivated()
        }
        // Restarted on each start because onStop cancels it; leftTime is recomputed from the
        // current clock, so the display stays correct after returning.
        if (getInstance().isSaleActive()) {
            startCountdown()
        }
    }
    override fun onStop() {
        super.onStop()
        countDownTimer?.cancel()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registered before the plans are built so that purchase callbacks reach
        // onPremiumActivated.
        getInstance().registerPurchaseListener(this)
        setupVipFeatures()
        setupPlans()
        // Sets the initial label before any plan-selection callback runs.
        updateTrialButton()
        if (!MyApplication.isPremium()) {
            binding.btnFreeTrial.startAnimation(AnimationUtils.loadAnimation(context, R.anim.anim_shake))
        }
        binding.btnFreeTrial.setOnClickListener {
            onPlanClick(it)
        }
        binding.btnClose.setOnClickListener {
            onBackClick(it)
        }
        // Without arguments, as PremiumActivity adds it, the close button shows.
        if (arguments?.getBoolean(ARG_SHOW_CLOSE_BUTTON, true) == false) {
            binding.btnClose.visibility = View.GONE
        }
        if (getInstance().isSaleActive()) {
            // The config must hold "sale_off" as a string and "sale_time" as a number; getString
            // and getLong throw JSONException if either key is missing.
            val remoteConfigJson = JSONObject(AppConfig.getConfigJson())
            val saleOff = remoteConfigJson.getString("sale_off")
            // The config gives seconds, so 1700000000 becomes 1700000000000 ms.
            saleEndTime = remoteConfigJson.getLong("sale_time") * 1000L
            binding.tvSaleOff.text = String.format(Locale.getDefault(), "-%s", saleOff)
            binding.tvSaleOff.startAnimation(
                AnimationUtils.loadAnimation(
                    context, R.anim.animation_shake
                )
            )
        } else {
            // INVISIBLE keeps the sale badge's space in the layout, unlike GONE.
            binding.saleOff.visibility = View.INVISIBLE
        }
        AnalyticsHelper.logEvent("screen_premium")
    }
    private fun onBackClick(view: View) {
        activity?.onBackPressed()
    }
    private fun onPlanClick(view: View) {
        // The else branch covers any other plan type or no selection, in which case no purchase
        // starts.
        when (planAdapter.getSelectedPlan()) {
            PlanType.MONTHLY -> getInstance().purchaseMonthly(requireActivity())
            PlanType.YEARLY -> getInstance().purchaseYearly(requireActivity())
            PlanType.LIFETIME -> getInstance().purchaseLifetime(requireActivity())
            else -> {}
        }
    }
    private fun updateTrialButton() {
        val eligibleForTrial = getInstance().isEligibleForTrial()
        binding.tvFreeTrial.setText(if (eligibleForTrial) R.string._3_days_free_trial else R.string.txt_continue)
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun setupVipFeatures() {
        // Adapter mới
        featuresAdapter = FeaturesAdapter()

        // Tạo list cơ sở
        val baseList = ArrayList<FeatureItem>().apply {
            // Each call returns 8 items, the four features twice, so baseList holds 16 items.
            addAll(createFeatureItems()) // createFeatureItems() trả về List<FeatureItem> cơ sở
            addAll(createFeatureItems())
        }

        // Apply LoopingLayoutManager
        binding.rvVipFeature.layoutManager =
            LoopingLayoutManager(binding.rvVipFeature.context, RecyclerView.HORIZONTAL, false)
        binding.rvVipFeature.adapter = featuresAdapter

        // Submit lần đầu
        featuresAdapter.submitList(baseList)

        // Returning true for ACTION_DOWN keeps that event from the RecyclerView's own
        // onTouchEvent; later events of the gesture return false and pass through to it.
        binding.rvVipFeature.setOnTouchListener { _, ev ->
            if (ev != null && ev.action == MotionEvent.ACTION_DOWN) {
                autoScrollEnabled = false
                true
            } else {
                false
            }
        }

        binding.rvVipFeature.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // The flag check matters because the loop's own smoothScrollBy calls also end in
                // IDLE; without it, every step would launch another loop.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && !autoScrollEnabled) {
                    autoScrollEnabled = true
                    lifecycleScope.launch { autoScrollFeaturesList() }
                }
            }
        })

        // Runs in lifecycleScope, so the loop is cancelled at its delay when the fragment's
        // lifecycle is destroyed.
        lifecycleScope.launch { autoScrollFeaturesList() }
    }

    private fun createFeatureItems(): ArrayList<FeatureItem> {
        return ArrayList<FeatureItem>().apply {
            // Item 1: No ads
            add(FeatureItem(R.drawable.ic_no_ad, getString(R.string.remove_ads)))
            // Item 2: 72-hour forecast
            add(FeatureItem(R.drawable.ic_72_hours, getString(R.string._72_hours_forecast)))
            // Item 3: 25-day forecast
            add(FeatureItem(R.drawable.ic_24_days_forecast, getString(R.string._25_days_forecast)))
            // Item 4: All premium features
            add(FeatureItem(R.drawable.ic_vip, getString(R.string.all_premium_features)))

            // Item 1: No ads
            add(FeatureItem(R.drawable.ic_no_ad, getString(R.string.remove_ads)))
            // Item 2: 72-hour forecast
            add(FeatureItem(R.drawable.ic_72_hours, getString(R.string._72_hours_forecast)))
            // Item 3: 25-day forecast
            add(FeatureItem(R.drawable.ic_24_days_forecast, getString(R.string._25_days_forecast)))
            // Item 4: All premium features
            add(FeatureItem(R.drawable.ic_vip, getString(R.string.all_premium_features)))
        }
    }

    private suspend fun autoScrollFeaturesList() {
        val dir = DIRECTION_FORWARD // luôn sang phải
        val step = SCROLL_STEP_PX
        while (autoScrollEnabled) {
            // When the list cannot move right, the loop skips the step but keeps polling.
            if (binding.rvVipFeature.canScrollHorizontally(dir)) {
                binding.rvVipFeature.smoothScrollBy(step, 0)
            }
            // The delay runs on every pass, even without a scroll, so the loop never spins without
            // pausing.
            delay(SCROLL_DELAY_MS)
        }
    }
    private fun setupPlans() {
        val onSale = getInstance().isSaleActive()

        val plans = ArrayList<Plan>().apply {
            // All three plans share the same onSale flag; only the yearly plan gets saleYear = 40.
            add(Plan(PlanType.MONTHLY, getInstance().getMonthlyPrice(), saleYear = 0, saleOff = onSale, oldPrice = getInstance().getMonthlyOldPrice()))
            add(Plan(PlanType.YEARLY, getInstance().getYearlyPrice(), saleYear = 40, saleOff = onSale, oldPrice = getInstance().getYearlyOldPrice()))
            add(Plan(PlanType.LIFETIME, getInstance().getLifetimePrice(), saleYear = 0, saleOff = onSale, oldPrice = getInstance().getLifetimeOldPrice()))
        }

        // The callback runs on plan selection: Lifetime forces "Continue", and the other plans
        // re-check trial eligibility.
        planAdapter = PlanAdapter(requireContext(), plans) { selectedType ->
            if (selectedType == PlanType.LIFETIME) {
                // When Lifetime is selected, always show "Continue"
                binding.tvFreeTrial.setText(R.string.txt_continue)
            } else {
                updateTrialButton()
            }
        }
        binding.rvVipPlan.adapter = planAdapter
    }
    private fun startCountdown() {
        // One hour is subtracted, so with saleEndTime 3 hours ahead the timer runs for 2 hours. If
        // less than an hour remains, leftTime is zero or negative and the timer goes straight to
        // onFinish.
        val leftTime = saleEndTime - System.currentTimeMillis() - 60 * 60 * 1000L

        countDownTimer = object : CountDownTimer(leftTime, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Worked example: 90061000 ms is 90061 s, which gives 1 day, 1 hour, 1 minute and
                // 1 second.
                val totalSeconds = millisUntilFinished / 1000
                val seconds = totalSeconds % 60
                val minutes = (totalSeconds / 60) % 60
                val hours = (totalSeconds / 3600) % 24
                val days = totalSeconds / (60 * 60 * 24)

                // Once hidden, the day fields stay hidden for this timer, since the remaining time
                // only falls.
                if (days == 0L) {
                    binding.layoutDays.visibility = View.GONE
                    binding.dayDivider.visibility = View.GONE
                } else {
                    binding.tvDay.text = String.format(Locale.getDefault(), "%02d", days)
                }

                binding.tvHour.text = String.format(Locale.getDefault(), "%02d", hours)
                binding.tvMinute.text = String.format(Locale.getDefault(), "%02d", minutes)
                binding.tvSecond.text = String.format(Locale.getDefault(), "%02d", seconds)
            }

            override fun onFinish() {
                binding.saleOff.visibility = View.INVISIBLE
                // The rebuilt plans omit saleOff and oldPrice, so they take Plan's defaults, and
                // the yearly plan keeps saleYear = 40.
                getInstance().resetSale()
                // Cập nhật lại plans cho UI
                val newPlans = ArrayList<Plan>().apply {
                    add(Plan(PlanType.MONTHLY, getInstance().getMonthlyPrice()))
                    add(Plan(PlanType.YEARLY, getInstance().getYearlyPrice(), saleYear = 40))
                    add(Plan(PlanType.LIFETIME, getInstance().getLifetimePrice()))
                }
                planAdapter.updatePlans(newPlans)
            }
        }.start()
    }
    override fun onPremiumActivated() {
        // The premium flag is stored even when the fragment is not attached; isAdded guards only
        // the view updates.
        MyApplication.setPremium(true)
        if (isAdded) {
            binding.btnFreeTrial.clearAnimation()
            binding.groupIapOffer.visibility = View.GONE
            binding.saleOff.visibility = View.INVISIBLE
            binding.groupBecomeVipMember.visibility = View.VISIBLE
        }
    }
    companion object {
        private const val ARG_SHOW_CLOSE_BUTTON = "SHOW_CLOSE_BUTTON"

        @JvmStatic
        fun newInstance(showCloseButton: Boolean = false): PremiumFragment {
            return PremiumFragment().apply {
                arguments = Bundle().apply {
                    putBoolean(ARG_SHOW_CLOSE_BUTTON, showCloseButton)
                }
            }
        }
    }

}
