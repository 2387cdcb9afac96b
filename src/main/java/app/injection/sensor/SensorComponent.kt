package app.injection.sensor

import android.content.Context
import android.hardware.SensorManager
import appcontext.ApplicationContextModule
import caching.CachingProvider
import compass.CompassFragment
import compass.CompassViewModel
import java.util.Collections
import provider.Provider
import retained.RetainedLifecycle
import sensor.OrientationSensorListener

class SensorComponent(val contextModule: ApplicationContextModule) : AppSingletonComponent() {
    val self: SensorComponent = this
    lateinit var sensorManagerProvider: Provider<SensorManager>

    init {
        // Every injected OrientationSensorListener gets its SensorManager through this one
        // provider.
        this.sensorManagerProvider = CachingProvider.of(SensorManagerProvider<SensorManager>(self))
    }

    override val unusedKeys: Set<Boolean> = Collections.emptySet()

    override fun initialize(): Unit {}

    /**
     * Returns a new ServiceComponent on every call; the only shared state is this parent
     * component.
     */
    override fun activityRetainedComponentBuilder(): ServiceComponent {
        return ServiceComponent(self)
    }

    class ViewModelComponent(
        val component: SensorComponent,
        activityRetainedComponent: ActivityRetainedComponent,
        activityComponentBuilder: ActivityComponentBuilder
    )

    class ActivityComponentBuilder(
        val component: SensorComponent,
        val activityRetainedComponent: ActivityRetainedComponent
    ) : AppActivityComponent() {
        val self: ActivityComponentBuilder = this

        /**
         * Each build makes a new ViewModelComponent tied to this builder and its retained
         * component.
         */
        override fun build(): ViewModelComponent {
            return ViewModelComponent(component, activityRetainedComponent, self)
        }
        override fun initializeBuilder() {}
    }

    class ActivityRetainedComponent(val component: SensorComponent) : AppActivityRetainedComponent() {
        val self: ActivityRetainedComponent = this
        var viewModelFactoryProvider: Provider<Any> = CachingProvider.of(ViewModelFactoryProvider<Any>())

        class ViewModelFactoryProvider<T>() : Provider<T> {
            @Suppress("UNCHECKED_CAST")
            override fun get(): T = (dagger.hilt.android.internal.managers.c_2.d_2() as T)
        }
        override fun buildActivityComponent(): LifecycleComponent = LifecycleComponent(component, self)
        override val singletonProvider: RetainedLifecycle
            get() {
                // The factory result is cast, so anything that is not a RetainedLifecycle throws
                // ClassCastException.
                return viewModelFactoryProvider.get() as RetainedLifecycle
            }
    }

    class LifecycleComponent(
        val component: SensorComponent,
        val activityComponent: ActivityRetainedComponent
    )

    class ServiceComponent(val component: SensorComponent)

    class FragmentInjector(val component: SensorComponent) : AppFragmentInjector() {
        override fun injectFragment(t: CompassFragment) {
            // Each injection builds a new CompassViewModel and listener; only the SensorManager
            // comes from the shared provider.
            t.viewModel = CompassViewModel(OrientationSensorListener(component.sensorManagerProvider.get()))
        }

        override fun initializeComponent() {}
    }

    class SensorManagerProvider<T>(val component: SensorComponent) : Provider<T> {
        override fun get(): T {
            // A missing context becomes a NullPointerException here instead of a null
            // SensorManager.
            val context: Context = component.contextModule.a
                ?: throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
            @Suppress("UNCHECKED_CAST")
            return context.getSystemService("sensor") as SensorManager as T
        }
    }
}
