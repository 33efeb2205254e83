/*
 * Hosts a PremiumFragment in main_layout and decides where a back press leads. onCreate reads the
 * from-startup extra into fromStartup. onBackPressed then does one of two things: if the extra was
 * true, it opens MainActivity with the open animation and logs an analytics event; if false, it
 * runs showAdAndExit. The activity finishes in both cases.
 */
package com.dallavan.weather.ui

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.dallavan.weather.MyApplication
import com.btbapps.core.AdHelper
import com.btbapps.core.bads.AdsManager
import com.btbapps.core.utils.AnalyticsHelper
import com.weather.forecast.accurate.R

class PremiumActivity : AppCompatActivity() {

    /**
     * Defaults to false, so an intent without the extra takes the ad path on back press.
     */
    private var fromStartup = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_premium)

        fromStartup = intent.getBooleanExtra(EXTRA_FROM_STARTUP, false)

        supportFragmentManager.beginTransaction()
            .replace(R.id.main_layout, PremiumFragment())
            .commit()
    }

    override fun onBackPressed() {
        if (fromStartup) {
            startActivity(Intent(this, MainActivity::class.java))
            overridePendingTransition(R.anim.ac_open_enter, R.anim.ac_open_exit)
            AnalyticsHelper.log("show_main_act_from_iap")
        } else {
            showAdAndExit()
        }
        finish()
    }

    private fun showAdAndExit() {
        // Premium users return here with no ad and no transition override, but onBackPressed still
        // calls finish() afterwards.
        if (MyApplication.isPremium()){
            return
        }
        // Read before showAd runs; true picks the open animations and false the close animations.
        val completed = AdsManager.getInstance().canShowAd()
        AdHelper.showAd(this)
        if (completed) {
            overridePendingTransition(R.anim.ac_open_enter, R.anim.ac_open_exit)
        } else {
            overridePendingTransition(R.anim.ac_close_enter, R.anim.ac_close_exit)
        }
    }

    companion object {
        const val EXTRA_FROM_STARTUP = "from-startup-extras"
    }
}
