/*
 * Pages through onboarding items from services.onBoardingItems in a ViewPager2. Boolean resources
 * decide whether a tab indicator and previous/next buttons appear. onCreate builds the adapter and
 * buttons and then calls init. init registers a page callback that recomputes the visibility of
 * the done, next and previous buttons on every page change. The activity is set as the layout's
 * onBoarding variable, next to onPrevious, onNext and onDone.
 */
package com.dravirel.module.activities

import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.viewpager2.widget.ViewPager2
import com.ixvarel.R
import com.dravirel.module.core.base.activity.MyAppCompatActivity
import com.dravirel.module.pojos.response.OnBoarding
import com.dravirel.module.utils.preference.PreferencesEnums
import com.google.android.material.tabs.TabLayoutMediator
import preferences.AppPreferences
import ui.adapter.OnboardingAdapter
import com.dravirel.module.databinding.OnboardingActivityBinding

class OnBoardingActivity : MyAppCompatActivity() {
    private lateinit var binding: OnboardingActivityBinding
    /**
     * Set in onCreate before init runs, and read by the page callback to find the last position.
     */
    lateinit var onBoardingItems: List<OnBoarding>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Finishing early leaves binding and onBoardingItems unset, so nothing below, including
        // init, runs.
        if (services.onBoardingItems == null) {
            finish()
            return
        }
        binding = DataBindingUtil.setContentView(
            this,
            R.layout.onboarding_activity
        )
        binding.onBoarding = this
        // Applies the onBoarding variable to the views right away instead of on the next frame.
        binding.executePendingBindings()
        onBoardingItems = services.onBoardingItems!!
        binding.viewPager.adapter = OnboardingAdapter().apply {
            items = onBoardingItems
            notifyDataSetChanged()
        }
        // Keeps one page built on each side of the current one.
        binding.viewPager.offscreenPageLimit = 1

        if (resources.getBoolean(R.bool.showIndiactor)){
            // The empty configure lambda gives one tab per page with no text or icon.
            TabLayoutMediator(
                binding.tabLayout,
                binding.viewPager,
            ) { _, _ -> }.attach()

        }else{
            // INVISIBLE rather than GONE keeps the indicator's space in the layout.
            binding.tabLayout.visibility = View.INVISIBLE

        }
        if (resources.getBoolean(R.bool.showNextPreviousButton)){
           binding.btnPrevious.visibility=View.VISIBLE
           binding.btnNext.visibility=View.VISIBLE

        }else{
            binding.btnPrevious.visibility=View.GONE
            binding.btnNext.visibility=View.GONE

        }


        init()
    }


    fun init() {

        val previousNextObserver = object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // With 3 items, position 2 shows Done and positions 0 and 1 hide it.
                if (position == onBoardingItems.size - 1) {
                    binding.btnDone.visibility = View.VISIBLE
                } else {
                    binding.btnDone.visibility = View.INVISIBLE
                }


                // The flag is read again on each page. When it is false, the buttons are forced
                // back to GONE.
                if (resources.getBoolean(R.bool.showNextPreviousButton)){
                    if (position==onBoardingItems.size-1){
                        binding.btnNext.visibility=   View.INVISIBLE
                    }else{
                        binding.btnNext.visibility=   View.VISIBLE
                    }
                    // Previous is hidden on the first page and Next on the last, so the buttons
                    // are not shown past either end.
                    if (position>0){
                        binding.btnPrevious.visibility=   View.VISIBLE
                    }else{
                        binding.btnPrevious.visibility=   View.INVISIBLE
                    }

                }else{
                    binding.btnNext.visibility=View.GONE
                    binding.btnPrevious.visibility=View.GONE
                }



            }
        }
        // Attach the page callback to the pager
        binding.viewPager.registerOnPageChangeCallback(previousNextObserver)

    }

    /** Previous and Next turn the pager a page back or on. */
    fun onPrevious() {
        // While the buttons are enabled they are hidden at the ends, and ViewPager2 also clamps
        // the index to the page range.
        binding.viewPager.currentItem = binding.viewPager.currentItem - 1
    }

    fun onNext() {
        binding.viewPager.currentItem = binding.viewPager.currentItem + 1
    }

    /** Done leaves onboarding and records it as seen, so the main screen does not show it again. */
    fun onDone() {
        AppPreferences.putBoolean(PreferencesEnums.ONBOARDING.key, true)
        finish()
    }

    override fun getScreenName(): String {
        return "OnBoarding"
    }
}
