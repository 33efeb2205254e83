/*
 * Shows a full-screen prompt with a transparent background that invites the user to open the
 * premium screen. onCreateView drops the title bar and inflates the binding. onViewCreated sizes
 * the dialog window, fills the join label from WeatherHelper.getTrialLabel and wires the clicks.
 * The features area and the join button launch PremiumActivity and dismiss the dialog, while
 * cancel and the content area only dismiss it.
 */
package com.dallavan.weather.ui

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment
import app.binding.AskGoVipDialogBinding
import com.dallavan.weather.utils.WeatherHelper
import com.weather.forecast.accurate.R

class PremiumDialogFragment : DialogFragment() {

    private lateinit var binding: AskGoVipDialogBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Window features must be requested before the dialog's content view is set, so this runs
        // at the start of onCreateView.
        requireDialog().requestWindowFeature(Window.FEATURE_NO_TITLE)

        binding = AskGoVipDialogBinding.inflate(
            inflater, container, false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if (dialog != null) {
            dialog?.setCanceledOnTouchOutside(true)

            // MATCH_PARENT on both axes plus a transparent background let the layout itself fill
            // the screen, so the root's content area acts as the backdrop that dismisses on tap.
            dialog?.window?.apply {
                attributes.apply {
                    width = ViewGroup.LayoutParams.MATCH_PARENT
                    height = ViewGroup.LayoutParams.MATCH_PARENT
                }
                setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            }
        }

        binding.tvJoinVip.text = WeatherHelper.getTrialLabel(context, false)

        binding.premiumFeatures.setOnClickListener {
            openPremiumAndDismiss()
        }

        binding.btnJoinVip.setOnClickListener {
            openPremiumAndDismiss()
        }

        binding.btnCancel.setOnClickListener {
            dismiss()
        }

        binding.content.setOnClickListener {
            dismiss()
        }
    }

    private fun openPremiumAndDismiss() {
        // No from-startup extra is put on this intent, so PremiumActivity's back press takes the
        // ad path rather than opening MainActivity.
        startActivity(Intent(context, PremiumActivity::class.java))
        activity?.overridePendingTransition(R.anim.ac_open_enter, R.anim.ac_open_exit)
        dismiss()
    }
}
