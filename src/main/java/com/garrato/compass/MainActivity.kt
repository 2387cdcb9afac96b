/*
 * Hosts the compass and settings screens and drives billing and ad startup. onCreate builds
 * BillingManager and observes its purchase result and error streams. It starts ad initialization
 * only while ads are still shown, and it adds CompassFragment only when both an accelerometer and
 * a magnetometer exist. onActionClicked and onItemClicked query product details asynchronously and
 * pass them through SkuDetailsCallback to a purchase launcher. onResume queries owned purchases
 * again once the billing client is ready, and run pushes SettingsFragment over the compass.
 */
package com.garrato.compass

import android.app.AlertDialog
import android.hardware.Sensor
import android.hardware.SensorManager
import android.os.Bundle
import android.os.RemoteException
import android.preference.PreferenceManager
import android.view.WindowManager
import app.billing.BillingManager
import app.billing.PurchaseLauncher
import app.billing.SkuDetailsCallback
import app.billing.SubsPurchaseLauncher
import app.injection.sensor.FinishActivityOnClickListener
import app.injection.sensor.LoadAdAction
import app.injection.sensor.MainActivityBase
import app.injection.sensor.PurchaseErrorObserver
import app.injection.sensor.VisibilityAction
import theme.ThemeOption
import event.EventObserver
import app.ui.ItemActionListener
import app.ui.SettingsFragment
import logging.AdsLogger
import b4.m1_2
import b4.o0_2
import com.android.billingclient.api.SkuDetailsParams
import com.garrato.compass.databinding.MainActivityBinding
import com.google.android.gms.internal.ads.a10
import com.google.android.gms.internal.ads.d10
import com.google.android.gms.internal.ads.d90
import com.google.android.gms.internal.ads.ds
import com.google.android.gms.internal.ads.io
import com.google.android.gms.internal.ads.wq
import com.google.android.gms.internal.ads.xq
import compass.ActionCallback
import compass.CompassFragment
import o4.h0_2

class MainActivity : MainActivityBase(), ActionCallback, ItemActionListener {

    /**
     * Set in onCreate; each use is null-checked, so billing actions do nothing before then.
     */
    private var billingManager: BillingManager? = null

    @JvmField
    var settingsFragment: SettingsFragment? = null

    lateinit var binding: MainActivityBinding
    /**
     * Not assigned in this class; SettingsFragment.onResume reads it and shows nothing while it is
     * null.
     */
    @JvmField
    var adController: ads.InterstitialAd? = null

    override fun onActionClicked() {
        billingManager?.let { billingManager ->
            val launcher = SubsPurchaseLauncher(billingManager)
            // Subscription details are requested for productName, the same key shouldShowAds reads
            // from preferences.
            val params = SkuDetailsParams.newBuilder()
                .setSkusList(listOf(billingManager.productName))
                .setType("subs")
                .build()
            billingManager.billingClient.querySkuDetailsAsync(params, SkuDetailsCallback(launcher))
        }
    }

    override fun onItemClicked(item: ThemeOption) {
        billingManager?.let { billingManager ->
            val sku = item.key!!
            // item.key must be non-null or the !! above throws; it is stored before the
            // asynchronous query, so it is already set when the details callback runs.
            billingManager.pendingSku = sku
            val launcher = PurchaseLauncher(billingManager)
            val params = SkuDetailsParams.newBuilder()
                .setSkusList(listOf(sku))
                .setType("inapp")
                .build()
            billingManager.billingClient.querySkuDetailsAsync(params, SkuDetailsCallback(launcher))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = MainActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Lets the layout extend past the screen edges and under the status bar; SettingsFragment
        // pads its app bar by the status-bar height for this reason.
        window.setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)

        // Must exist before shouldShowAds, which returns false while billingManager is null.
        billingManager = BillingManager(this)
        billingManager?.connect()
        billingManager?.purchaseResult?.let { liveData ->
            liveData.observe(this, EventObserver(VisibilityAction(this)))
        }

        billingManager?.purchaseError?.let { liveData ->
            liveData.observe(this, PurchaseErrorObserver(this))
        }

        if (shouldShowAds()) {
            val listener = LoadAdAction(this)
            val mobileAds = xq.b()
            // Every branch runs under the lock on mobileAds.b. With d set, the listener is only
            // queued. With e set, mobileAds.a() runs and the listener is told at once. Otherwise d
            // is set first, so later callers only queue, and then setup starts.
            synchronized(mobileAds.b) {
                if (mobileAds.d) {
                    xq.b().a.add(listener)
                } else if (mobileAds.e) {
                    mobileAds.a()
                    listener.onInitializationComplete()
                } else {
                    mobileAds.d = true
                    xq.b().a.add(listener)
                    try {
                        if (a10.b == null) {
                            a10.b = a10()
                        }
                        val instance = a10.b
                        // compareAndSet lets only the first caller start the background thread,
                        // since a10.b is created once and then kept.
                        if (instance.a.compareAndSet(false, true)) {
                            Thread(m1_2(instance, this, null)).start()
                        }

                        mobileAds.d(this)
                        mobileAds.c.s2(wq(mobileAds))

                        mobileAds.c.K2(d10())
                        mobileAds.c.x()
                        mobileAds.c.G3(v4.b_2<Any?>(null), null)

                        ds.b(this)
                        // When the flag check is false and mobileAds.c() does not end in "0", the
                        // message is logged, mobileAds.g is replaced and the listener goes to a
                        // task posted on d90.b.
                        if (!io.d.c.a(ds.n3) && !mobileAds.c().endsWith("0")) {
                            AdsLogger.logInfo(
                                "Google Mobile Ads SDK initialization functionality unavailable for this session. Ad requests can be made at any time."
                            )
                            mobileAds.g = o0_2(3, mobileAds)
                            d90.b.post(h0_2(mobileAds, listener, 1))
                        }
                    } catch (e: RemoteException) {
                        // A RemoteException ends setup here while d stays set, so later listeners
                        // are only queued.
                        AdsLogger.logError("MobileAdsSettingManager initialization failed", e)
                    }
                }
            }
        }

        // нужны акселерометр и магнитометр
        val sensorManager = getSystemService(SENSOR_SERVICE) as SensorManager
        // Each sensor type needs at least one sensor; otherwise the error dialog is shown and its
        // OK button goes to FinishActivityOnClickListener.
        var proceed: Boolean = sensorManager.getSensorList(Sensor.TYPE_ACCELEROMETER).isNotEmpty() &&
                    sensorManager.getSensorList(Sensor.TYPE_MAGNETIC_FIELD).isNotEmpty()

        if (proceed) {
            // Skipped on recreation, when the fragment manager restores the existing
            // CompassFragment itself.
            if (savedInstanceState == null) {
                supportFragmentManager
                    .beginTransaction()
                    .replace(R.id.container, CompassFragment(), null)
                    .commitAllowingStateLoss()
            }
        }
        else {
            AlertDialog.Builder(this).setMessage(R.string.error_sensors)
                .setPositiveButton(android.R.string.ok, FinishActivityOnClickListener(this))
                .create().show()
        }
    }

    override fun run() {

        val newFragment = SettingsFragment()

        settingsFragment = newFragment

        // The fragment is added, not swapped in, so the compass stays underneath. The four
        // animations are enter, exit, pop enter and pop exit, and the back stack entry lets Back
        // remove the settings screen.
        supportFragmentManager.beginTransaction().apply {
            setCustomAnimations(
                R.anim.slide_in,
                R.anim.fade_out,
                R.anim.fade_in,
                R.anim.slide_out
            )
            add(R.id.container, newFragment)
            addToBackStack(SettingsFragment::class.simpleName)
        }.commitAllowingStateLoss()
    }

    override fun onResume() {
        super.onResume()

        val vm = billingManager

        if (vm != null) {
            val billingClient = vm.billingClient

            val isReady = billingClient.isReady

            // Queries run only if the client is already ready, so a resume before connect
            // completes sends none; results go to inAppListener and subsListener.
            if (isReady) {
                billingClient.queryPurchasesAsync(
                    "inapp",
                    vm.inAppListener
                )

                billingClient.queryPurchasesAsync(
                    "subs",
                    vm.subsListener
                )
            }
        }
    }

    // проверка удаления рекламы
    fun shouldShowAds(): Boolean {
        // False with no billing manager; otherwise the negation of the boolean preference named
        // productName. That preference defaults to false, so ads show until it is stored as true.
        val vm = billingManager ?: return false
        val activity = vm.activity
        val prefs = PreferenceManager.getDefaultSharedPreferences(activity)
        return !prefs.getBoolean(vm.productName, false)
    }
}
