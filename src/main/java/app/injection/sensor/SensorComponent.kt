package app.injection.sensor

import android.app.Activity
import android.content.Context
import android.hardware.SensorManager
import androidx.fragment.app.Fragment
import dagger.hilt.android.internal.modules.ApplicationContextModule
import dagger.internal.DoubleCheck
import compass.CompassFragment
import compass.CompassViewModel
import dagger.hilt.android.ActivityRetainedLifecycle
import dagger.hilt.android.components.ActivityComponent
import dagger.hilt.android.components.FragmentComponent
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder
import dagger.hilt.android.internal.builders.FragmentComponentBuilder
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory
import java.util.Collections
import javax.inject.Provider
import sensor.OrientationSensorListener

class SensorComponent(val contextModule: ApplicationContextModule) : ViewComponentBase() {
    val self: SensorComponent = this
    lateinit var sensorManagerProvider: Provider<SensorManager>

    init {
        // Every injected OrientationSensorListener gets its SensorManager through this one
        // provider.
        this.sensorManagerProvider = DoubleCheck.provider(SensorManagerProvider<SensorManager>(self))
    }

    val unusedKeys: Set<Boolean> = Collections.emptySet()

    override fun getDisableFragmentGetContextFix(): Set<Boolean> = unusedKeys

    override fun inject(): Unit {}

    /**
     * Returns a new ServiceComponent on every call; the only shared state is this parent
     * component.
     */
    override fun retainedComponentBuilder(): ServiceComponent {
        return ServiceComponent(self)
    }

    class ViewModelComponent(
        val component: SensorComponent,
        activityRetainedComponent: ActivityRetainedComponent,
        activityComponentBuilder: ActivityComponentBuilder
    ) : FragmentComponentBuilder {
        override fun fragment(fragment: Fragment): FragmentComponentBuilder = this

        override fun build(): FragmentComponent = FragmentInjector(component)
    }

    class ActivityComponentBuilder(
        val component: SensorComponent,
        val activityRetainedComponent: ActivityRetainedComponent
    ) : ActivityComponentBase(), ActivityComponent {
        val self: ActivityComponentBuilder = this

        /**
         * Each build makes a new ViewModelComponent tied to this builder and its retained
         * component.
         */
        override fun fragmentComponentBuilder(): ViewModelComponent {
            return ViewModelComponent(component, activityRetainedComponent, self)
        }
        override fun inject() {}
    }

    class ActivityRetainedComponent(val component: SensorComponent) : FragmentComponentBase() {
        val self: ActivityRetainedComponent = this
        var viewModelFactoryProvider: Provider<Any> = DoubleCheck.provider(ViewModelFactoryProvider<Any>())

        class ViewModelFactoryProvider<T>() : Provider<T> {
            @Suppress("UNCHECKED_CAST")
            override fun get(): T = (dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl() as T)
        }
        override fun activityComponentBuilder(): LifecycleComponent = LifecycleComponent(component, self)
        override fun getActivityRetainedLifecycle(): ActivityRetainedLifecycle {
                // The factory result is cast, so anything that is not a RetainedLifecycle throws
                // ClassCastException.
                return viewModelFactoryProvider.get() as ActivityRetainedLifecycle
            }
    }

    class LifecycleComponent(
        val component: SensorComponent,
        val activityComponent: ActivityRetainedComponent
    ) : dagger.hilt.android.internal.builders.ActivityComponentBuilder {
        override fun activity(activity: Activity): dagger.hilt.android.internal.builders.ActivityComponentBuilder = this

        override fun build(): ActivityComponent = ActivityComponentBuilder(component, activityComponent)
    }

    class ServiceComponent(val component: SensorComponent) : ActivityRetainedComponentBuilder {
        override fun build(): ActivityRetainedComponent = ActivityRetainedComponent(component)
    }

    class FragmentInjector(val component: SensorComponent) : ServiceComponentBase(), FragmentComponent {
        override fun inject(t: CompassFragment) {
            // Each injection builds a new CompassViewModel and listener; only the SensorManager
            // comes from the shared provider.
            t.viewModel = CompassViewModel(OrientationSensorListener(component.sensorManagerProvider.get()))
        }

        override fun inject() {}
    }

    class SensorManagerProvider<T>(val component: SensorComponent) : Provider<T> {
        override fun get(): T {
            // A missing context becomes a NullPointerException here instead of a null
            // SensorManager.
            val context: Context = ApplicationContextModule_ProvideContextFactory.provideContext(component.contextModule)
                ?: throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
            @Suppress("UNCHECKED_CAST")
            return context.getSystemService("sensor") as SensorManager as T
        }
    }
}
