/*
 * Hosts a fullscreen landscape video player: the activity reads a config string and a token string
 * from its launching intent and passes them to a ValvoroTVPlayerFragment, which it adds once. The
 * activity, its layout binding and the nested control binding all share one
 * PlayerValvoroViewModel. That view model is also registered as an observer of the activity
 * lifecycle. Each touch-down flips the view model's controlsVisible flag. The screen is kept on
 * while the window is visible, and system bars are hidden again on every resume.
 */
package com.belroro.mvvm.player.valvoro

import android.app.Activity
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.MotionEvent
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.belroro.R
import com.belroro.databinding.ActValvoroBinding
import com.belroro.di.mvvm.ViewModelFactory
import dagger.android.DispatchingAndroidInjector
import com.belroro.extensions.BundleExtractorDelegate
import com.belroro.extensions.hideSystemBars
import com.belroro.mvvm.BaseActivity
import ru.welsavia.channelone.tv1player.player.PlayerFragmentBuilder
import ru.welsavia.channelone.tv1player.player.ValvoroTVPlayerFragment

class PlayerValvoroActivity : BaseActivity<PlayerValvoroViewModel>() {

    companion object {
        internal const val BUNDLE_REMOTE_CONFIG_KEY = "BUNDLE_REMOTE_CONFIG_KEY"
        internal const val BUNDLE_VLIGHT_TOKEN_KEY = "BUNDLE_VLIGHT_TOKEN_KEY"
    }

    /** Set by the activity's injector before onCreate. */
    lateinit var androidInjector: DispatchingAndroidInjector<Any>
    /**
     * Must be assigned before onCreate's first getViewModel call; reading an unassigned lateinit
     * throws.
     */
    lateinit var viewModelFactory: ViewModelFactory

    /**
     * The view model store keeps one instance, so every call returns the same view model.
     */
    override fun getViewModel(): PlayerValvoroViewModel =
        ViewModelProvider(this, viewModelFactory)[PlayerValvoroViewModel::class.java]

    /**
     * Inflated with no parent on first access, which is setContentView in onCreate.
     */
    private val binding: ActValvoroBinding by lazy {
        DataBindingUtil.inflate<ActValvoroBinding>(layoutInflater, R.layout.act_valvoro, null, false)
    }

    // Reads a String extra from the launching intent, falling back to an empty string
    val config: String by BundleExtractorDelegate { thisRef: Activity ->
        val value = thisRef.intent?.extras?.get(BUNDLE_REMOTE_CONFIG_KEY) ?: ""
        // A missing intent, missing extras or missing key all give ""; a value of any other type
        // throws on read.
        if (value !is String) {
            throw ClassCastException("Property $BUNDLE_REMOTE_CONFIG_KEY has different class type")
        }
        value
    }

    /**
     * Same rules as config, under BUNDLE_VLIGHT_TOKEN_KEY.
     */
    val vlightToken: String by BundleExtractorDelegate { thisRef: Activity ->
        val value = thisRef.intent?.extras?.get(BUNDLE_VLIGHT_TOKEN_KEY) ?: ""
        if (value !is String) {
            throw ClassCastException("Property $BUNDLE_VLIGHT_TOKEN_KEY has different class type")
        }
        value
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        if (ev?.action == MotionEvent.ACTION_DOWN)
            // Each ACTION_DOWN flips control visibility before the event reaches child views; the
            // controlsVisible never holds null, and it starts as true.
            getViewModel().controlsVisible.value = !getViewModel().controlsVisible.value

        // The event is always passed on, so child views still receive the tap that toggled the
        // controls.
        return super.dispatchTouchEvent(ev)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        setContentView(binding.root)
        // Binding and lifecycle owner must both be set so LiveData used in the layout redraws on
        // change.
        binding.viewModel = getViewModel()
        binding.lifecycleOwner = this
        this.lifecycle.addObserver(getViewModel())

        // On recreation the FragmentManager restores the existing player fragment, so adding here
        // again would stack a second one.
        if (savedInstanceState == null) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE

            val fragmentBuilder = PlayerFragmentBuilder()
            // The builder's args bundle becomes the fragment's arguments below.
            fragmentBuilder.args.putString("arg_remote_config_url", config)
            fragmentBuilder.args.putString("access_token", vlightToken)

            val transaction = supportFragmentManager.beginTransaction()
            val fragment = ValvoroTVPlayerFragment()
            fragment.arguments = fragmentBuilder.args
            transaction.add(R.id.fragmentContainerView, fragment, null)
            transaction.commit()
        }

        // The included controls layout has its own binding and does not inherit the outer one's
        // view model or lifecycle owner.
        binding.playerControlBinding.apply {
            viewModel = this@PlayerValvoroActivity.getViewModel()
            lifecycleOwner = this@PlayerValvoroActivity
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so bars that reappeared while the activity was in the background
        // are hidden again.
        binding.root.hideSystemBars()
    }
}
