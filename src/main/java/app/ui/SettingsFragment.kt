/*
 * Settings screen that shows the theme list and routes taps to actions. onAttach keeps the host
 * activity as callbacks and onDetach clears it. onCreateView binds the layout, then onViewCreated
 * pads the app bar, fills themeAdapter and gives each button its own listener object.
 * ThemeObserver, fed by ThemeManager.themeLiveData, marks the selected theme again in that same
 * adapter. onResume turns off the light status-bar appearance and, when MainActivity still shows
 * ads, registers the full-screen callback and shows its ad.
 */
package app.ui

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.WindowInsetsControllerCompat
import app.adapter.ThemeAdapter
import app.billing.ThemeManager
import app.injection.sensor.FullScreenContentCallback
import com.garrato.compass.MainActivity
import com.garrato.compass.R
import com.garrato.compass.databinding.SettingsFragmentBinding
import com.google.android.play.core.review.ReviewManagerFactory

class SettingsFragment : HiltBaseFragment() {

    /**
     * Null whenever the fragment is detached.
     */
    @JvmField
    var callbacks: ItemActionListener? = null

    /**
     * Built once, on first read, through AdapterFactory, and shared with ThemeObserver.
     */
    val themeAdapter: ThemeAdapter by lazy(AdapterFactory)

    /**
     * The initializer calls requireActivity, so the first access must happen while the fragment is
     * attached; the application context is preferred when it is non-null.
     */
    @JvmField
    val reviewManager = lazy {
        val context = requireActivity()
        ReviewManagerFactory.create(context.applicationContext ?: context)
    }

    override fun onResume() {
        super.onResume()
        overrideStatusBarIconColor(false)

        // The cast throws unless the host is MainActivity; when adController is null, both ad
        // calls below are skipped.
        val act = activity as MainActivity

        // проверяем, нужно ли показывать рекламу
        if (act.shouldShowAds()) {
            // 🔹 сначала подписаться на события
            act.adController?.setFullScreenContentCallback(FullScreenContentCallback(act))

            // 🔹 потом уже показать рекламу
            act.adController?.show(act)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // отступ под статус бар
        val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
        // Top padding equals the system status-bar height, e.g. 24dp at density 3 gives 72px,
        // because MainActivity lets the layout run under the status bar.
        val statusBarHeight = resources.getDimensionPixelSize(resourceId)
        binding.appBar.setPadding(0, statusBarHeight, 0, 0)

        // Tied to viewLifecycleOwner so updates stop when the view is destroyed, even if the
        // fragment lives on.
        ThemeManager.themeLiveData.observe(viewLifecycleOwner, ThemeObserver(this))

        binding.recyclerViewThemes.adapter = themeAdapter
        themeAdapter.submitList(ThemeManager.loadThemes(requireActivity()))

        themeAdapter.itemListener = ThemeItemListener(this)

        with(binding) {
            buttonBack.setOnClickListener(BackPressClickListener(this@SettingsFragment))
            bannerRemoveAds.setOnClickListener(ActionClickListener(this@SettingsFragment))
            textViewRate.setOnClickListener(ReviewClickListener(this@SettingsFragment))
            textViewPrivacy.setOnClickListener(PrivacyPolicyClickListener(this@SettingsFragment))
            textViewMore.setOnClickListener(DeveloperClickListener(this@SettingsFragment))
            textViewAbout.setOnClickListener(WebsiteClickListener(this@SettingsFragment))
            textViewVersion.text = "1.2.0"
        }
    }

    override fun onDetach() {
        super.onDetach()
        callbacks = null
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host must implement ItemActionListener, otherwise this cast throws.
        callbacks = requireActivity() as ItemActionListener
    }

    private fun overrideStatusBarIconColor(lightIcons: Boolean) {
        // Below API 23 the status bar appearance is left unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val window = requireActivity().window
            val insetsCompat = WindowInsetsControllerCompat(window, window.decorView)
            insetsCompat.isAppearanceLightStatusBars = lightIcons
        }
    }

    lateinit var binding: SettingsFragmentBinding

    object AdapterFactory : () -> ThemeAdapter {
        override fun invoke(): ThemeAdapter = ThemeAdapter()
    }

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        // Not attached here; the fragment manager adds the returned root to container.
        val view = inflater.inflate(R.layout.settings_fragment, container, false)
        binding = SettingsFragmentBinding.bind(view)
        return binding.root
    }

    fun openUrl(url: String) {

        val uri: Uri = Uri.parse(url)
        val intent = Intent(Intent.ACTION_VIEW, uri)
        // resolveActivity is null when no app handles the URI, and the tap is then ignored instead
        // of throwing ActivityNotFoundException.
        if (intent.resolveActivity(requireActivity().packageManager) != null) {
            startActivity(intent)
        }
    }
}
