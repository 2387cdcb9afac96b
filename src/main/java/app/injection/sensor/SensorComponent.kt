/*
 * Wires a hand-built dependency graph in Hilt's component shape. The singleton component owns a
 * cached SensorManager provider and hands out builders for the retained-activity, activity and
 * fragment levels. Each builder's build() returns a new component that keeps a reference back to
 * this singleton. Injection happens only in the fragment component, which gives a CompassFragment
 * a CompassViewModel backed by an OrientationSensorListener on the shared SensorManager.
 * Components are reached in order: retained, then its activity builder, then that activity's
 * fragment builder.
 */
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

class SensorComponent(val contextModule: ApplicationContextModule) : SingletonComponentBase() {
    lateinit var sensorManagerProvider: Provider<SensorManager>

    init {
        // DoubleCheck.provider caches the first result, so getSystemService runs once and every
        // fragment shares one SensorManager.
        this.sensorManagerProvider = DoubleCheck.provider(SensorManagerProvider<SensorManager>(this))
    }

    val unusedKeys: Set<Boolean> = Collections.emptySet()

    override fun getDisableFragmentGetContextFix(): Set<Boolean> = unusedKeys

    override fun inject() {}

    /**
     * Returns a new ActivityRetainedComponentBuilderImpl on every call; the only shared state is this parent
     * component.
     */
    override fun retainedComponentBuilder(): ActivityRetainedComponentBuilderImpl {
        return ActivityRetainedComponentBuilderImpl(this)
    }

    class FragmentComponentBuilderImpl(
        val component: SensorComponent,
        activityRetainedComponent: ActivityRetainedComponent,
        activityComponent: ActivityComponentImpl
    ) : FragmentComponentBuilder {
        /**
         * The fragment is not stored. The built component only needs the singleton, not the
         * retained or activity components passed to this builder.
         */
        override fun fragment(fragment: Fragment): FragmentComponentBuilder = this

        override fun build(): FragmentComponent = FragmentComponentImpl(component)
    }

    class ActivityComponentImpl(
        val component: SensorComponent,
        val activityRetainedComponent: ActivityRetainedComponent
    ) : ActivityComponentBase(), ActivityComponent {

        /**
         * Each build makes a new FragmentComponentBuilderImpl tied to this component and its retained
         * component.
         */
        override fun fragmentComponentBuilder(): FragmentComponentBuilderImpl {
            return FragmentComponentBuilderImpl(component, activityRetainedComponent, this)
        }
        override fun inject() {}
    }

    class ActivityRetainedComponent(val component: SensorComponent) : ActivityRetainedComponentBase() {
        /**
         * Each retained component caches its own RetainedLifecycleImpl, so repeated
         * getActivityRetainedLifecycle calls on it return the same object.
         */
        var retainedLifecycleProvider: Provider<Any> = DoubleCheck.provider(RetainedLifecycleProvider<Any>())

        class RetainedLifecycleProvider<T>() : Provider<T> {
            @Suppress("UNCHECKED_CAST")
            override fun get(): T = (dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl() as T)
        }
        override fun activityComponentBuilder(): ActivityComponentBuilderImpl = ActivityComponentBuilderImpl(component, this)
        override fun getActivityRetainedLifecycle(): ActivityRetainedLifecycle {
                return retainedLifecycleProvider.get() as ActivityRetainedLifecycle
            }
    }

    class ActivityComponentBuilderImpl(
        val component: SensorComponent,
        val activityComponent: ActivityRetainedComponent
    ) : dagger.hilt.android.internal.builders.ActivityComponentBuilder {
        /**
         * The activity is not kept. Building only links the singleton and this retained component.
         */
        override fun activity(activity: Activity): dagger.hilt.android.internal.builders.ActivityComponentBuilder = this

        override fun build(): ActivityComponent = ActivityComponentImpl(component, activityComponent)
    }

    class ActivityRetainedComponentBuilderImpl(val component: SensorComponent) : ActivityRetainedComponentBuilder {
        /**
         * Each build creates a fresh retained component with its own lifecycle provider.
         */
        override fun build(): ActivityRetainedComponent = ActivityRetainedComponent(component)
    }

    class FragmentComponentImpl(val component: SensorComponent) : FragmentComponentBase(), FragmentComponent {
        override fun inject(t: CompassFragment) {
            // Each injection creates a new view model and listener, but they share the singleton's
            // SensorManager.
            t.viewModel = CompassViewModel(OrientationSensorListener(component.sensorManagerProvider.get()))
        }

        override fun inject() {}
    }

    class SensorManagerProvider<T>(val component: SensorComponent) : Provider<T> {
        override fun get(): T {
            // A null context throws NullPointerException rather than letting the provider return
            // null.
            val context: Context = ApplicationContextModule_ProvideContextFactory.provideContext(component.contextModule)
                ?: throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
            @Suppress("UNCHECKED_CAST")
            return context.getSystemService(Context.SENSOR_SERVICE) as T
        }
    }
}
