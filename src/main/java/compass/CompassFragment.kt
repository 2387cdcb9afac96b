package compass

import android.content.Context
import android.hardware.SensorManager
import android.os.Bundle
import android.os.RemoteException
import android.preference.PreferenceManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import ads.BannerAdView
import com.garrato.compass.MainActivity
import com.garrato.compass.R
import dagger.hilt.android.AndroidEntryPoint
import databinding.FragmentCompassBinding
import event.EventObserver
import javax.inject.Inject
import logging.AdsLogger
import app.billing.ThemeManager

@AndroidEntryPoint  // annotation để sử dụng Hilt DI
class CompassFragment : HiltFragment() {

    lateinit var binding: FragmentCompassBinding            // class binding tự sinh
    @Inject
    lateinit var viewModel: CompassViewModel                // viewModel cho compass, được Hilt inject
    @JvmField
    var host: ActionCallback? = null                        // host là activity hiển thị compass
    @JvmField
    var attached = false
    @JvmField
    var adView: BannerAdView? = null                        // view ads

    /**
     * Inflate layout cho fragment và binding các view thành phần
     *
     * @param inflater là đối tượng dùng để inflate layout
     * @param container là ViewGroup cha của fragment
     * @param savedInstanceState là trạng thái lưu trữ của fragment
     *
     * @return View được inflate từ layout xml của fragment
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The third argument is false because the fragment manager adds the returned view to the
        // container itself; attaching it here too would give the view two parents.
        val view = inflater.inflate(R.layout.compass_fragment, container, false)
        binding = FragmentCompassBinding.bind(view)
        return binding.root
    }

    /**
     * Gọi sau khi view đã khởi tạo xong, dùng để set up các sự kiện listener và observer
     *
     * @param view là view root của fragment
     * @param savedInstanceState là trạng thái lưu trữ của fragment
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // áp dụng theme người dùng chọn trước đó
        val themeLiveData = ThemeManager.themeLiveData
        // When no theme has been saved, the "Default" key is used.
        val selectedThemeName = PreferenceManager
            .getDefaultSharedPreferences(requireActivity())
            .getString("selected_theme", "Default") as String
        val selectedTheme = ThemeManager.getThemeByName(selectedThemeName)
        themeLiveData.value = selectedTheme

        // xử lý sự kiện click settings
        binding.buttonSettings.setOnClickListener(BackClickListener(this))

        // đăng ký các observer
        viewModel.angle             .observe (viewLifecycleOwner, AngleObserver(this))
        viewModel.sensorValue       .observe (viewLifecycleOwner, SensorEventObserver(this))
        viewModel.heading           .observe (viewLifecycleOwner, EventObserver(OrientationObserver(this)))
        themeLiveData               .observe (viewLifecycleOwner, ThemeObserver(this))

        // thêm padding phía trên cho nút settings để tránh bị status bar chiếm chỗ
        val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
        val statusBarHeight = resources.getDimensionPixelSize(resourceId)
        // Left, right and bottom padding become 0 and replace any padding set in the layout.
        binding.buttonSettings.setPadding(0, statusBarHeight, 0, 0)

        // hiển thị quảng cáo nếu cần
        val mainActivity = requireActivity() as MainActivity
        // When no ad is shown, adView stays null and the ad calls in the lifecycle methods are
        // skipped.
        if(mainActivity.shouldShowAds()) {
            // A view created again replaces the banner of the previous one, which is destroyed,
            // and sizes and loads its own.
            adView?.let {
                try {
                    it.adManager.ad?.destroy()
                } catch (e: RemoteException) {
                    AdsLogger.logError("#007 Could not call remote method.", e)
                }
            }
            attached = false
            adView = BannerAdView(requireActivity())    // tạo adView (ads cụ thể)
            // Clearing first keeps the container at a single banner each time the view is created
            // again.
            binding.adContainerView.removeAllViews()    // xóa các view cũ trước
            binding.adContainerView.addView(adView)
            binding.adContainerView.viewTreeObserver.addOnGlobalLayoutListener(AdLayoutListener(this))
        }
    }

    /**
     * Gọi khi fragment được gắn vào host activity, dùng để lấy tham chiếu callback
     *
     * @param context là context
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host activity must implement ActionCallback; otherwise this cast throws.
        host = requireActivity() as ActionCallback
    }

    /**
     * Gọi khi fragment tách khỏi host activity, bỏ tham chiếu host
     */
    override fun onDetach() {
        super.onDetach()
        // Cleared so the fragment keeps no reference to an activity it has left.
        host = null
    }

    /**
     * Gọi khi fragment bị hủy hoàn toàn, hủy quảng cáo
     */
    override fun onDestroy() {
        super.onDestroy()
        adView?.let {
            try {
                it.adManager.ad?.destroy()    // hủy adView
            } catch (e: RemoteException) {
                AdsLogger.logError("#007 Could not call remote method.", e)
            }
        }
    }

    /**
     * Gọi khi fragment hiện lên, đăng ký listener cảm biến
     */
    override fun onStart() {
        super.onStart()
        viewModel.repository.let {
            it.sensorManager.registerListener(it, it.accelerometer, SensorManager.SENSOR_DELAY_FASTEST);
            it.sensorManager.registerListener(it, it.magnetometer, SensorManager.SENSOR_DELAY_FASTEST);
        }
    }

    /**
     * Gọi khi fragment được hiển thị ở foreground, cập nhật trạng thái cảm biến + resume quảng cáo
     */
    override fun onResume() {
        super.onResume()
        viewModel.repository.let {
            // onPause removes the listener, so a resume that follows a pause without a stop must
            // register both sensors again.
            it.sensorManager.registerListener(it, it.accelerometer, SensorManager.SENSOR_DELAY_FASTEST);
            it.sensorManager.registerListener(it, it.magnetometer, SensorManager.SENSOR_DELAY_FASTEST);
        }
        adView?.let {
            try {
                it.adManager.ad?.resume()
            } catch (e: RemoteException) {
                AdsLogger.logError("#007 Could not call remote method.", e)
            }
        }
    }

    /**
     * Gọi khi fragment tạm dừng, ngừng lắng nghe cảm biến + pause quảng cáo
     */
    override fun onPause() {
        super.onPause()
        viewModel.repository.let {
            // With no sensor given, the listener is removed from every sensor, so both the
            // accelerometer and the magnetometer stop with this one call.
            it.sensorManager.unregisterListener(it)
        }
        adView?.let {
            try {
                it.adManager.ad?.pause()
            } catch (e: RemoteException) {
                AdsLogger.logError("#007 Could not call remote method.", e)
            }
        }
    }

    /**
     * Gọi khi fragment bị dừng, ngừng nhận cập nhật cảm biến
     */
    override fun onStop() {
        viewModel.repository.let {
            it.sensorManager.unregisterListener(it)
        }
        super.onStop()
    }
}
